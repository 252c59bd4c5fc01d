/*
 * Shows one procurement project fetched by id and lets the user favourite it and register for it.
 * The id arrives in the launching intent, and onResume requests the project on every resume. The
 * parsed model then fills the text views, the file list, the favourite icon and the button's
 * visibility. The title bar's right button and the registration button act only once that model is
 * loaded. Registration either checks permission and opens the bond screen, or shows the process
 * steps in a bottom pop-up, and a bond_finish event on the bus closes the screen.
 */
package com.tz.tzresource.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.tz.tzresource.model.DProjectItemModel;
import com.tz.tzresource.model.ECStepModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.event.EventMsg;
import com.tz.tzresource.view.pop.BidsSelectorPop;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GmtProcurementDetailActivity extends BaseDownLoadActivity implements View.OnClickListener {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_agent)
    TextView agentTv;
    @Bind(R.id.tv_contacts)
    TextView contactsTv;
    @Bind(R.id.tv_contact_number)
    TextView contactNumberTv;
    @Bind(R.id.tv_registration_start_time)
    TextView registrationStartTimeTv;

    @Bind(R.id.tv_registration_end_time)
    TextView registrationEndTimeTv;

    @Bind(R.id.tv_end_time)
    TextView endTimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoTimeTv;
    @Bind(R.id.btn_registration)
    Button registrationBtn;
    /**
     * Project id from the launching intent, sent as the id parameter of the detail request.
     */
    private String id;
    /**
     * Last loaded project; it is null until the first detail response, and each action that needs
     * the project returns early while it is null.
     */
    private DProjectItemModel model;
    @Override
    protected boolean initBundle(Bundle bundle) {
        // The extra key must match the one written by show.
        id = getIntent().getStringExtra("id");
        return super.initBundle(bundle);
    }

    public static void show(Context context,String id){
        Intent intent = new Intent(context,GmtProcurementDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request in onResume rather than once at creation reloads the project each
        // time the screen comes back, such as after returning from the bond screen.
        EasyHttp.get(ApiConfig.GET_DP_ITEM)
                .params("id",id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(GmtProcurementDetailActivity.this,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Strips the first and last characters and treats an empty remainder as no
                        // data: a body of {} leaves an empty string, so the toast shows and the
                        // model and views stay as they were.
                        if(TextUtils.isEmpty(s.substring(1,s.length() - 1))){
                            TToast.showShort(mContext,"暂无数据");
                            return;
                        }
                        model = JsonHelp.readFromJson(s,new TypeToken<DProjectItemModel>(){}.getType());
                        setViewData(model);
                    }
                });
    }

    @Override
    protected void onTitleBarClick(View v, int action, String extra) {
        super.onTitleBarClick(v, action, extra);
        // Only the right button sends the favourite request; the superclass still handles
        // every action first.
        if(action == CommonTitleBar.ACTION_RIGHT_BUTTON){
            collectProject();
        }
    }

    //收藏
    private void collectProject() {
        // Without a loaded project there is no proj_id to send.
        if(model == null) return;
        EasyHttp.get(ApiConfig.COLLECTOR_PROJECT)
                .params("proj_id", model.getProj_id())
                .params("proj_type","2")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>() {}.getType());
                        if(ErrorCheckHelp.isOk(mContext, model,getWindow().getDecorView())){
                            // The icon's selected state stands for favourited, and it is read
                            // before flipping: a selected icon becomes unselected and shows the
                            // removal toast, and the reverse shows the added toast.
                            boolean isCheck = titleBar.getRightImageButton().isSelected();
                            titleBar.getRightImageButton().setSelected(!isCheck);
                            if(isCheck){
                                TToast.showShort(mContext, " 取消收藏");
                            }else{
                                TToast.showShort(mContext, " 已收藏");
                            }
                        }
                    }
                });
    }

    private void setViewData(DProjectItemModel model) {
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getProj_code());
        agentTv.setText(model.getAgency_name());
        contactsTv.setText(model.getHdl_man());
        contactNumberTv.setText(model.getHld_man_phone());
        registrationStartTimeTv.setText(model.getReg_stime());
        registrationEndTimeTv.setText(model.getReg_etime());
        endTimeTv.setText(model.getQuestion_end_time());
        baoTimeTv.setText(model.getBond_end_time());

        // The attachment list goes to the file adapter inherited from the superclass.
        fileAdapter.setListAll(model.getAttach());
        // The favourite icon starts selected only when coll_status is exactly 1, so the toggle in
        // collectProject begins from the server's state.
        titleBar.getRightImageButton().setSelected(model.getColl_status().equals("1"));

        // Only show_status 0 hides the button, and every other value, including 1, leaves it
        // visible.
        if(model.getShow_status().equals("0")){
            registrationBtn.setVisibility(View.GONE);
        }else{
            registrationBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick(R.id.btn_registration)
    public void onClick(View v) {
        // Taps before the first detail response are ignored.
        if(model == null) return;
        // show_status 1 goes through the permission check, and any other value that leaves the
        // button visible fetches the step list instead.
        if(model.getShow_status().equals("1")){
            checkPower(model.getSid());
        }else{
            getStepList();
        }
    }

    /**
     * The bond screen opens only when the response passes ErrorCheckHelp.isOk, and it receives the
     * same sid that was checked; a network error leaves the screen unchanged.
     */
    private void checkPower(final String sid) {
        EasyHttp.get(ApiConfig.ZC_PART_IN)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {}.getType());
                        if(ErrorCheckHelp.isOk(mContext, model,getWindow().getDecorView())){
                            GmtProcurementBondActivity.show(mContext,sid);
                        }
                    }
                });
    }

    /**
     * 招标流程的步骤
     */
    private void getStepList() {
        if (model == null) return;
        // Steps are requested by the project's proj_id. On a passing response the list is handed
        // to a BidsSelectorPop that uses the bottom animation and is anchored to the window's
        // decor view.
        EasyHttp.get(ApiConfig.ZC_GET_DP_STEP_LIST)
                .params("proj_id", model.getProj_id())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> model = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>() {
                        }.getType());
                        if (ErrorCheckHelp.isOk(mContext, model,GmtProcurementDetailActivity.this.getWindow().getDecorView())) {
                            BidsSelectorPop.create(mContext, 1)
                                    .setAnimationStyle(R.style.BottomPopAnim)
                                    .apply()
                                    .setData(model.getData())
                                    .show(getWindow().getDecorView());
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gmt_procurement_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so the bus stops
        // delivering once the screen is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where finish must run; a bond_finish message closes this
     * detail screen, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg){
        if(msg.getEvent().equals("bond_finish")){
            finish();
        }
    }

}
