/*
 * Backs a vertical list of text tabs in which one position is highlighted. Rows are inflated once
 * and then reused through a holder stored in the view's tag. Each bind restyles the row by
 * checking whether its position equals the stored check index. Calling setCheckIndex changes that
 * index and asks the list to rebind, so the old tab and the new tab repaint together.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tz.tzresource.R;

public class VerticalTabListAdapter extends BaseAdapter {
    private Context context;
    private String[] datas;
    private LayoutInflater inflater;
    /**
     * Selected position, starting at the first tab. Nothing bounds it, so a value outside
     * 0..length-1 leaves no row highlighted.
     */
    private int checkIndex = 0;

    public VerticalTabListAdapter(Context context, String[] datas) {
        this.context = context;
        this.datas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public Object getItem(int position) {
        return datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vertical_tab_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.leftImg = (ImageView) convertView.findViewById(R.id.img_left);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv.setText(datas[position]);
        // Both branches set the marker, the background and the text colour, because a recycled row
        // may still carry the other state. For example, a row reused from the selected tab would
        // otherwise keep its visible marker.
        if (checkIndex == position) {
            viewHolder.leftImg.setVisibility(View.VISIBLE);
            viewHolder.tv.setBackgroundColor(Color.parseColor("#f2f4f5"));
            viewHolder.tv.setTextColor(Color.parseColor("#4DA6FF"));
        } else {
            viewHolder.leftImg.setVisibility(View.GONE);
            viewHolder.tv.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.tv.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
    static class ViewHolder {
        ImageView leftImg;
        TextView tv;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }

    public int getCheckIndex() {
        return checkIndex;
    }
}
