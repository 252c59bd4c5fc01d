/*
 * Stand-in for the zhouyou recyclerview helpers (com.zhouyou:easyrecyclerview, not served here): a
 * RecyclerView adapter over a list of items, with one or more item layouts (checkLayout picks the index
 * of the layout for an item); subclasses bind each item in HelperBindData and setListener.
 */
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class HelperRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {
    protected Context mContext;
    protected final List<T> mList = new ArrayList<>();
    private final int[] layoutIds;

    public HelperRecyclerViewAdapter(Context context, int... layoutIds) {
        this.mContext = context;
        this.layoutIds = layoutIds;
    }

    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    protected void setListener(HelperRecyclerViewHolder viewHolder, int position, T item) {
    }

    /**
     * The index, among the constructor's layouts, of the layout for this item.
     */
    public int checkLayout(T item, int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return checkLayout(mList.get(position), position);
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HelperRecyclerViewHolder(LayoutInflater.from(mContext).inflate(layoutIds[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        T item = mList.get(position);
        HelperBindData(holder, position, item);
        setListener(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the items (null: none).
     */
    public void setListAll(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItemsToLast(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = mList.size();
            mList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }
}
