/*
 * Lists the user's bid entries with the project name and registration start and end times, and
 * routes a tap to one of six screens. The constructor fixes type, the business line, and index,
 * which chooses between the project detail view and the deposit view. Index also decides whether
 * the section-name line is shown. Detail screens receive the item's proj_id and deposit screens
 * its sid. A type outside 0 to 2 matches no case, so a tap does nothing.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildBondActivity;
import com.tz.tzresource.activity.home.EngineerBuildDetailActivity;
import com.tz.tzresource.activity.home.GmtProcurementBondActivity;
import com.tz.tzresource.activity.home.GmtProcurementDetailActivity;
import com.tz.tzresource.activity.home.PropertyDealBondAccountActivity;
import com.tz.tzresource.activity.home.PropertyDealDetailOAcivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.ECMyBidListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class InvolvedAdapter extends BaseRecycleViewStatusAdapter<ECMyBidListModel.DataBean> {
    //0-工程建设
    //1-国企采购
    //2-物业资产
    private int type;
    /**
     * 0-项目详情
     * 1-保证金信息
     */
    private int index;

    /**
     * type and index are set only here, so one adapter instance always routes to the same pair of
     * screens.
     */
    public InvolvedAdapter(Context context,int type,int index) {
        super(context, R.layout.item_involed);
        this.type=type;
        this.index=index;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ECMyBidListModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getProj_name());
        helper.setText(R.id.tv_s_time, "开始时间：" + item.getReg_stime());
        helper.setText(R.id.tv_e_time, "结束时间：" + item.getReg_etime());
        // Any index other than 0 is treated as the deposit view and shows the section name from
        // getSname.
        if (index==0){
            helper.setVisible(R.id.tv_bid_name,false);
        }else {
            helper.setVisible(R.id.tv_bid_name,true);
            helper.setText(R.id.tv_bid_name,"标段名称："+item.getSname());
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, ECMyBidListModel.DataBean item) {
        // The base listener setup runs first; then the whole row gets a click listener that
        // branches on type and then on index.
        super.setListener(helper, position, item);
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0: {
                        // Engineering and procurement details start an explicit Intent with an
                        // "id" extra; deposit and property screens go through their static show
                        // helpers.
                        if (index == 0){
                            Intent intent = new Intent(mContext, EngineerBuildDetailActivity.class);
                            intent.putExtra("id", item.getProj_id());
                            mContext.startActivity(intent);
                        }else {
                           EngineerBuildBondActivity.show(mContext,item.getSid());
                        }

                        break;
                    }
                    case 1: {
                        if (index == 0){
                            Intent intent = new Intent(mContext, GmtProcurementDetailActivity.class);
                            intent.putExtra("id", item.getProj_id());
                            mContext.startActivity(intent);
                        }else {
                            GmtProcurementBondActivity.show(mContext,item.getSid());
                        }
                        break;
                    }
                    case 2: {
                        if (index == 0){
                          PropertyDealDetailOAcivity.show(mContext,item.getProj_id());
                        }else {
                            PropertyDealBondAccountActivity.show(mContext,item.getSid());
                        }

                        break;
                    }
                }
            }
        });
    }
}
