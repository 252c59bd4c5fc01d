/*
 * Lists site appointments by project name and booked time, and opens the appointment detail screen
 * with the row's identifiers and the adapter's type.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.center.SiteLayoutDetailActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.SiteAppointListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SiteLayoutAdapter extends BaseRecycleViewStatusAdapter<SiteAppointListModel.DataBean> {
    /**
     * Starts at 0 in the constructor and can be changed through setType. It is read when a row is
     * tapped, so a later setType affects the next tap even on rows bound before.
     */
    private int type;

    public SiteLayoutAdapter(Context context) {
        super(context, R.layout.item_site_layout);
        type = 0;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, SiteAppointListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getProj_name());
        holder.setText(R.id.tv_time, "预约时间：" + item.getOpen_time());
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final SiteAppointListModel.DataBean item) {
        super.setListener(holder, position, item);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives type plus four ids under the keys id, id_one, id_two
                // and id_three. Those keys must match what SiteLayoutDetailActivity reads.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("id", item.getProj_id());
                bundle.putString("id_one", item.getPrcs_id());
                bundle.putString("id_two", item.getFlow_prcs());
                bundle.putString("id_three", item.getRun_id());
                SiteLayoutDetailActivity.show(mContext, bundle);
            }
        });
    }
}
