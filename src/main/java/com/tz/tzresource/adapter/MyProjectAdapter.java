/*
 * Shows each of the user's projects as one title row from proj_name; this class attaches no click
 * handler.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyProjectModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyProjectAdapter extends BaseRecycleViewStatusAdapter<ECMyProjectModel.DataBean> {
    public MyProjectAdapter(Context context) {
        super(context, R.layout.item_my_project);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ECMyProjectModel.DataBean item) {
        helper.setText(R.id.tv_title,item.getProj_name());
    }
}
