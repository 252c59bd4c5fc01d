/*
 * Binds announcement rows and opens a detail screen on tap, with tabPosition choosing both which
 * getters fill the row and which of three activities opens. Tab 0 reads getProje_name, getFile_num
 * and getOpen_time, while any other tab reads getProj_name, getProj_code and getCreate_time. The
 * click handler builds a Bundle of four workflow ids plus a ptype derived from index, then hands
 * it to the activity for the current tab. Both fields are set from outside and read at bind or tap
 * time, so they should be set before the list is shown.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.center.AnnouncementCqActivity;
import com.tz.tzresource.activity.center.AnnouncementGjActivity;
import com.tz.tzresource.activity.center.AnnouncementZcActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.PublishListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class AnnouncementAdapter extends BaseRecycleViewStatusAdapter<PublishListModel.DataBean> {
    public AnnouncementAdapter(Context context) {
        super(context, R.layout.item_announcement);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, PublishListModel.DataBean item) {
        // Gives the row container a white background with corner radius 4, reapplied on every
        // bind.
        XSelector.shapeSelector()
                .defaultBgColor("#ffffff")
                .radius(4)
                .into(holder.getView(R.id.rl_content));

        if (tabPosition == 0) {
            holder.setText(R.id.tv_name, item.getProje_name());
        } else {
            holder.setText(R.id.tv_name, item.getProj_name());
        }

        if (tabPosition == 0) {
            holder.setText(R.id.tv_code, "备案号：" + item.getFile_num());
        } else {
            holder.setText(R.id.tv_code, "备案号：" + item.getProj_code());
        }

        if (tabPosition == 0) {
            holder.setText(R.id.tv_time, "开标时间：" + item.getOpen_time());
        } else {
            holder.setText(R.id.tv_time, "开标时间：" + item.getCreate_time());
        }

        TextView tvStatus = holder.getView(R.id.tv_status);
        // State "0" shows the pending label in blue on a light blue pill; any other state value
        // shows the published label in red on a pale red pill.
        if (item.getState().equals("0")) {
            tvStatus.setText("待发布");
            tvStatus.setTextColor(Color.parseColor("#4DA6FF"));
            XSelector.shapeSelector()
                    .defaultBgColor("#194DA6FF")
                    .radius(40)
                    .into(tvStatus);
        } else {
            tvStatus.setText("已发布");
            tvStatus.setTextColor(Color.parseColor("#E65C5C"));
            XSelector.shapeSelector()
                    .defaultBgColor("#FFF3F3")
                    .radius(40)
                    .into(tvStatus);
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, PublishListModel.DataBean item) {
        super.setListener(holder, position, item);
        // A new row listener is set on each bind; tabPosition and index are read when the row is
        // tapped, not when the listener is set, so their latest values decide the target.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("proj_id", item.getProj_id());
                bundle.putString("prcs_id", item.getPrcs_id());
                bundle.putString("flow_prcs", item.getFlow_prcs());
                bundle.putString("run_id", item.getRun_id());
                // Only tab positions 0, 1 and 2 open a screen; any other value builds the bundle
                // and then does nothing.
                if (tabPosition == 0) {
                    // index maps to ptype by position: 0 gives "1", 1 gives "2", 2 gives "3" and 3
                    // gives "5", so "4" is never produced; any other index leaves ptype out of the
                    // bundle.
                    switch (index) {
                        case 0:
                            bundle.putString("ptype", "1");
                            break;
                        case 1:
                            bundle.putString("ptype", "2");
                            break;
                        case 2:
                            bundle.putString("ptype", "3");
                            break;
                        case 3:
                            bundle.putString("ptype", "5");
                            break;
                        default:
                            break;
                    }
                    AnnouncementGjActivity.show(mContext, bundle);
                } else if (tabPosition == 1) {
                    // Tabs 1 and 2 only map index 0 and 1; index 2 or more opens the activity
                    // without a ptype.
                    switch (index) {
                        case 0:
                            bundle.putString("ptype", "1");
                            break;
                        case 1:
                            bundle.putString("ptype", "2");
                            break;
                        default:
                            break;
                    }
                    AnnouncementZcActivity.show(mContext, bundle);
                } else if (tabPosition == 2) {
                    switch (index) {
                        case 0:
                            bundle.putString("ptype", "1");
                            break;
                        case 1:
                            bundle.putString("ptype", "2");
                            break;
                        default:
                            break;
                    }
                    AnnouncementCqActivity.show(mContext, bundle);
                }

            }
        });
    }

    /**
     * Selects the field mapping and the target activity; stays 0 until setTabPosition is called.
     */
    private int tabPosition;

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    /**
     * Sub-selection within the tab, turned into ptype on tap; stays 0 until setIndex is called.
     */
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }
}
