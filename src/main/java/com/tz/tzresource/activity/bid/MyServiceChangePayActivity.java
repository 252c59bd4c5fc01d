/*
 * Shows the fee details for one service item and lets the user request a payment QR code. show
 * passes sid and cid as extras, and initBundle reads them back. initWidget pre-selects the first
 * payment option and builds the QR popup, and initData fetches the fee item by cid and fills the
 * text views. The radio group listener keeps type in step with the checked button. The pay button
 * sends sid plus that type and shows the returned code in the popup, which is created once and
 * reused for every response.
 */
package com.tz.tzresource.activity.bid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.WebViewActivity;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseBackActivity;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.model.ServiceFeeItemModel;
import com.tz.tzresource.model.ServiceFeeQRCodeModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.view.pop.QRCodePop;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MyServiceChangePayActivity extends BaseBackActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tv_agent)
    TextView agentTv;
    @Bind(R.id.tv_agent_addr)
    TextView agentAddrTv;
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_pay_number)
    TextView payNumTv;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.btn_alipay)
    RadioButton alipayBtn;
    @Bind(R.id.btn_wxpay)
    RadioButton wxpayBtn;

    private String sid;
    private String cid;
    /**
     * Sent as the query param type on the QR request; onCheckedChanged only ever sets it to 0 or
     * 1.
     */
    private int type = 0;//0支付宝  1微信
    public static void show(Context context, String sid, String cid) {
        Intent intent = new Intent(context,MyServiceChangePayActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // getStringExtra returns null when the activity was started without these extras, and the
        // values are passed on to the requests unchanged.
        sid = getIntent().getStringExtra("sid");
        cid = getIntent().getStringExtra("cid");

        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_service_change_pay;
    }

    private QRCodePop pop;
    @Override
    protected void initWidget() {
        super.initWidget();
        // The button is checked before the listener is registered, so no callback fires here and
        // type keeps its initial 0, which already matches this choice.
        alipayBtn.setChecked(true);
        radioGroup.setOnCheckedChangeListener(this);

        // pop must exist before any pay response arrives, since the QR callback only calls setData
        // and show on it.
        pop = QRCodePop.create(this).apply();
    }

    @Override
    protected void initData() {
        super.initData();
        // The fee-item body is read as a bare ServiceFeeItemModel, not wrapped in ResponseModel,
        // so a parsed success goes straight to setViewData.
        EasyHttp.get(ApiConfig.GET_FEE_ITEM)
                .params("cid",cid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ServiceFeeItemModel model = JsonHelp.readFromJson(s,new TypeToken<ServiceFeeItemModel>(){}.getType());
                        setViewData(model);
                    }
                });
    }

    /**
     * Copies the five fee-item fields into their text views; it runs once per initData response.
     */
    private void setViewData(ServiceFeeItemModel model){
        agentTv.setText(model.getUnit_name());
        agentAddrTv.setText(model.getUnit_address());
        projNameTv.setText(model.getProj_name());
        bidNameTv.setText(model.getSname());
        payNumTv.setText(model.getCost());
    }

    @OnClick({R.id.btn_pay,R.id.tv_agreement})
    @Override
    public void onClick(View view) {
        // Ids other than the two bound ones fall through with no action.
        switch (view.getId()){
            case R.id.tv_agreement:
                WebViewActivity.show(mContext,2);
                break;
            case R.id.btn_pay:
                getQRCode();
                break;
        }
    }

    private void getQRCode(){
        // payType is captured at click time, so the popup gets the type the request was sent with
        // even if the user switches option before the response arrives.
        final int payType = type;
        EasyHttp.get(ApiConfig.GET_QR_CODE)
                .params("sid",sid)
                .params("type",payType+"")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<ServiceFeeQRCodeModel> model = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<ServiceFeeQRCodeModel>>(){}.getType());
                        // ErrorCheckHelp.isOk decides whether the wrapped response counts as
                        // success, and only then is the popup filled and shown, anchored on the
                        // window's decor view.
                        if(ErrorCheckHelp.isOk(mContext,model,getWindow().getDecorView())){
                            pop.setData(payType,model.getData());
                            pop.show(getWindow().getDecorView());
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read from the group rather than from i. Any id other than btn_alipay
        // sets type to 1, including -1 when nothing is checked.
        if (radioGroup.getCheckedRadioButtonId() == R.id.btn_alipay) {
            //支付宝支付
            type = 0;
        } else {
            //微信支付
            type = 1;
        }
    }
}
