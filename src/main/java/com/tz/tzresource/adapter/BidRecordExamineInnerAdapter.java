/*
 * Fills a single reviewer opinion row with auditor name, audit time and a state icon on a rounded
 * white panel.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.model.KeepRecordOpinModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * RecyclerView form of the opinion row. Unlike BidRecordExamineInnerListAdapter, it never fills or
 * hides tv_reason.
 */
public class BidRecordExamineInnerAdapter extends HelperRecyclerViewAdapter<KeepRecordOpinModel> {

    public BidRecordExamineInnerAdapter(Context context) {
        super(context, R.layout.item_bid_record_examine_inner);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, KeepRecordOpinModel item) {
        holder.setText(R.id.tv_name, item.getAudituser());
        holder.setText(R.id.tv_time, item.getAudittime());
        // The white background with radius 6 is reapplied to rl_right on every bind.
        XSelector.shapeSelector()
                .radius(6)
                .defaultBgColor(android.R.color.white)
                .into(holder.getView(R.id.rl_right));
        // State "0" gets the beian_icon_xqyijian_gang icon and any other value gets
        // beian_icon_xqyijian_gou, the same mapping BidRecordExamineInnerListAdapter uses.
        if (item.getState().equals("0")) {
            holder.setImageResource(R.id.img_state, R.mipmap.beian_icon_xqyijian_gang);
        } else {
            holder.setImageResource(R.id.img_state, R.mipmap.beian_icon_xqyijian_gou);
        }
    }
}
