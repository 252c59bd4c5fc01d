/*
 * Lets a user register for one property-deal item, whose id arrives as an intent extra. Each time
 * the screen resumes, it fetches the registration details for that id and fills the text views.
 * The apply button is gated by the agreement checkbox, and applying sends the id together with the
 * SMS code the user typed. A successful application opens the bond-account screen for the same id
 * and closes this one, and the screen also closes when a "bond_finish" event is posted on the
 * EventBus.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.WebViewActivity;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseCodeSendActivity;
import com.tz.tzresource.model.CqSectionItemModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PropertyDealApplyActivity
 */


public class PropertyDealApplyActivity extends BaseCodeSendActivity implements CompoundButton.OnCheckedChangeListener,View.OnClickListener{

    /**
     * Starts the screen with the item id under the extra "id", which initBundle reads back.
     */
    public static void show(Context context, String id){
        Intent intent = new Intent(context,PropertyDealApplyActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_tran)
    TextView tranTv;
    @Bind(R.id.tv_bond)
    TextView bondTv;
    @Bind(R.id.tv_person)
    TextView personTv;
    @Bind(R.id.tv_phone)
    TextView phoneTv;
    @Bind(R.id.tv_tip)
    TextView tipTv;
    @Bind(R.id.cbx)
    CheckBox cbx;
    @Bind(R.id.btn_apply)
    Button applyBtn;
    @Bind(R.id.edt_code)
    EditText codeEdt;



    private String id;
    @Override
    protected boolean initBundle(Bundle bundle) {
        // The id comes from the launching intent, not from the bundle argument, and is null if the
        // extra was not set.
        id =    getIntent().getStringExtra("id");
        return super.initBundle(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs on every resume, so returning from another screen refreshes the
        // details. An error only shows a toast and leaves the displayed text as it was.
        EasyHttp.get(ApiConfig.GET_CQ_REG_INFO).params("sid",id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<CqSectionItemModel> model = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<CqSectionItemModel>>(){}.getType());
                        // Only a response accepted by ErrorCheckHelp.isOk updates the screen;
                        // otherwise the views keep their previous text.
                        if(ErrorCheckHelp.isOk(PropertyDealApplyActivity.this,model,getWindow().getDecorView())){
                            // infoModel is set only by a successful fetch.
                            infoModel = model.getData();
                              setViewData(model.getData());
                        }
                    }
                });
    }
    private CqSectionItemModel infoModel;
    /**
     * Copies the fetched fields into the views and builds the SMS tip around the phone number from
     * the same response.
     */
    private void setViewData(CqSectionItemModel model){
        projNameTv.setText(model.getSname());
        tranTv.setText(model.getTransferor());
        bondTv.setText(model.getCmcost_amount());
        personTv.setText( model.getEnter_name());
        phoneTv.setText(model.getEnter_phone());
        tipTv.setText("验证码将以短信的方式发送至手机"+model.getPhone()+"，请注意查收。");

    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Ties the apply button to the checkbox through onCheckedChanged.
        cbx.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The apply button is enabled only while the box is checked.
        applyBtn.setEnabled(isChecked);
    }

    @OnClick({R.id.tv_bond,R.id.btn_apply,R.id.tv_send_code,R.id.tv_agreement})
    @Override
    public void onClick(View v) {
          // Clicks on the bond text fall into an empty case and do nothing.
          switch (v.getId()){
              case R.id.tv_bond:
                  break;
              case R.id.btn_apply:
                  gotoApply();
                  break;
              case R.id.tv_send_code:
                  // sendTime runs right after sendCode, without waiting for its result.
                  sendCode("bidbond_cq");
                  sendTime();
                  break;
              case R.id.tv_agreement:
                  WebViewActivity.show(mContext,1);
                  break;
          }
    }

    /**
     * Reads and trims the typed code and sends nothing while it is empty. On success it toasts the
     * server message, opens the bond-account screen with the same id and finishes this activity.
     */
    private void gotoApply() {
        String code = codeEdt.getText().toString().trim();
        if(hasGetCode(code)){
            EasyHttp.get(ApiConfig.ADD_CQ_REG).params("sid",id)
                    .params("vcode",code)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            TToast.showShort(mContext,e.getMessage());
                        }

                        @Override
                        public void onSuccess(String s) {
                            ResponseModel<String> model = JsonHelp.readFromJson(s,new TypeToken<ResponseModel<String>>(){}.getType());
                            if(ErrorCheckHelp.isOk(mContext,model,getWindow().getDecorView())){
                                TToast.showShort(mContext,model.getMessage());
                                PropertyDealBondAccountActivity.show(mContext,id);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Checks only that the code is non-empty, prompting the user to fetch a code first; the code's
     * format and validity are left to the server.
     */
    private boolean hasGetCode(String code) {
        if(TextUtils.isEmpty(code)){
            TToast.showShort(mContext,"请先获取验证码");
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroy covers the whole lifetime, so event can
        // finish the screen even while another activity is in front.
        super.onCreate(savedInstanceState);
           EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
           EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg){
        if(msg.getEvent().equals("bond_finish")){
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal_apply;
    }
}
