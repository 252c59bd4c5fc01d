/*
 * Lists service fees per project and section with the amount in yuan. Unpaid rows show an outlined
 * pay button, and paid rows show a paid block with the payment time. Tapping pay opens the payment
 * screen with the row's sid and cid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.bid.MyServiceChangePayActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ServiceFeeModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class MyServiceChargeAdapter extends BaseRecycleViewStatusAdapter<ServiceFeeModel.DataBean>{
    public MyServiceChargeAdapter(Context context) {
        super(context, R.layout.item_my_service_charge);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ServiceFeeModel.DataBean item) {
        helper.setText(R.id.tv_tv_name,item.getProj_name());
        helper.setText(R.id.tv_bid_name,item.getSname());
        helper.setText(R.id.tv_money,item.getCost()+"元");
        // Only the state "0" counts as unpaid; any other value is shown as paid with its payment
        // time.
        if (item.getState().equals("0")){

            helper.setVisible(R.id.ll_payed,false);
            helper.setVisible(R.id.tv_pay,true);

            TextView tv=helper.getView(R.id.tv_pay);
            XSelector.shapeSelector().strokeWidth(1).defaultStrokeColor(R.color.main_txt_blue).radius(15).into(tv);
        }else {
            helper.setVisible(R.id.ll_payed,true);
            helper.setVisible(R.id.tv_pay,false);
            helper.setText(R.id.tv_time,item.getShroff_time());
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, ServiceFeeModel.DataBean item) {
        super.setListener(helper, position, item);
        // The listener is on tv_pay alone, not the whole row. On paid rows it stays attached, but
        // the button is hidden.
        helper.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyServiceChangePayActivity.show(mContext,item.getSid(),item.getCid());
            }
        });
    }
}
