/*
 * Lists statute articles by title and publish date, and opens the web detail screen for the tapped
 * article's lid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class StatutesAdapter extends BaseRecycleViewStatusAdapter<CmsListModel.DataBean> {
    public StatutesAdapter(Context context) {
        super(context, R.layout.item_statute_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CmsListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishdate());
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final CmsListModel.DataBean item) {
        // As in ServiceGuideFlowAdapter, super.setListener is not called before the tap handler is
        // set.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWebActivity.show(mContext,item.getLid());
            }
        });
    }
}
