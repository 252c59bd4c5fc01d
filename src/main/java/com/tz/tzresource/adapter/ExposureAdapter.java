/*
 * Shows exposure entries as a title plus a processing-time line, and opens the web detail screen
 * for the tapped row.
 */
package com.tz.tzresource.adapter;

import android.content.Context;
import android.view.View;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.DetailWebActivity;
import com.tz.tzresource.base.BaseRecycleViewStatusAdapter;
import com.tz.tzresource.model.CmsListModel;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class ExposureAdapter extends BaseRecycleViewStatusAdapter<CmsListModel.DataBean> {
    public ExposureAdapter(Context context) {
        super(context, R.layout.item_exposure_list);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, CmsListModel.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, "处理时间：" + item.getPublishdate());
    }

    @Override
    protected void setListener(HelperRecyclerViewHolder helper, int position, CmsListModel.DataBean item) {
        // The listener captures the item bound at this position. A tap opens the detail page for
        // that item's lid with the extra argument 1.
        helper.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailWebActivity.show(mContext, item.getLid(), 1);
            }
        });
    }
}
