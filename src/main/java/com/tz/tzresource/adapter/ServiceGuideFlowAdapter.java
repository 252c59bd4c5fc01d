/*
 * Shows service-guide articles by title and date, and opens the web detail screen for the tapped
 * article.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ServiceGuideFlowAdapter extends BaseRecycleViewStatusAdapter<CmsListModel.DataBean> {
    public ServiceGuideFlowAdapter(Context context) {
        super(context, R.layout.item_service_guide_flow);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CmsListModel.DataBean item) {
        holder.setText(R.id.tv_content, item.getTitle());
        holder.setText(R.id.tv_time, item.getPublishdate());
    }
    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final CmsListModel.DataBean item) {
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DetailWebActivity.class);
                // The lid is put under the extra key "id", so DetailWebActivity has to read that
                // same key. StatutesAdapter reaches the same screen through DetailWebActivity.show
                // instead.
                intent.putExtra("id", item.getLid());
                mContext.startActivity(intent);
            }
        });
    }
}
