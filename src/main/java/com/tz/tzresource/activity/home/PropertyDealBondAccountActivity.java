/*
 * Shows the deposit account details of one project, whose id arrives in the launch Intent.
 * initBundle stores that id in sid, and both requests send sid as their "sid" parameter. initData
 * fetches the detail and fills the labels through setViewData. Tapping getTv fetches an account
 * number, shows it, then calls initData again so every label is refreshed. Tapping okBtn posts a
 * "bond_finish" event on EventBus before closing, so listening screens can close as well.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.xselector.XSelector;
import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.BondCqDetailModel;
import com.tz.tzresource.model.BondSubAcountModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class PropertyDealBondAccountActivity extends BaseBackActivity implements View.OnClickListener {

    @Bind(R.id.tv_money)
    TextView moneyTv;
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_name)
    TextView nameTv;
    @Bind(R.id.tv_p_center)
    TextView pCenterTv;
    @Bind(R.id.tv_hang_name)
    TextView bankNameTv;
    @Bind(R.id.tv_get)
    TextView getTv;
    @Bind(R.id.tv_account)
    TextView accountTv;
    @Bind(R.id.btn_ok)
    Button okBtn;

    /**
     * The "id" extra from the launch Intent; it is sent unchanged as "sid" to both endpoints, and
     * stays null if the extra was absent.
     */
    private String sid;


    @Override
    protected void initWidget() {
        super.initWidget();
        initShape();

    }


    /**
     * Gives both controls a flat rounded background in the same colour; radius 29 makes getTv
     * pill-shaped, while radius 4 only softens the button's corners.
     */
    private void initShape(){
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).radius(29).defaultBgColor("#4DA6FF").into(getTv);
        XSelector.shapeSelector().setShape(GradientDrawable.RECTANGLE).radius(4).defaultBgColor("#4DA6FF").into(okBtn);
    }



    @Override
    protected void initData() {
        super.initData();
        // Errors are shown as a toast. On success the labels are filled only if ErrorCheckHelp
        // accepts the response; otherwise they keep their previous text.
        EasyHttp.get(ApiConfig.GET_CQ_BOND_DETAIL)
                .params("sid",sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken keeps the generic type
                        // ResponseModel<BondCqDetailModel>, so Gson can build the nested data
                        // object rather than a plain map.
                        ResponseModel<BondCqDetailModel> res = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<BondCqDetailModel>>(){}.getType());
                        if(ErrorCheckHelp.isOk(mContext,res,getWindow().getDecorView())){
                            setViewData(res.getData());
                        }
                    }
                });
    }

    /**
     * Each label takes exactly one field of the model; the account label is set here too, so a
     * refresh replaces whatever getAccountData showed.
     */
    private void setViewData(BondCqDetailModel model){
        moneyTv.setText(model.getCmcost_amount());
        accountTv.setText(model.getSubacountno());
        projNameTv.setText(model.getProj_name());
        bidNameTv.setText(model.getSname());
        nameTv.setText(model.getEnt_name());
        pCenterTv.setText(model.getBchname());
        bankNameTv.setText(model.getBcname());
    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        // The key "id" must match the one written by show(); the value is read before the base
        // class handles the bundle.
        sid = getIntent().getStringExtra("id");
        return super.initBundle(bundle);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal_bond_account;
    }


    /**
     * Starts the screen with the project id stored under "id", which initBundle reads back as sid.
     */
    public static void show(Context context,String id){
        Intent intent = new Intent(context,PropertyDealBondAccountActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }



    @OnClick({R.id.tv_get, R.id.btn_ok})
    @Override
    public void onClick(View view) {
        // Both bound views share this handler; the view id chooses the action, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_get:
                getAccountData();
                break;
            case R.id.btn_ok:
                // The event is posted before finish() so subscribers receive it while this screen
                // is closing; the detail screen closes itself on "bond_finish".
                EventBus.getDefault().post(new EventMsg<>("bond_finish",""));
                finish();
                break;
        }
    }


    /**
     * Requests the account for sid; on a failed call the toast shows the error message and the
     * labels are left as they were.
     */
    private void getAccountData(){
        EasyHttp.get(ApiConfig.GET_CQ_SUB_ACOUNT)
                .params("sid",sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<BondSubAcountModel> res = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<BondSubAcountModel>>(){}.getType());
                        if(ErrorCheckHelp.isOk(mContext,res,getWindow().getDecorView())){
                            // The new account number is shown at once. initData then reloads the
                            // whole detail, whose subacountno value will overwrite this label when
                            // it returns.
                            accountTv.setText(res.getData().getBankaccount());
                            initData();
                        }
                    }
                });
    }



}
