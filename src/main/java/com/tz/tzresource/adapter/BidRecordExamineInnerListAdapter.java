/*
 * Serves a list of reviewer opinions through the BaseAdapter contract, so it can feed a list-style
 * view such as SimulateListView. getCount and getItem read straight from the list given to the
 * constructor. getView inflates or reuses a row and caches its views in a ViewHolder tag. It then
 * fills the name, time, state icon and an optional return reason.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.model.KeepRecordOpinModel;

import java.util.List;

public class BidRecordExamineInnerListAdapter extends BaseAdapter {


    /**
     * Holds the reference passed in; there is no method to replace it, so new data needs a new
     * adapter.
     */
    private List<KeepRecordOpinModel> list;
    private Context context;
    private LayoutInflater inflater;

    public BidRecordExamineInnerListAdapter(Context context, List<KeepRecordOpinModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the opinion if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and looked up; a recycled convertView supplies its views
        // through the ViewHolder in its tag, skipping findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bid_record_examine_inner, null);
            holder = new ViewHolder();
            holder.rightRl = (RelativeLayout) convertView.findViewById(R.id.rl_right);
            holder.stateImg = (ImageView) convertView.findViewById(R.id.img_state);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
            holder.reasonTv = (TextView) convertView.findViewById(R.id.tv_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        KeepRecordOpinModel model = list.get(position);

        XSelector.shapeSelector()
                .radius(6)
                .defaultBgColor(android.R.color.white)
                .into(holder.rightRl);
        holder.nameTv.setText(model.getAudituser());
        holder.timeTv.setText(model.getAudittime());
        // The reason line is shown only for state "0" with non-empty audit content. Every branch
        // sets its visibility explicitly, so a recycled row never shows a stale reason.
        if (model.getState().equals("0")) {
            holder.stateImg.setImageResource(R.mipmap.beian_icon_xqyijian_gang);
            if (!TextUtils.isEmpty(model.getAuditcontent())) {
                holder.reasonTv.setVisibility(View.VISIBLE);
                holder.reasonTv.setText("退回理由：" + model.getAuditcontent());
            } else {
                holder.reasonTv.setVisibility(View.GONE);
            }
        } else {
            holder.stateImg.setImageResource(R.mipmap.beian_icon_xqyijian_gou);
            holder.reasonTv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the five child views of a row, so they are looked up once per inflated view.
     */
    static class ViewHolder {
        RelativeLayout rightRl;
        ImageView stateImg;
        TextView nameTv;
        TextView timeTv;
        TextView reasonTv;
    }
}
