/*
 * Adapter for the scrolling notice list, where each row shows two titles taken from the same index
 * of two lists that are passed in together through setList. The row count follows firstList only,
 * so secondList must be at least as long, or getView throws IndexOutOfBoundsException.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tz.tzresource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页滚动公告，每次显示两条：firstList 与 secondList 中同一位置的标题
 */
public class HomeMarqueeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();

    public HomeMarqueeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list references and does not copy them; passing null makes getCount
     * throw.
     */
    public void setList(List<String> firstList, List<String> secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return firstList.size();
    }

    @Override
    public Object getItem(int position) {
        return firstList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is recycled; the two text views are looked up
            // again on every call instead of being cached.
            convertView = inflater.inflate(R.layout.item_home_marquee, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_first)).setText(firstList.get(position));
        ((TextView) convertView.findViewById(R.id.tv_second)).setText(secondList.get(position));
        return convertView;
    }
}
