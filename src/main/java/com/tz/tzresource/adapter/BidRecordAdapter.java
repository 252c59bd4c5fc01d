/*
 * Lists filing records by project name and submit time, and opens BidRecordDetailActivity when a
 * row is tapped. The type set through setType is read at tap time and passed along in the bundle.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.BidRecordDetailActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.KeepRecordListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class BidRecordAdapter extends BaseRecycleViewStatusAdapter<KeepRecordListModel.DataBean> {
    public BidRecordAdapter(Context context) {
        super(context, R.layout.item_bid_record);
    }

    /**
     * Forwarded unchanged as the "type" extra; stays 0 unless setType is called.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, KeepRecordListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getProj_name());
        holder.setText(R.id.tv_time, "提交时间：" + item.getCreate_time());
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, KeepRecordListModel.DataBean item) {
        super.setListener(holder, position, item);
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the project id as "id" and the run id as "id_three", while
                // "id_one" and "id_two" always hold the fixed strings "1" and "2", whatever the
                // row.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("id", item.getProj_id());
                bundle.putString("id_one", "1");
                bundle.putString("id_two", "2");
                bundle.putString("id_three", item.getRun_id());
                BidRecordDetailActivity.show(mContext, bundle);
            }
        });
    }
}
