/*
 * Shows one row per review step, with the step name and a nested SimulateListView listing that
 * step's opinions.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.tz.tzresource.model.KeepProjectItemModel;
import com.tz.tzresource.view.SimulateListView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class BidRecordExamineAdapter extends HelperRecyclerViewAdapter<KeepProjectItemModel.OpinionsBean> {
    public BidRecordExamineAdapter(Context context) {
        super(context, R.layout.item_bid_record_examine);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, KeepProjectItemModel.OpinionsBean item) {
        holder.setText(R.id.tv_mag_name, item.getStepname());

        SimulateListView simulateListView = holder.getView(R.id.recyclerView_inner);
        // A fresh BidRecordExamineInnerListAdapter is built from item.getData() on every bind, so
        // a recycled row never keeps the previous step's opinions.
        BidRecordExamineInnerListAdapter innerAdapter = new BidRecordExamineInnerListAdapter(mContext, item.getData());
        simulateListView.setAdapter(innerAdapter);
    }
}
