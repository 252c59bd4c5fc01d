/*
 * Stand-in for the zhouyou recyclerview helpers (com.zhouyou:easyrecyclerview, not served here): a
 * HelperRecyclerViewAdapter that shows, instead of its items, one view for the loading, empty or error
 * state; the subclass supplies those views.
 */
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class HelperStateRecyclerViewAdapter<T> extends HelperRecyclerViewAdapter<T> {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private int state = STATE_NORMAL;

    public HelperStateRecyclerViewAdapter(Context context, int... layoutIds) {
        super(context, layoutIds);
    }

    public abstract View getEmptyView(ViewGroup parent);

    public abstract View getErrorView(ViewGroup parent);

    public abstract View getLoadingView(ViewGroup parent);

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Shows the items, or the empty view when there are none (also after addItemsToLast in another state).
     */
    @Override
    public void setListAll(List<T> list) {
        state = list == null || list.isEmpty() ? STATE_EMPTY : STATE_NORMAL;
        super.setListAll(list);
    }

    @Override
    public void addItemsToLast(List<T> list) {
        if (state == STATE_NORMAL) {
            super.addItemsToLast(list);
            return;
        }
        if (list != null) {
            mList.addAll(list);
        }
        setState(mList.isEmpty() ? STATE_EMPTY : STATE_NORMAL);
    }

    @Override
    public int getItemCount() {
        return state == STATE_NORMAL ? super.getItemCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return state == STATE_NORMAL ? super.getItemViewType(position) : -state;
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View view = viewType == -STATE_LOADING ? getLoadingView(parent)
                : viewType == -STATE_EMPTY ? getEmptyView(parent) : getErrorView(parent);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new HelperRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, int position) {
        if (state == STATE_NORMAL) {
            super.onBindViewHolder(holder, position);
        }
    }
}
