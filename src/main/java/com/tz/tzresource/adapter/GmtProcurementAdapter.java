/*
 * Binds procurement announcement rows in two modes set by type. Mode 0 shows the project name,
 * registration and deadline times, the procurement code and a coloured status pill from the kinds
 * field. Mode 1 shows only the title and publish date. setShape runs first on every bind and
 * returns early in mode 1, where HelperBindData hides the status view. Taps read type at click
 * time: mode 0 opens the procurement detail screen by id, and other modes open the web detail
 * screen by lid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.PubAmmounceZCPageModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class GmtProcurementAdapter extends BaseRecycleViewStatusAdapter<PubAmmounceZCPageModel.PubAmmounceZCModel> {
    private int type = 0;//0-显示采购编码、状态和截止时间  1-只显示标题和发布时间

    public GmtProcurementAdapter(Context context) {
        super(context, R.layout.item_gmt_procurement_list);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, PubAmmounceZCPageModel.PubAmmounceZCModel item) {
        // setShape runs before the mode branch; in mode 1 it returns before touching the status
        // text.
        setShape(helper, position, item);
        RelativeLayout rl = helper.getView(R.id.rl_content);
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rl);
        if (0 == type) {
            helper.setText(R.id.tv_name, item.getProj_name());
            helper.setText(R.id.tv_apply_time, "报名时间：" + item.getBid_start_date());
            helper.setText(R.id.tv_end_time, "截止时间：" + item.getBid_end_date());
            helper.setText(R.id.tv_code, "采购编码：" + item.getProj_code());

            helper.setVisible(R.id.tv_code, true);
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.tv_end_time, true);
        } else if (1 == type) {
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_apply_time, "发布时间：" + item.getPublishdate());

            helper.setVisible(R.id.tv_code, false);
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.tv_end_time, false);
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, PubAmmounceZCPageModel.PubAmmounceZCModel item) {
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The click test is only type == 0, so every non-zero mode goes to the web screen.
                // Unlike EngineerBuildAdapter, no "type" extra is added.
                if (type == 0) {
                    intent = new Intent(mContext, GmtProcurementDetailActivity.class);
                    intent.putExtra("id", item.getId());
                } else {
                    intent = new Intent(mContext, DetailWebActivity.class);
                    intent.putExtra("id", item.getLid());

                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * In mode 0 this takes the status from getKinds, then colours tv_status by matching it against
     * three fixed strings. Text that matches none of them is shown without a colour change.
     */
    private void setShape(HelperRecyclerViewHolder helper, int position, PubAmmounceZCPageModel.PubAmmounceZCModel item) {
        TextView tvStatus = helper.getView(R.id.tv_status);
        String statusTxt = null;
        if (0 == type) {
            statusTxt = item.getKinds();
        } else if (1 == type) {
            return;
        }
        tvStatus.setText(statusTxt);
        switch (statusTxt) {
            case "未开始":
                tvStatus.setTextColor(Color.parseColor("#36B383"));
                XSelector.shapeSelector().defaultBgColor("#EBFFF5").radius(40).into(tvStatus);
                break;
            case "正在进行":
                tvStatus.setTextColor(Color.parseColor("#E65C5C"));
                XSelector.shapeSelector().defaultBgColor("#FFF3F3").radius(40).into(tvStatus);
                break;
            case "已结束":
                tvStatus.setTextColor(Color.parseColor("#4DA6FF"));
                XSelector.shapeSelector().defaultBgColor("#194DA6FF").radius(40).into(tvStatus);
                break;
        }
    }
}
