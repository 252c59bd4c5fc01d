/*
 * Inflates one item_site_list row per Integer in the list and binds nothing into it.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class SiteAdapter extends HelperRecyclerViewAdapter<Integer> {
    public SiteAdapter(Context context) {
        super(context, R.layout.item_site_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, Integer item) {

    }
}
