/*
 * Binds engineering-project announcement rows to a card layout in one of two modes chosen by the
 * type field. In mode 0, HelperBindData shows the code, the deadline, a status pill and a remark
 * tag, and setShape styles the pill by its exact text. Any other mode hides those views and shows
 * only the title and publish date. setListener reads the same field when a row is tapped. Mode 0
 * opens the project detail screen with the item's id; any other mode opens the web detail screen
 * with its lid.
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
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.PubAmmouncePageModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class EngineerBuildAdapter extends BaseRecycleViewStatusAdapter<PubAmmouncePageModel.PubAmmounceModel> {
    /**
     * Read both at bind time and inside each click listener, so a change also alters where rows
     * already on screen navigate.
     */
    private int type = 0;//0-显示备案号、状态和截止日期  其他-只显示标题和发布时间

    public EngineerBuildAdapter(Context context) {
        super(context, R.layout.item_engineer_build_list);
    }

    /**
     * Does not refresh the list; rows only take the new layout once the adapter is notified and
     * rebinds them.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, PubAmmouncePageModel.PubAmmounceModel item) {
        // Both branches set all four visibilities, because a recycled holder may still carry the
        // other mode's state.
        if (0 == type) {
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.tv_remark, true);
            helper.setVisible(R.id.tv_code, true);
            helper.setVisible(R.id.tv_end_time, true);
            // Only mode 0 calls setShape, since it needs the bid-letter flag and status that the
            // other mode hides.
            setShape(helper, position, item);
            helper.setText(R.id.tv_code, "备案号：" + item.getProj_code());
            helper.setText(R.id.tv_end_time, "投标截止日期：" + item.getBid_endtime());
            helper.setText(R.id.tv_name, item.getProj_name());
            helper.setText(R.id.tv_start_time, "发布时间：" + item.getPublish_time());
        } else {
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.tv_remark, false);
            helper.setVisible(R.id.tv_code, false);
            helper.setVisible(R.id.tv_end_time, false);
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_start_time, "发布时间：" + item.getPublishdate());
        }
        // The white rounded card background is applied in every mode, after the mode-specific
        // fields.
        RelativeLayout rl = helper.getView(R.id.rl_content);
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rl);
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, PubAmmouncePageModel.PubAmmounceModel item) {
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Decided at tap time from the current type, not from the type when the row was
                // bound.
                if (type == 0) {
                    intent = new Intent(mContext, EngineerBuildDetailActivity.class);
                    intent.putExtra("id", item.getId());
                } else {
                    intent = new Intent(mContext, DetailWebActivity.class);
                    // The web mode passes lid rather than id, plus a "type" extra of 1.
                    intent.putExtra("id", item.getLid());
                    intent.putExtra("type", 1);
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the remark tag only when the bid-letter flag equals "1", and gives it an outlined
     * border. Then it writes the status text and picks the text and background colours by matching
     * that text against three fixed strings.
     */
    private void setShape(HelperRecyclerViewHolder helper, int position, PubAmmouncePageModel.PubAmmounceModel item) {
        TextView tvRemark = helper.getView(R.id.tv_remark);
        if (item.getIs_bid_letter().equals("1")) {
            tvRemark.setVisibility(View.VISIBLE);
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF").strokeWidth(1).radius(8).into(tvRemark);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        String statusTxt = item.getStatus();
        tvStatus.setText(statusTxt);
        // Matching is exact, so a status outside these three cases is shown with no colour change;
        // radius 40 gives the pill shape.
        switch (statusTxt) {
            case "未开始":
                tvStatus.setTextColor(Color.parseColor("#36B383"));
                XSelector.shapeSelector().defaultBgColor("#EBFFF5").radius(40).into(tvStatus);
                break;
            case "报名中":
                tvStatus.setTextColor(Color.parseColor("#E65C5C"));
                XSelector.shapeSelector().defaultBgColor("#FFF3F3").radius(40).into(tvStatus);
                break;
            case "报名结束":
                tvStatus.setTextColor(Color.parseColor("#4DA6FF"));
                XSelector.shapeSelector().defaultBgColor("#194DA6FF").radius(40).into(tvStatus);
                break;
        }
    }
}
