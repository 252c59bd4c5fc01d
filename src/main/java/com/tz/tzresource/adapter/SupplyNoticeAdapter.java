/*
 * Lists supplementary notices with project name, publish time and bid deadline. A tap routes to
 * one of three detail screens picked by the type given at construction. The type cannot change
 * afterwards, so one adapter instance always serves a single category.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECBcFileListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SupplyNoticeAdapter extends BaseRecycleViewStatusAdapter<ECBcFileListModel.DataBean> {
    /**
     * Set only in the constructor, with no setter.
     */
    private int type;

    public SupplyNoticeAdapter(Context context, int type) {
        super(context, R.layout.item_supply_notice);
        this.type = type;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ECBcFileListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getProj_name());
        holder.setText(R.id.tv_apply_time, "发布时间：" + item.getPublish_time());
        holder.setText(R.id.tv_bid_time, "投标截止时间：" + item.getReg_etime());

    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final ECBcFileListModel.DataBean item) {
        super.setListener(holder, position, item);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 both pass proj_id, to the engineering and procurement screens.
                // Type 2 passes sid to the property-deal screen instead. Any other type leaves the
                // tap with no effect.
                if (type == 0) {
                    EngineerBuildDetailActivity.show(mContext, item.getProj_id());
                } else if (type == 1) {
                    GmtProcurementDetailActivity.show(mContext, item.getProj_id());
                } else if (type == 2) {
                    PropertyDealDetailOAcivity.show(mContext, item.getSid());
                }
            }
        });

    }
}
