/*
 * Binds one bid-history entry per row, turning the flag fields into fixed status and priority
 * words.
 */
package com.tz.tzresource.adapter;

import android.content.Context;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CqBidPriceHisModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class PropertyDealBidRecordAdapter extends BaseRecycleViewStatusAdapter<CqBidPriceHisModel.DataBean> {
    public PropertyDealBidRecordAdapter(Context context) {
        super(context, R.layout.item_property_deal_bid_record);

    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, CqBidPriceHisModel.DataBean item) {
        holder.setText(R.id.tv_bid_code, "竞买号：" + item.getPricecode());
        // Only the exact string "0" reads as out (出局). Any other value, including "", reads as
        // leading. A null flag throws NullPointerException from equals.
        holder.setText(R.id.tv_status, "状态：" + (item.getIs_top().equals("0") ? "出局" : "领先"));
        holder.setText(R.id.tv_price, "价格(元)：" + item.getQuote_price());
        // Uses the same rule: "0" means no (否), and every other value means yes (是).
        holder.setText(R.id.tv_priority, "是否使用优先权：" + (item.getIs_priority().equals("0") ? "否" : "是"));
        holder.setText(R.id.tv_time, "时间：" + item.getQuote_time());

    }


}
