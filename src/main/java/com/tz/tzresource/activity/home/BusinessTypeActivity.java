/*
 * Lets the user pick a business type by tapping one of four images, then opens the screen chosen
 * by selectType with the picked type. selectType arrives through show() and initBundle. Each
 * onResume asks the server for the user's business types as a bit mask and makes visible the
 * images whose bits are set. Bits 1, 2 and 4 cover three images, and the land-deal image is not
 * touched by the response.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class BusinessTypeActivity extends BaseBackActivity implements View.OnClickListener{

    @Bind(R.id.img_engineer_build)
    ImageView engineerBuildImg;
    @Bind(R.id.img_gmt_procurement)
    ImageView gmtProcurementImg;
    @Bind(R.id.img_land_deal)
    ImageView landDealImg;
    @Bind(R.id.img_property_deal)
    ImageView propertyDealImg;
    /**
     * 0.标书拟稿
     * 1.缴纳保证金
     * 2.供货通知
     * 5.我的项目
     *
     */
    private int selectType = 0;
    @Override
    protected int getContentView() {
        return R.layout.activity_business_type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so visibility is refreshed each time the screen returns; images
        // are only ever made visible here, never hidden, and a failed request changes nothing.
        EasyHttp.get(ApiConfig.GET_MY_BUS_TYPE)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<Integer> responseModel = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<Integer>>(){}.getType());
                        // The bits are read only when ErrorCheckHelp.isOk accepts the response; it
                        // gets the context and the decor view along with it.
                        if(ErrorCheckHelp.isOk(mContext,responseModel,getWindow().getDecorView())){
                            // Example: data 5 is binary 101, so bits 1 and 4 are set; the
                            // engineering and property images show, and procurement keeps the
                            // visibility the layout gave it.
                            if((responseModel.getData() & 1) == 1){
                                engineerBuildImg.setVisibility(View.VISIBLE);
                            }
                            if((responseModel.getData() & 2) == 2){
                                gmtProcurementImg.setVisibility(View.VISIBLE);
                            }
                            if((responseModel.getData() & 4) == 4){
                                propertyDealImg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.img_engineer_build, R.id.img_gmt_procurement, R.id.img_land_deal, R.id.img_property_deal})
    @Override
    public void onClick(View v) {
        // Tapped image to type: engineering 0, procurement 1, property 2; land deal keeps the
        // default 0, the same as engineering.
        int type = 0;
        switch (v.getId()){
            case R.id.img_engineer_build:
                type = 0;
                break;
            case R.id.img_gmt_procurement:
                type = 1;
                break;
            case R.id.img_land_deal:
                break;
            case R.id.img_property_deal:
                type = 2;
                break;
        }
        // A selectType other than 0, 1, 2 or 5 opens nothing.
        if(selectType == 0){
            ToBeInvolvedActivity.show(this,type);
        }else if(selectType == 1){
            BondActivity.show(this,type);
        }else if(selectType == 2){
            SupplyNoticeActivity.show(this,type);
        }else if(selectType == 5){
            MyProjectActivity.show(this,type);
        }
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // A launch without the extra falls back to 0, so a click then opens ToBeInvolvedActivity.
        selectType = getIntent().getIntExtra("selectType",0);
        return super.initBundle(bundle);
    }

    public static void show(Context context,int selectType){
        Intent intent = new Intent(context,BusinessTypeActivity.class);
        intent.putExtra("selectType" , selectType);
        context.startActivity(intent);
    }
}
