/*
 * Shows one announcement item and lets the user send an apply request for it. show puts the
 * caller's bundle into the intent. Every onResume sends proj_id, prcs_id, flow_prcs, run_id and
 * ptype from those extras, parses the JSON reply into model, and fills the text views and the
 * inherited attachment list. The apply button sends a second request built from the ids inside the
 * loaded model plus ptype from the intent. The server reply or error text is shown as a short
 * toast. model is the state both paths share, so the button does nothing until a load has
 * succeeded.
 */
package com.tz.tzresource.activity.center;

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
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.ECProjectItemModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class AnnouncementGjActivity extends BaseDownLoadActivity implements View.OnClickListener {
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


    private String id;
    /**
     * Null until the first successful reply and replaced on each later one, so it always reflects
     * the most recent load that parsed.
     */
    private ECProjectItemModel model;

    /**
     * The bundle should carry proj_id, prcs_id, flow_prcs, run_id and ptype; Bundle.getString
     * returns null for any key that is absent.
     */
    public static void show(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AnnouncementGjActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Loading here instead of at creation fetches the item again each time the screen comes
        // back to the foreground, so the details are refreshed after returning from another
        // screen.
        super.onResume();
        EasyHttp.get(ApiConfig.GET_PUBLISH_ITEM_INFO)
                .params("proj_id", getIntent().getExtras().getString("proj_id"))
                .params("prcs_id", getIntent().getExtras().getString("prcs_id"))
                .params("flow_prcs", getIntent().getExtras().getString("flow_prcs"))
                .params("run_id", getIntent().getExtras().getString("run_id"))
                .params("ptype", getIntent().getExtras().getString("ptype"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed load only shows the message; model keeps any earlier value, so
                        // the button can still act on the last item that loaded.
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken subclass keeps the full target type for the
                        // parser. If readFromJson returns null, setViewData leaves the views as
                        // they were.
                        model = JsonHelp.readFromJson(s, new TypeToken<ECProjectItemModel>() {
                        }.getType());
                        setViewData();
                    }
                });
    }

    private void setViewData() {
        // The early return keeps the views untouched when nothing has been parsed. Note the
        // mapping: codeTv shows file_num, the survey view shows proj_profile, and contacts shows
        // agent_leader.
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
        // fileAdapter comes from BaseDownLoadActivity; the attachments are handed to it so they
        // show in the inherited download list.
        fileAdapter.setListAll(model.getAttach());
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void onClick(View v) {
        // Item info not loaded yet
        if (model == null) return;
        // The ids come from the loaded model rather than from the intent; only ptype is still read
        // from the extras.
        EasyHttp.get(ApiConfig.GJ_PUBLISH)
                .params("proj_id", model.getProj_id())
                .params("prcs_id", model.getPrcs_id())
                .params("flow_prcs", model.getFlow_prcs())
                .params("run_id", model.getRun_id())
                .params("ptype", getIntent().getExtras().getString("ptype"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw response body is shown directly as the toast text.
                        TToast.showShort(mContext, s);
                    }
                });
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id the binder requires, or binding throws.
        return R.layout.activity_announcement_gj;
    }

}
