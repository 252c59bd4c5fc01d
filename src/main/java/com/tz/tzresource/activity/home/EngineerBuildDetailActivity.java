/*
 * Shows one engineering project opened by id. show packs the id into the intent, initBundle reads
 * it back, and every onResume fetches the project and fills the text views, attachment list,
 * collect star and apply button from the parsed model. The title bar's right button sends a
 * collect request and flips the star once the server accepts it. The apply button either checks
 * eligibility and moves on to the bond screen, or loads the project's steps into a bottom picker.
 * The screen stays registered with EventBus while it exists and closes itself when a "bond_finish"
 * event arrives.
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
import com.tz.tzresource.model.ECProjectItemModel;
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

/**
 * 工程建设详情<br>
 * Package : com.tz.tzresource.activity.home<br>
 */
public class EngineerBuildDetailActivity extends BaseDownLoadActivity implements View.OnClickListener {
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_proj_code)
    TextView projCodeTv;
    @Bind(R.id.tv_proj_addr)
    TextView projAddrTv;
    @Bind(R.id.tv_proj_survey)
    TextView proj_surveyTv;
    @Bind(R.id.tv_agent)
    TextView agentTv;
    @Bind(R.id.tv_contacts)
    TextView contactsTv;
    @Bind(R.id.tv_contact_number)
    TextView contactNumberTv;
    @Bind(R.id.tv_bid_time)
    TextView bidTimeTv;
    @Bind(R.id.tv_end_time)
    TextView endTimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoTimeTv;
    @Bind(R.id.btn_apply)
    Button applyBtn;

    /**
     * Null until the first successful load. The collect and apply handlers return early while it
     * is null, and each later load replaces it.
     */
    private ECProjectItemModel model;
    /**
     * Read from the "id" extra written by show and sent as the query parameter of every load.
     */
    private String id;

    /**
     * Starting the activity without this "id" extra leaves id null for the load request.
     */
    public static void show(Context context, String id) {
        Intent intent = new Intent(context, EngineerBuildDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_engineer_build_detail;
    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        id = getIntent().getStringExtra("id");
        return super.initBundle(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in onCreate reloads the project every time the screen
        // comes back to the front, so the star and the apply button reflect changes made on other
        // screens.
        EasyHttp.get(ApiConfig.GET_PROJECT_ITEM)
                .params("id", id)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(EngineerBuildDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Strips the first and last characters to test for an empty body. For
                        // example, a response of "{}" gives "", shows the no-data toast and keeps
                        // the previous model. The full string s, not json, is what gets parsed
                        // below.
                        String json = s.substring(1, s.length()-1);
                        if (TextUtils.isEmpty(json)){
                            TToast.showShort(mContext, "暂无数据");
                            return;
                        }
                        model = JsonHelp.readFromJson(s, new TypeToken<ECProjectItemModel>(){}.getType());
                        setViewData();
                    }
                });
    }

    private void setViewData(){
        // A failed or empty parse leaves every view showing its previous content.
        if (model == null) return;
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getFile_num());
        projCodeTv.setText(model.getProj_code());
        projAddrTv.setText(model.getProj_addr());
        proj_surveyTv.setText(model.getProj_profile());
        agentTv.setText(model.getAgent_name());
        contactsTv.setText(model.getAgent_leader());
        contactNumberTv.setText(model.getAgent_contact_mphone());
        bidTimeTv.setText(model.getOpen_time());
        endTimeTv.setText(model.getQuery_end_time());
        baoTimeTv.setText(model.getDeposit_end_time());
        // The attachment list goes to the adapter from the download base class and replaces
        // whatever it showed before.
        fileAdapter.setListAll(model.getAttach());
        // The star starts selected only when coll_status is exactly "1"; any other value shows it
        // unselected.
        titleBar.getRightImageButton().setSelected(model.getColl_status().equals("1"));
        // Only show_status "0" hides the apply button; every other value, including "1", shows it.
        if (model.getShow_status().equals("0"))
            applyBtn.setVisibility(View.GONE);
        else
            applyBtn.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onTitleBarClick(View v, int action, String extra) {
        super.onTitleBarClick(v, action, extra);
        // the right button toggles the collect state of the project
        if (action == CommonTitleBar.ACTION_RIGHT_BUTTON){
            collectProject();
        }
    }

    private void collectProject(){
        // Without a loaded project or its id the collect request is never sent and the star keeps
        // its current state.
        if (model == null || TextUtils.isEmpty(model.getProj_id())) return;
        EasyHttp.get(ApiConfig.COLLECTOR_PROJECT)
                .params("proj_id", model.getProj_id())
                .params("proj_type", "1")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> response =
                                JsonHelp.readFromJson(s, new TypeToken<ResponseModel<List<ECStepModel>>>(){}.getType());
                        if (ErrorCheckHelp.isOk(mContext, response, getWindow().getDecorView())){
                            // Flips the star only after the server accepts the request. selected is
                            // the state before the flip, so a previously selected star gets the
                            // cancelled toast.
                            boolean selected = titleBar.getRightImageButton().isSelected();
                            titleBar.getRightImageButton().setSelected(!selected);
                            if (selected)
                                TToast.showShort(EngineerBuildDetailActivity.this, " 取消收藏");
                            else
                                TToast.showShort(EngineerBuildDetailActivity.this, " 已收藏");
                        }
                    }
                });
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void onClick(View v) {
        // Status "1" runs the qualification check before the bond screen. Any other status opens
        // the step picker instead. Because the button is hidden on "0", clicks reach the else
        // branch only for other values. Until the project has loaded there is nothing to apply for.
        if (model == null) return;
        if (model.getShow_status().equals("1")){
            // sid is final in checkPower, so the success callback passes the same value on to the
            // bond screen.
            checkPower(model.getSid());
        }else {
            getStepList();
        }
    }

    /**
     * 检查是否有报名资格
     */
    private void checkPower(final String sid){
        EasyHttp.get(ApiConfig.BID_PART_IN)
                .params("sid", sid)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> response = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<String>>(){}.getType());
                        if (ErrorCheckHelp.isOk(mContext, response, getWindow().getDecorView())){
                            // The bond screen opens only when ErrorCheckHelp accepts the response.
                            EngineerBuildBondActivity.show(mContext, sid);
                        }
                    }
                });
    }

    private void getStepList(){
        // model is non-null here because onClick, the only caller, returns while it is null.
        EasyHttp.get(ApiConfig.GET_EC_STEP_LIST)
                .params("proj_id", model.getProj_id())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<List<ECStepModel>> response = JsonHelp.readFromJson(s,
                                new TypeToken<ResponseModel<List<ECStepModel>>>(){}.getType());
                        if (ErrorCheckHelp.isOk(mContext, response, getWindow().getDecorView())){
                            // The picker is created with 0 as its second argument, slides in with
                            // the bottom animation, lists the steps from the response data and is
                            // anchored to the window's decor view.
                            BidsSelectorPop.create(mContext, 0)
                                    .setAnimationStyle(R.style.BottomPopAnim)
                                    .apply()
                                    .setData(response.getData())
                                    .show(getWindow().getDecorView());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so EventBus delivers events only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMsg msg){
        // The MAIN thread mode lets finish be called directly. Any event name other than
        // "bond_finish" is ignored, so this screen closes when the bond flow reports that it is
        // done and does not stay behind it in the back stack.
        if (msg.getEvent().equals("bond_finish")){
            finish();
        }
    }
}
