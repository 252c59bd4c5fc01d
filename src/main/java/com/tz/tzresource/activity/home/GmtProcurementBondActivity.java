/*
 * Bond payment screen for one procurement section, identified by the "sid" extra that show() puts
 * into the launching intent. On each resume it fetches the registration info for that sid; an
 * accepted response fills the text fields and picks which sections and title to show from the
 * "kinds" value. To pay, the user ticks the agreement box to enable the pay button, requests an
 * SMS code, enters it, and taps pay; an accepted payment opens the bond account screen with the
 * same sid. The activity listens on EventBus from onCreate to onDestroy and closes itself on a
 * "bond_finish" event.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.WebViewActivity;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseDldCodeActivity;
import com.tz.tzresource.model.DpSectionItemModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.tz.tzresource.view.pop.BondNotifyPop;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 政府采购保证金
 */
public class GmtProcurementBondActivity extends BaseDldCodeActivity implements View.OnClickListener
        , BondNotifyPop.OnListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_agent)
    TextView agentTv;
    @Bind(R.id.tv_contacts)
    TextView contactsTv;
    @Bind(R.id.tv_contact_number)
    TextView contactNumbTv;
    @Bind(R.id.tv_registration_start_time)
    TextView applySTimeTv;
    @Bind(R.id.tv_registration_end_time)
    TextView applyETimeTv;
    @Bind(R.id.tv_end_time)
    TextView endTimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoEndTv;
    @Bind(R.id.tv_bond)
    TextView bondTv;
    @Bind(R.id.tv_phone)
    TextView phoneTv;
    @Bind(R.id.cbx)
    CheckBox cbx;
    @Bind(R.id.ll_not_bond)
    LinearLayout notBondLl;
    @Bind(R.id.ll_had_bond)
    LinearLayout hadBondLl;
    @Bind(R.id.ll_bond)
    LinearLayout bondLl;
    @Bind(R.id.edt_code)
    EditText codeEdt;
    @Bind(R.id.btn_pay_bond)
    Button payBondBtn;
    /**
     * Section id read from the intent in initBundle and sent as "sid" by both getRegInfo and
     * payBond; it stays null if the intent carries no such extra.
     */
    private String sid;
    /**
     * Notice popup; gotoPay shows it with type 2 when the code box is empty.
     */
    private BondNotifyPop pop;

    @Override
    protected void initWidget() {
        super.initWidget();
        initPop();
        cbx.setOnCheckedChangeListener(this);
        // A double tap on the title bar runs initData again.
        titleBar.setDoubleClickListener(new CommonTitleBar.OnTitleBarDoubleClickListener() {
            @Override
            public void onClicked(View titleBar) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen is refetched after coming back from the payment
        // screen or the agreement page.
        getRegInfo();
    }


    private void getRegInfo() {
        EasyHttp.get(ApiConfig.ZC_GET_DP_REG_INFO)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<DpSectionItemModel> model = JsonHelp.readFromJson(s
                                , new TypeToken<ResponseModel<DpSectionItemModel>>() {
                                }.getType());
                        // Views are filled only when ErrorCheckHelp.isOk accepts the response; it
                        // is given the decor view along with the context.
                        if (ErrorCheckHelp.isOk(mContext, model, getWindow().getDecorView())) {
                            setViewData(model.getData());
                        }
                    }
                });
    }

    private void setViewData(DpSectionItemModel model) {
        // The section visibility and title are set before the text fields are filled.
        initView(model);
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getProj_code());
        bidNameTv.setText(model.getSname());
        agentTv.setText(model.getAgency_name());
        contactsTv.setText(model.getHdl_man());
        contactNumbTv.setText(model.getHld_man_phone());
        applySTimeTv.setText(model.getReg_stime());
        applyETimeTv.setText(model.getReg_etime());
        endTimeTv.setText(model.getQuestion_end_time());
        baoEndTv.setText(model.getBond_end_time());
        bondTv.setText(model.getDpst_num());
        // The notice reads roughly: the verification code will be sent by SMS to phone (number),
        // please check for it.
        phoneTv.setText("验证码将以短信的方式发送至手机" + model.getPhone() + "，请注意查收。");
        // The attachment list is replaced only when the response has at least one attachment; a
        // null or empty list leaves the earlier rows in place.
        if (model.getAttach() != null && model.getAttach().size() != 0) {
            fileAdapter.setListAll(model.getAttach());
        }
    }

    private void initView(DpSectionItemModel model) {
        // kinds "0" and "3" both show the two bond sections and the right title button, and differ
        // only in the title text. Any other value shows the payment section and hides the bond
        // sections and the right button.
        switch (model.getKinds()) {
            // 已报名 0
            case "0":
                titleBar.getCenterTextView().setText("已参与");
                titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                notBondLl.setVisibility(View.GONE);
                hadBondLl.setVisibility(View.VISIBLE);
                bondLl.setVisibility(View.VISIBLE);
                break;
            // 已过期    3
            case "3":
                titleBar.getCenterTextView().setText("已过期");
                titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                notBondLl.setVisibility(View.GONE);
                hadBondLl.setVisibility(View.VISIBLE);
                bondLl.setVisibility(View.VISIBLE);
                break;
            default:
                // 保证金缴纳
                titleBar.getCenterTextView().setText("保证金缴纳");
                titleBar.getRightImageButton().setVisibility(View.GONE);
                notBondLl.setVisibility(View.VISIBLE);
                hadBondLl.setVisibility(View.GONE);
                bondLl.setVisibility(View.GONE);
                break;
        }
        // The right button shows as selected only when coll_status is "1"; a null coll_status
        // counts as not selected.
        titleBar.getRightImageButton().setSelected("1".equals(model.getColl_status()));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gmt_procurement_bond;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // sid is read from the intent itself, not from the bundle argument; the result of the base
        // call is passed through.
        sid = getIntent().getStringExtra("sid");
        return super.initBundle(bundle);
    }

    // 启动这个Activity的Intent
    public static void show(Context context, String sid) {
        Intent intent = new Intent(context, GmtProcurementBondActivity.class);
        // The key "sid" must match the one initBundle reads.
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    private void initPop() {
        pop = BondNotifyPop.create(this)
                .apply();
        pop.setListener(this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_agreement, R.id.btn_pay_bond})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 获取验证码
            case R.id.tv_send_code:
                // sendTime runs right after sendCode without waiting for the code request to
                // finish.
                sendCode("bidbond_zc");
                sendTime();
                break;
            // 投标保证金缴纳协议
            case R.id.tv_agreement:
                WebViewActivity.show(mContext,0);
                break;
            // 缴纳按钮
            case R.id.btn_pay_bond:
                gotoPay();
                break;
        }
    }

    private void gotoPay() {
        String code = codeEdt.getText().toString().trim();
        // The code is trimmed first, so a box holding only spaces also counts as empty and shows
        // the popup instead of sending a request.
        if (TextUtils.isEmpty(code)) {
            pop.setType(2);
            pop.show(getWindow().getDecorView());
        } else {
            payBond(code);
        }
    }

    private void payBond(String code) {
        EasyHttp.get(ApiConfig.ZC_ADD_DP_REG)
                .params("sid", sid)
                .params("vcode", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> model = JsonHelp.readFromJson(s
                                , new TypeToken<ResponseModel<String>>() {
                                }.getType());
                        if (ErrorCheckHelp.isOk(mContext, model, getWindow().getDecorView())) {
                            // This screen stays open after the account screen starts; it closes
                            // only on the "bond_finish" event.
                            EngineerBuildBondAccountActivity.show(mContext, sid
                                    , 1);
                        }
                    }
                });
    }

    /**
     * Whatever type the popup reports, nothing happens here.
     */
    @Override
    public void callback(int type) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pay button is enabled only while the agreement is ticked.
        payBondBtn.setEnabled(isChecked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate and is paired with the unregister in
        // onDestroy, so events reach this screen only during that span.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg) {
        String event = msg.getEvent();
        // Any event other than "bond_finish" is ignored.
        switch (event) {
            case "bond_finish":
                finish();
                break;
        }
    }
}
