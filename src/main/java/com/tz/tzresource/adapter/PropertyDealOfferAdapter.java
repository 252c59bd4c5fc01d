/*
 * Lists offer amounts as plain strings, drawing each in a grey outline and tagging it by its place
 * in the list.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PropertyDealOfferAdapter extends HelperRecyclerViewAdapter<String> {
    public PropertyDealOfferAdapter(Context context) {
        super(context, R.layout.item_property_deal_offer);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, String item) {
        // The amount string is shown unchanged, with a 1-wide grey stroke.
        TextView tvMoney = holder.getView(R.id.tv_money);
        tvMoney.setText(item);
        XSelector.shapeSelector()
                .strokeWidth(1).defaultStrokeColor("#B9B9B9")
                .into(tvMoney);
        // Rank comes from position alone, so the caller must put the leading offer first. Row 0
        // gets the red 领先 tag and every later row the grey 出局 tag.
        if (position == 0) {
            holder.setBackgroundColor(R.id.tv_top,Color.parseColor("#CC2929"));
            holder.setText(R.id.tv_top,"领先");
        } else {
            holder.setBackgroundColor(R.id.tv_top,Color.parseColor("#BDBDBD"));
            holder.setText(R.id.tv_top,"出局");

        }
    }


}
