/*
 * Shows deposit rows for one bond list, where selectorIndex picks one of three deposit kinds and
 * type picks the status tab. Both are set together through setType before binding. Binding sets
 * the title and amount, then a time line and the pay row visibility, both chosen by type. Taps on
 * the pay button or on the row open one of three bond activities, chosen by selectorIndex, with
 * the row's sid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyBidBondListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class BondAdapter extends BaseRecycleViewStatusAdapter<ECMyBidBondListModel.DataBean> {
    public BondAdapter(Context context) {
        super(context, R.layout.item_bond);
    }

    /**
     * 0, 1 or 2 choose EngineerBuildBondActivity, GmtProcurementBondActivity or
     * PropertyDealBondAccountActivity; any other value makes taps do nothing.
     */
    private int selectorIndex;
    private int type = 0;//0 待支付 1已支付 2已退款

    public void setType(int selectorIndex, int type) {
        this.selectorIndex = selectorIndex;
        this.type = type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ECMyBidBondListModel.DataBean item) {
        holder.setText(R.id.tv_title, item.getProj_name());
        holder.setText(R.id.tv_money, item.getDeposit() + "元");
        // Only type 0 shows ll_bottom with the outlined pay button; types 1 and 2 hide it and show
        // their own time. A type outside 0 to 2 touches neither the time text nor ll_bottom, so a
        // recycled row would keep its earlier values.
        if (type == 0) {
            holder.setVisible(R.id.ll_bottom, true);
            XSelector.shapeSelector()
                    .radius(50)
                    .defaultStrokeColor("#4DA6FF")
                    .strokeWidth(1)
                    .into(holder.getView(R.id.tv_pay));
            holder.setText(R.id.tv_time, "保证金缴纳截止时间：" + item.getDeposit_end_time());
        } else if (type == 1) {
            holder.setText(R.id.tv_time, "保证金缴纳时间：" + item.getShroff_time());
            holder.setVisible(R.id.ll_bottom, false);
        } else if (type == 2) {
            holder.setText(R.id.tv_time, "保证金退款时间：" + item.getRefund_time());
            holder.setVisible(R.id.ll_bottom, false);
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder holder, int position, final ECMyBidBondListModel.DataBean item) {
        super.setListener(holder, position, item);
        // The pay listener is set for every type, but the button can only be tapped while
        // ll_bottom is visible, which happens for type 0.
        holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorIndex == 0) {
                    EngineerBuildBondActivity.show(mContext, item.getSid());
                } else if (selectorIndex == 1) {
                    GmtProcurementBondActivity.show(mContext, item.getSid());
                } else if (selectorIndex == 2) {
                    PropertyDealBondAccountActivity.show(mContext, item.getSid());
                }
            }
        });

        // Tapping the row opens the activity only for type 1 and does nothing for types 0 and 2.
        // Example: selectorIndex 1 with type 1 opens GmtProcurementBondActivity with
        // item.getSid().
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectorIndex == 0) {
                    if (type == 1) {
                        EngineerBuildBondActivity.show(mContext, item.getSid());
                    }
                } else if (selectorIndex == 1) {
                    if (type == 1) {
                        GmtProcurementBondActivity.show(mContext, item.getSid());
                    }
                } else if (selectorIndex == 2) {
                    if (type == 1) {
                        PropertyDealBondAccountActivity.show(mContext, item.getSid());
                    }
                }
            }
        });
    }
}
