/*
 * Lists site appointments for the management side by project name only. A tap opens the management
 * detail screen with the row's four identifiers.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.mag.SiteLayoutMagDetailActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.SiteAppointListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SiteLayoutMagAdapter extends BaseRecycleViewStatusAdapter<SiteAppointListModel.DataBean> {
    public SiteLayoutMagAdapter(Context context) {
        super(context, R.layout.item_site_layout_mag);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, SiteAppointListModel.DataBean item) {
        holder.setText(R.id.tv_title,item.getProj_name());
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final SiteAppointListModel.DataBean item) {
        super.setListener(holder, position, item);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same four keys as SiteLayoutAdapter but adds no type entry.
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProj_id());
                bundle.putString("id_one", item.getPrcs_id());
                bundle.putString("id_two", item.getFlow_prcs());
                bundle.putString("id_three", item.getRun_id());
                SiteLayoutMagDetailActivity.show(mContext, bundle);
            }
        });

    }
}
