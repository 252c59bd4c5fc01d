/*
 * Lists bid sections by name with a join button whose label and colors come from the item status.
 * A tap on that button is reported to an outside listener with the item's sid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.model.ECStepModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class BidsSelectorAdapter extends HelperRecyclerViewAdapter<ECStepModel> {
    public BidsSelectorAdapter(Context context) {
        super(context, R.layout.item_bids_selector);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ECStepModel item) {
        holder.setText(R.id.tv_bid_name, item.getSname());
        setShaped(holder, position, item);
    }

    /**
     * Sets the click handler and the style of tv_apply; the handler captures this item, so a
     * recycled view gets a new listener on rebind.
     */
    private void setShaped(HelperRecyclerViewHolder holder, final int position, final ECStepModel item) {
        final TextView tvApply = holder.getView(R.id.tv_apply);
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing; the button stays clickable in both
                // states, including status "1".
                if (listener != null) {
                    listener.callback(item.getSid());
                }
            }
        });
        // Status "1" shows the joined label in dark grey text on a light grey pill, and any other
        // status shows the join label in white on blue; both use radius 28.
        if (item.getStatus().equals("1")) {
            tvApply.setText("已参与");
            tvApply.setTextColor(Color.parseColor("#45494D"));
            XSelector.shapeSelector()
                    .setShape(GradientDrawable.RECTANGLE)
                    .radius(28)
                    .defaultBgColor("#FFEBEDF0")
                    .into(tvApply);
        } else {
            tvApply.setText("立即参与");
            tvApply.setTextColor(Color.parseColor("#ffffff"));
            XSelector.shapeSelector()
                    .setShape(GradientDrawable.RECTANGLE)
                    .radius(28)
                    .defaultBgColor("#4DA6FF")
                    .into(tvApply);
        }
    }

    private OnListener listener;

    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen to act on the sid of the tapped section.
     */
    public interface OnListener {
        void callback(String sid);
    }
}
