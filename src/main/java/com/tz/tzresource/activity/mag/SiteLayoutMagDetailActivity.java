/*
 * Shows one site-layout project and lets the user book a time for it. The launching bundle carries
 * four ids (id, id_one, id_two, id_three), which are sent as proj_id, prcs_id, flow_prcs and
 * run_id. They go out both when onResume fetches the project details and when reservations sends
 * the chosen time. The apply button opens a bottom time picker built once in initWidget, and
 * confirming a time sends the booking request. The server's message is shown when ErrorCheckHelp
 * accepts the reply.
 */
package com.tz.tzresource.activity.mag;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.tz.tzresource.R;
import com.tz.tzresource.api.ApiConfig;
import com.tz.tzresource.api.ErrorCheckHelp;
import com.tz.tzresource.base.BaseDownLoadActivity;
import com.tz.tzresource.model.ECProjectItemModel;
import com.tz.tzresource.model.ResponseModel;
import com.tz.tzresource.util.JsonHelp;
import com.tz.tzresource.util.TToast;
import com.tz.tzresource.util.TimeUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Date;

/**
 * 现场布置管理 预约
 * list --> 此页面
 */
public class SiteLayoutMagDetailActivity extends BaseDownLoadActivity implements View.OnClickListener {
    @Bind(R.id.tv_proj_name)
    TextView projNameTv;
    @Bind(R.id.tv_code)
    TextView codeTv;
    @Bind(R.id.tv_bid_name)
    TextView bidNameTv;
    @Bind(R.id.tv_proj_addr)
    TextView projAddrTv;
    @Bind(R.id.tv_contacts)
    TextView contactsTv;
    @Bind(R.id.tv_contact_number)
    TextView contactNumberTv;
    @Bind(R.id.btn_apply)
    Button okTv;

    /**
     * Built once in initTimePicker and reused for every click, so onClick depends on initWidget
     * having run first.
     */
    private TimePickerView timePickerView;

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs in onResume, so the details and attachments are loaded again each time
        // the screen returns to the foreground. getExtras() must be non-null, so the activity has
        // to be started with a bundle, as show does.
        EasyHttp.get(ApiConfig.GET_SITE_APPOINT_INFO)
                .params("proj_id", getIntent().getExtras().getString("id"))//项目ID
                .params("prcs_id", getIntent().getExtras().getString("id_one"))
                .params("flow_prcs", getIntent().getExtras().getString("id_two"))
                .params("run_id", getIntent().getExtras().getString("id_three"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed fetch only shows a toast, and the views keep whatever text they
                        // already had.
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed straight into ECProjectItemModel, unlike the booking
                        // reply, which is wrapped in ResponseModel.
                        ECProjectItemModel model = JsonHelp.readFromJson(s, new TypeToken<ECProjectItemModel>() {
                        }.getType());
                        setViewData(model);
                    }
                });
    }

    /**
     * 显示数据
     */
    private void setViewData(ECProjectItemModel model) {
        projNameTv.setText(model.getProj_name());
        codeTv.setText(model.getFile_num());
        bidNameTv.setText(model.getSname());
        projAddrTv.setText(model.getAgent_name());
        contactsTv.setText(model.getAgent_leader());
        contactNumberTv.setText(model.getAgent_contact_mphone());

        // Hands the model's attachments to fileAdapter, which this class inherits from
        // BaseDownLoadActivity, for the attachment list.
        fileAdapter.setListAll(model.getAttach());
    }

    /**
     * The bundle must contain id, id_one, id_two and id_three, because both requests read these
     * keys.
     */
    public static void show(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, SiteLayoutMagDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initTimePicker();
    }

    private void initTimePicker() {
        // setType enables year, month, day, hour and minute and leaves out seconds. Confirming a
        // time calls reservations right away, with no second confirmation step.
        timePickerView = new TimePickerBuilder(SiteLayoutMagDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                reservations(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间")
                .setTitleColor(getResources().getColor(R.color.main_txt_one))
                .setTitleSize(16)
                .setSubCalSize(14)
                .setSubmitColor(getResources().getColor(R.color.main_blue))
                .setCancelColor(getResources().getColor(R.color.main_blue))
                .setTextColorCenter(getResources().getColor(R.color.main_txt_one))
                .setTextColorOut(getResources().getColor(R.color.main_txt_color_9))
                .setContentTextSize(16)
                .setTitleBgColor(getResources().getColor(android.R.color.white))
                .isDialog(true)
                .build();
        // In dialog mode the picker sits inside a Dialog. Its container is stretched to full width
        // and pinned to the bottom, and its window gets a slide animation and bottom gravity, so
        // the picker appears as a bottom sheet. The null checks skip this styling when there is no
        // dialog or no window.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 预约
     */
    private void reservations(Date date) {
        // Sends the same four ids as the details fetch, plus appointdate, which
        // TimeUtil.getReservationsTime formats from the picked Date.
        EasyHttp.get(ApiConfig.APPOINT_SITE)
                .params("proj_id", getIntent().getExtras().getString("id"))//项目ID
                .params("prcs_id", getIntent().getExtras().getString("id_one"))
                .params("flow_prcs", getIntent().getExtras().getString("id_two"))
                .params("run_id", getIntent().getExtras().getString("id_three"))
                .params("appointdate", TimeUtil.getReservationsTime(date))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        TToast.showShort(mContext, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        ResponseModel<String> responseModel = JsonHelp.readFromJson(s, new TypeToken<ResponseModel<String>>() {
                        }.getType());
                        // The server message is toasted only when ErrorCheckHelp.isOk accepts the
                        // response; any other outcome is left to that helper, which is given the
                        // decor view. The shown details are not reloaded after a booking.
                        if (ErrorCheckHelp.isOk(mContext, responseModel, getWindow().getDecorView())) {
                            TToast.showShort(mContext, responseModel.getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.btn_apply)
    @Override
    public void onClick(View v) {
        timeSelector();
    }

    /**
     * 时间选择器
     */
    private void timeSelector() {
        timePickerView.show();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_site_layout_mag_detail;
    }
}
