/*
 * Fills bid list rows with project name, room and opening time, taking the room from getRoomname
 * on tab 0 and from getName on any other tab.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsBidPageDataModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class BidCommonAdapter extends BaseRecycleViewStatusAdapter<CmsBidPageDataModel.DataBean> {
    public BidCommonAdapter(Context context) {
        super(context, R.layout.item_bid_common_list);
    }

    /**
     * Chooses the room getter; stays 0 until setTabIndex is called, and rows already bound change
     * only when they are rebound.
     */
    private int tabIndex;

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CmsBidPageDataModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getProj_name());
        if (tabIndex == 0) {
            holder.setText(R.id.tv_bid_room, "标室：" + item.getRoomname());
        } else {
            holder.setText(R.id.tv_bid_room, "标室：" + item.getName());
        }
        holder.setText(R.id.tv_time, item.getOpen_time());
    }
}
