/*
 * Shows one Zc announcement item and sends a registration request for it. The caller's bundle
 * travels in the intent. Each onResume requests the item with the five ids from those extras,
 * stores the parsed DProjectItemModel in model, and fills the text views and the inherited
 * attachment list. The registration button reuses the ids from that stored model plus ptype from
 * the intent, and shows the reply or error as a short toast. Until a load succeeds, model stays
 * null and the button does nothing.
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
import com.tz.tzresource.model.DProjectItemModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class AnnouncementZcActivity extends BaseDownLoadActivity implements View.OnClickListener {

    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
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
     * Set only from a successful reply, which onClick depends on; setViewData receives it as a
     * parameter and does not read this field.
     */
    private DProjectItemModel model;

    /**
     * The bundle should hold proj_id, prcs_id, flow_prcs, run_id and ptype, since both requests
     * read them from the intent extras.
     */
    public static void show(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AnnouncementZcActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Fetching on every resume rather than once at creation refreshes the details whenever the
        // screen comes back into view.
        super.onResume();
        EasyHttp.get(ApiConfig.ZC_GET_PUBLISH_ITEM_INFO)
                .params("proj_id", getIntent().getExtras().getString("proj_id"))
                .params("prcs_id", getIntent().getExtras().getString("prcs_id"))
                .params("flow_prcs", getIntent().getExtras().getString("flow_prcs"))
                .params("run_id", getIntent().getExtras().getString("run_id"))
                .params("ptype", getIntent().getExtras().getString("ptype"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure model keeps its previous value and the views keep their old
                        // text.
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken keeps the full type for the parser. Because the
                        // result is also stored in the field, a later click can use these ids.
                        model = JsonHelp.readFromJson(s, new TypeToken<DProjectItemModel>() {
                        }.getType());
                        setViewData(model);
                    }
                });
    }

    private void setViewData(DProjectItemModel model) {
        // Guard for an empty parse. Note the mapping: codeTv shows proj_code, contacts shows
        // hdl_man, and the phone view shows hld_man_phone.
        if (model == null) return;
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getProj_code());
        contactsTv.setText(model.getHdl_man());
        contactNumberTv.setText(model.getHld_man_phone());
        registrationStartTimeTv.setText(model.getReg_stime());
        registrationEndTimeTv.setText(model.getReg_etime());
        endTimeTv.setText(model.getQuestion_end_time());
        baoTimeTv.setText(model.getBond_end_time());
        // The attachments are passed to the download list adapter inherited from
        // BaseDownLoadActivity.
        fileAdapter.setListAll(model.getAttach());
    }

    @OnClick(R.id.btn_registration)
    @Override
    public void onClick(View v) {
        // Item info not loaded yet
        if (model == null) return;
        // The ids come from the loaded model, not the intent; only ptype is taken from the extras.
        EasyHttp.get(ApiConfig.ZC_PUBLISH)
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
                        // The raw response body becomes the toast text as is.
                        TToast.showShort(mContext, s);
                    }
                });
    }

    @Override
    protected int getContentView() {
        // This layout needs every id the binder looks up.
        return R.layout.activity_announcement_zc;
    }

}
