/*
 * Shows the details of one project notice and lets the user submit an application for it. show
 * copies the caller's Bundle into the intent. onResume reads proj_id, prcs_id, flow_prcs, run_id
 * and ptype from those extras, fetches the item, and fills the text views and the file list. The
 * loaded model is kept in a field. The apply button sends that model's ids back with the original
 * ptype and shows the raw response text as a toast.
 */
package com.tz.tzresource.activity.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.AncmtCqModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 产权项目公告
 */

public class AnnouncementCqActivity extends BaseDownLoadActivity implements View.OnClickListener{

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_bid_code)
    TextView codeTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_numb)
    TextView numbTv;
    @Bind(R.id.tv_apply_s_time)
    TextView applySTimeTv;
    @Bind(R.id.tv_apply_e_time)
    TextView applyETimeTv;
    @Bind(R.id.tv_bao_time)
    TextView baoTimeTv;

    /**
     * Stays null until the first successful fetch, and onClick relies on that to ignore taps made
     * before the details arrive.
     */
    private AncmtCqModel model;

    /**
     * The bundle should carry the five string keys that onResume sends; a missing key reads as
     * null.
     */
    public static void show(Context context, Bundle bundle){
        Intent intent = new Intent(context,AnnouncementCqActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_announcement_cq;
    }

    @Override
    protected void onResume() {
        // Fetching here rather than once at creation reloads the details, and model, each time the
        // screen returns to the foreground.
        super.onResume();
        EasyHttp.get(ApiConfig.CQ_GET_PUBLISH_ITEM_INFO)
                .params("proj_id",getIntent().getExtras().getString("proj_id"))
                .params("prcs_id",getIntent().getExtras().getString("prcs_id"))
                .params("flow_prcs",getIntent().getExtras().getString("flow_prcs"))
                .params("run_id",getIntent().getExtras().getString("run_id"))
                .params("ptype",getIntent().getExtras().getString("ptype"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is read as a bare AncmtCqModel and replaces model, so a later
                        // apply uses the ids from the newest response.
                        model = JsonHelp.readFromJson(s,new TypeToken<AncmtCqModel>(){}.getType());
                        setViewData(model);
                    }
                });
    }

    private void setViewData(AncmtCqModel model){
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getProj_code());
        bidNameTv.setText(model.getSname());
        numbTv.setText(model.getHld_man_phone());
        applySTimeTv.setText(model.getReg_stime());
        applyETimeTv.setText(model.getReg_etime());
        baoTimeTv.setText(model.getBond_end_time());
        // fileAdapter, inherited from BaseDownLoadActivity, shows the notice's attachments from
        // getAttach.
        fileAdapter.setListAll(model.getAttach());
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void onClick(View view) {
        // Item info not loaded yet
        if (model == null) return;
        // The four ids come from the loaded model rather than the intent, so they are what the
        // server returned; only ptype still comes from the extras.
        EasyHttp.get(ApiConfig.CQ_PUBLISH)
                .params("proj_id",model.getProj_id())
                .params("prcs_id",model.getPrcs_id())
                .params("flow_prcs",model.getFlow_prcs())
                .params("run_id",model.getRun_id())
                .params("ptype",getIntent().getExtras().getString("ptype"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response body is shown in a toast as it is, without parsing.
                        TToast.showShort(mContext,s);
                    }
                });
    }
}
