/*
 * Shows one bond registration, keyed by an sid passed in the launching Intent, and lets the user
 * pay its deposit after entering an SMS code. Each onResume fetches the record again and refreshes
 * every label, the visible sections and the title. The fetched model is kept so the title bar's
 * right button can toggle a project collection. The pay button is enabled only while the checkbox
 * is ticked. A tap on it checks that a code was typed, then sends the sid and code and opens the
 * account screen on success. An EventBus "bond_finish" message closes this screen.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.tz.tzresource.model.ECSectionItemModel;
import com.tz.tzresource.model.ECStepModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.tz.tzresource.view.pop.BondNotifyPop;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工程建设
 */
public class EngineerBuildBondActivity extends BaseDldCodeActivity implements View.OnClickListener, BondNotifyPop.OnListener, CompoundButton.OnCheckedChangeListener {

    /**
     * These view fields are filled by the companion binder, which requires every id to be present
     * in the layout.
     */
    @Bind(R.id.tv_cmy_name)
    TextView cmyNameTv;
    @Bind(R.id.tv_proj_info)
    TextView projInfoTv;
    @Bind(R.id.tv_bid_info)
    TextView bidInfoTv;
    @Bind(R.id.tv_proj_addr)
    TextView projAddrTv;
    @Bind(R.id.tv_proj_code)
    TextView projCodeTv;
    @Bind(R.id.tv_proj_survey)
    TextView projSurveyTv;
    @Bind(R.id.tv_bid_time)
    TextView bidTimeTv;
    @Bind(R.id.tv_end_time)
    TextView endTimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoTimeTv;
    @Bind(R.id.tv_bond)
    TextView baoTv;
    @Bind(R.id.tv_phone)
    TextView phoneTv;
    @Bind(R.id.cbx)
    CheckBox cbx;
    @Bind(R.id.btn_pay_bond)
    Button payBondBtn;
    @Bind(R.id.ll_not_bond)
    LinearLayout notBondLl;
    @Bind(R.id.ll_had_bond)
    LinearLayout hadBondLl;
    @Bind(R.id.ll_bond)
    LinearLayout bondLl;
    @Bind(R.id.tv_service_status)
    TextView serviceStatusTv;
    @Bind(R.id.edt_code)
    EditText codeEdt;
    /**
     * Built once in initWidget; isGetCode shows it when the code field is empty.
     */
    private BondNotifyPop pop;
    /**
     * Read from the Intent extra "sid" in initBundle and sent with both the info request and the
     * payment request.
     */
    private String sid;
    /**
     * Null until the first info response succeeds, and replaced on every later success;
     * collectProject does nothing while it is null.
     */
    private ECSectionItemModel itemModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_engineer_build_bond;
    }

    /**
     * Runs the base setup first, then creates the popup and attaches the checkbox listener that
     * gates the pay button.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        initPop();
        cbx.setOnCheckedChangeListener(this);
    }

    /**
     * Reloads the info on every resume, not just on creation, so the screen shows the current
     * state when the user comes back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EasyHttp.get(ApiConfig.GET_EC_REG_INFO)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<ECSectionItemModel> model = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<ECSectionItemModel>>() {
                                }.getType());
                        // The model is stored and the views updated only when ErrorCheckHelp
                        // accepts the response; otherwise the previous values stay.
                        if (ErrorCheckHelp.isOk(mContext, model, getWindow().getDecorView())) {
                            itemModel = model.getData();
                            setViewData(model.getData());
                        }
                    }
                });
    }

    /**
     * Sets section visibility and the title first through initView, then fills the labels. The
     * collect button's selected state follows coll_status, with "1" meaning selected.
     */
    private void setViewData(ECSectionItemModel model) {
        initView(model);
        cmyNameTv.setText(model.getEnter_name());
        projInfoTv.setText(model.getProj_name());
        bidInfoTv.setText(model.getSname());
        projAddrTv.setText(model.getProj_addr());
        projCodeTv.setText(model.getProj_code());
        projSurveyTv.setText(model.getProj_profile());
        bidTimeTv.setText(model.getOpen_time());
        endTimeTv.setText(model.getQuery_end_time());
        baoTimeTv.setText(model.getDeposit_end_time());
        baoTv.setText(model.getDeposit());
        phoneTv.setText("验证码将以短信的方式发送至手机" + model.getPhone() + "，请注意查收。");
        titleBar.getRightImageButton().setSelected(model.getColl_status().equals("1"));
        // With no attachments the method returns before touching the adapter, so a list set by an
        // earlier load is left in place.
        if (model.getAttach()==null || model.getAttach().size()==0) return;
        fileAdapter.setListAll(model.getAttach());
    }

    private void initPop() {
        pop = BondNotifyPop.create(this).apply();
        pop.setListener(this);
    }

    /**
     * Chooses the layout by kinds. "0" and "3" hide the not-paid section and show both paid
     * sections, each with its own title. Any other value, for example "1", shows only the not-paid
     * section with the deposit-payment title. The service label reads as clickable only when
     * fwf_status is "0".
     */
    private void initView(ECSectionItemModel model) {
        switch (model.getKinds()) {
            case "0":
                titleBar.getCenterTextView().setText("已参与");
                notBondLl.setVisibility(View.GONE);
                hadBondLl.setVisibility(View.VISIBLE);
                bondLl.setVisibility(View.VISIBLE);
                break;
            case "3":
                titleBar.getCenterTextView().setText("已过期");
                notBondLl.setVisibility(View.GONE);
                hadBondLl.setVisibility(View.VISIBLE);
                bondLl.setVisibility(View.VISIBLE);
                break;
            default:
                titleBar.getCenterTextView().setText("保证金缴纳");
                notBondLl.setVisibility(View.VISIBLE);
                hadBondLl.setVisibility(View.GONE);
                bondLl.setVisibility(View.GONE);
                break;
        }
        if (model.getFwf_status().equals("0")) {
            serviceStatusTv.setText("未缴纳");
            serviceStatusTv.setEnabled(true);
        } else {
            serviceStatusTv.setText("已缴纳");
            serviceStatusTv.setEnabled(false);
        }
    }

    /**
     * Only the right image button is handled here; the base class still gets every title-bar
     * action first.
     */
    @Override
    protected void onTitleBarClick(View v, int action, String extra) {
        super.onTitleBarClick(v, action, extra);
        switch (action) {
            // right image button: collect toggle
            case CommonTitleBar.ACTION_RIGHT_BUTTON:
                collectProject();
                break;
        }
    }

    /**
     * Sends the project id with proj_type "1". On success it flips the button's selected state
     * from what it was before the call, so the toast reflects the new state.
     */
    private void collectProject() {
        // Nothing to collect until the registration info has loaded.
        if (itemModel == null) return;
        EasyHttp.get(ApiConfig.COLLECTOR_PROJECT)
                .params("proj_id", itemModel.getProj_id())
                .params("proj_type", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, model, getWindow().getDecorView())) {
                            boolean selected = titleBar.getRightImageButton().isSelected();
                            titleBar.getRightImageButton().setSelected(!selected);
                            // selected holds the state before the flip, so true means the project
                            // was collected and has now been removed.
                            if (selected) {
                                TToast.showShort(EngineerBuildBondActivity.this, " 取消收藏");
                            } else {
                                TToast.showShort(EngineerBuildBondActivity.this, " 已收藏");
                            }
                        }
                    }
                });
    }

    /**
     * sid is read from the launching Intent before the base class handles the bundle, so it is set
     * before onResume issues the first request.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        sid = getIntent().getStringExtra("sid");
        return super.initBundle(bundle);
    }

    /**
     * Starts this screen with the given sid as the only extra, which is the one initBundle reads.
     */
    public static void show(Context context, String sid) {
        Intent intent = new Intent(context, EngineerBuildBondActivity.class);
        intent.putExtra("sid", sid);
        context.startActivity(intent);
    }

    /**
     * On a send-code tap, the SMS request with key "bidbond_gj" and sendTime both run on each tap.
     * The agreement link opens WebViewActivity with index 0. A service-status tap matches a case
     * but performs no action.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_pay_bond, R.id.tv_send_code, R.id.tv_service_status})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                sendCode("bidbond_gj");
                sendTime();
                break;
            case R.id.tv_agreement:
                WebViewActivity.show(mContext, 0);
                break;
            case R.id.btn_pay_bond:
                gotoPay();
                break;
            case R.id.tv_service_status:
                break;
        }
    }

    /**
     * Reads the typed code and stops without a request when isGetCode rejects it.
     */
    private void gotoPay() {
        String code = codeEdt.getText().toString();
        if (!isGetCode(code)) return;
        payBond(code);
    }

    /**
     * Sends the sid with the typed code as vcode. When ErrorCheckHelp accepts the response, the
     * account screen opens for the same sid with 0, and this screen stays on the back stack.
     */
    private void payBond(String code) {
        EasyHttp.get(ApiConfig.ADD_EC_REG)
                .params("sid", sid)
                .params("vcode", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, model, getWindow().getDecorView())) {
                            EngineerBuildBondAccountActivity.show(mContext, sid, 0);
                        }
                    }
                });
    }

    @Override
    public void callback(int type) {

    }

    /**
     * TextUtils.isEmpty rejects only null and "", so a code of " " passes and is sent as typed. On
     * rejection the popup is set to type 2, shown over the window, and false stops the payment.
     */
    @Nullable
    private boolean isGetCode(String code) {
        if (TextUtils.isEmpty(code)) {
            pop.setType(2);
            pop.show(getWindow().getDecorView());
            return false;
        }
        return true;
    }

    /**
     * Ties the pay button's enabled state directly to the checkbox, so unticking it disables
     * payment again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        payBondBtn.setEnabled(isChecked);
    }

    /**
     * Registration happens after super.onCreate, so event() is called only from that point on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters in onDestroy to match the registration in onCreate, so the bus stops delivering
     * to this finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because finish() is called from it. Any event other than
     * "bond_finish" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg) {
        switch (msg.getEvent()) {
            case "bond_finish":
                finish();
                break;
        }
    }
}
