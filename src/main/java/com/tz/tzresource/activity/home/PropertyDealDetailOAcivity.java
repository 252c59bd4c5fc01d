/*
 * Shows one property-deal project, identified by the "id" extra. Every onResume reloads the
 * project and keeps it in model. setViewData then fills the labels, the attachment list, the
 * favourite state of the title bar's right button and the visibility of the apply button. The
 * right button toggles the favourite through COLLECTOR_PROJECT. The apply button first asks
 * CQ_PART_IN, and only on an accepted answer does gotoApply choose the next screen from model's
 * kinds value. The screen stays registered on EventBus for its whole life and closes on
 * "bond_finish", so finishing the bond account screen closes this one too.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.CqItemOModel;
import com.tz.tzresource.model.ECStepModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyDealDetailOAcivity extends BaseDownLoadActivity implements View.OnClickListener {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_deal_type)
    TextView dealTypeTv;
    @Bind(R.id.tv_deal_p_type)
    TextView dealPTypeTv;
    @Bind(R.id.tv_granter)
    TextView granterTv;
    @Bind(R.id.tv_granter_link)
    TextView granterLinkTv;
    @Bind(R.id.tv_granter_numb)
    TextView granterNumbTv;
    @Bind(R.id.tv_apply_s_time)
    TextView applySTimeTv;
    @Bind(R.id.tv_apply_e_time)
    TextView applyETimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoTimeTv;
    @Bind(R.id.btn_apply)
    Button applyBtn;

    /**
     * The project id from the launch Intent; it is used by the item request and the favourite
     * request.
     */
    private String id;

    /**
     * Replaced by each successful load in onResume. checkPower and gotoApply read it, so both
     * depend on a load having finished.
     */
    private CqItemOModel model;

    @Override
    protected void onResume() {
        super.onResume();
        EasyHttp.get(ApiConfig.GET_CQ_ITEM)
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // This response is parsed straight into CqItemOModel, without the
                        // ResponseModel wrapper or an ErrorCheckHelp check, unlike the other
                        // requests.
                        model = JsonHelp.readFromJson(s, new TypeToken<CqItemOModel>() {
                        }.getType());
                        setViewData(model);
                    }
                });
    }


    private void setViewData(CqItemOModel model) {
        projNameTv.setText(model.getObject_name());
        codeTv.setText(model.getObject_code());
        // Codes "0" to "3" each pick one fixed label; for example, "2" selects the third label.
        // Any other code leaves the previous text in place.
        switch (model.getTrad_way_value()) {
            case "0":
                dealTypeTv.setText("竞价");
                break;
            case "1":
                dealTypeTv.setText("拍卖");
                break;
            case "2":
                dealTypeTv.setText("挂牌");
                break;
            case "3":
                dealTypeTv.setText("招标");
                break;
        }
        // Codes "1" to "3" pick a label for who may bid; an unknown code leaves the label
        // unchanged.
        switch (model.getBid_type()) {
            case "1":
                dealPTypeTv.setText("仅企业");
                break;
            case "2":
                dealPTypeTv.setText("仅个人");
                break;
            case "3":
                dealPTypeTv.setText("个人企业均可");
                break;
        }
        granterTv.setText(model.getTransferor());
        granterLinkTv.setText(model.getTransferor_man());
        granterNumbTv.setText(model.getTransferor_phone());
        applySTimeTv.setText(model.getApply_start_time());
        applyETimeTv.setText(model.getApply_end_time());
        baoTimeTv.setText(model.getDeposit_pay_end_time());
        // fileAdapter and titleBar are not declared in this class and are inherited; the
        // attachment list is replaced with the freshly loaded one.
        fileAdapter.setListAll(model.getAttach());
        // The selected state of the right title button stands for the favourite: "1" marks the
        // project as collected, and any other value clears it.
        titleBar.getRightImageButton().setSelected(model.getColl_status().equals("1"));
        // The button is hidden for kinds "0" and "3", where gotoApply would either do nothing or
        // only show a toast.
        if(model.getKinds().equals("0")||model.getKinds().equals("3")){
            applyBtn.setVisibility(View.GONE);
        }else {
            applyBtn.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected boolean initBundle(Bundle bundle) {
        id = getIntent().getStringExtra("id");
        return super.initBundle(bundle);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_property_deal_detail_o;
    }


    public static void show(Context context, String id) {
        Intent intent = new Intent(context, PropertyDealDetailOAcivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onTitleBarClick(View v, int action, String content) {
        super.onTitleBarClick(v, action, content);

        if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
            collectProject();
        }
    }


    private void collectProject() {
        // Without an id there is nothing to send, so the tap is ignored.
        if (id == null) return;
        // The project id is sent as proj_id with a fixed proj_type of "3".
        EasyHttp.get(ApiConfig.COLLECTOR_PROJECT)
                .params("proj_id", id)
                .params("proj_type", "3")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> res = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, res, getWindow().getDecorView())) {
                            // The reply's data is not read; the new state is the flip of the
                            // current one. Example: the button was selected (true), so it becomes
                            // unselected and the toast reports the favourite removed.
                            boolean isSelect = titleBar.getRightImageButton().isSelected();
                            titleBar.getRightImageButton().setSelected(!isSelect);
                            if (isSelect) {
                                TToast.showShort(mContext, " 取消收藏");
                            } else {
                                TToast.showShort(mContext, " 已收藏");
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void onClick(View view) {
        checkPower();
    }


    private void gotoApply() {
        // kinds "1" opens the apply screen and "2" opens the bond account screen, both with the
        // model id. "3" only shows a toast, while "0" and any unknown value do nothing.
        switch (model.getKinds()) {
            case "0":
                break;
            case "1":
                PropertyDealApplyActivity.show(mContext, model.getId());
                break;
            case "2":
                PropertyDealBondAccountActivity.show(mContext, model.getId());
                break;
            case "3":
                TToast.showShort(mContext, "已过期");
                break;
        }
    }


    private void checkPower() {
        // The loaded model's id is sent as sid, and gotoApply runs only when ErrorCheckHelp
        // accepts the response.
        EasyHttp.get(ApiConfig.CQ_PART_IN)
                .params("sid", model.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> res = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, res, getWindow().getDecorView())) {
                            gotoApply();
                        }
                    }
                });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription active while the
        // screen is in the background, so the event from the bond screen still reaches it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg) {
        if (msg.getEvent().equals("bond_finish")) {
            finish();
        }
    }


}
