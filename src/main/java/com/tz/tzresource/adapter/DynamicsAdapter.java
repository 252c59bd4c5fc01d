/*
 * Lists news items by title and publish date, opening DetailWebActivity with the item's lid when a
 * row is tapped.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class DynamicsAdapter extends BaseRecycleViewStatusAdapter<CmsListModel.DataBean> {
    public DynamicsAdapter(Context context) {
        super(context, R.layout.item_dynamics_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CmsListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishdate());
    }


    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final CmsListModel.DataBean item) {
        // The listener captures this bind's item and is replaced on each bind, so a recycled row
        // always opens the entry it currently shows.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWebActivity.show(mContext, item.getLid());
            }
        });
    }
}
