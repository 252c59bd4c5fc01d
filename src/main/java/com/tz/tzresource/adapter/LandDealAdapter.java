/*
 * Binds land-deal content entries as white rounded cards with a title, publish date and optional
 * outlined status tag. Tapping a row opens the web detail screen by the item's lid.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xselector.XSelector;
import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsPageDataModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class LandDealAdapter extends BaseRecycleViewStatusAdapter<CmsPageDataModel.DataBean> {
    public LandDealAdapter(Context context) {
        super(context, R.layout.item_land_deal_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CmsPageDataModel.DataBean item) {
        RelativeLayout rl = helper.getView(R.id.rl_content);
        XSelector.shapeSelector().defaultBgColor("#ffffff").radius(4).into(rl);
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, "发布时间：" + item.getPublishdate());
        // TextUtils.isEmpty treats null and "" alike, so the tag shows only when a status is
        // present. Otherwise the tag is GONE and takes no space, and both branches set visibility
        // for recycled holders.
        TextView tvRemark = helper.getView(R.id.tv_remark);
        if (!TextUtils.isEmpty(item.getStatus())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(item.getStatus());
            XSelector.shapeSelector().defaultStrokeColor("#4DA6FF").strokeWidth(1).radius(8).into(tvRemark);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, CmsPageDataModel.DataBean item) {
        super.setListener(helper, position, item);
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the two-argument show, unlike ExposureAdapter, which passes an extra 1.
                DetailWebActivity.show(mContext, item.getLid());
            }
        });
    }
}
