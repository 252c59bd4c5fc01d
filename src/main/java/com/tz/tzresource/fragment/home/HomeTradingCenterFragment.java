/*
 * Shows the trading-centre panel from fragment_home_trading_center and opens one of three screens,
 * depending on which tile was tapped. HomeTradingCenterFragment$$ViewBinder does the click wiring
 * from the @OnClick id list.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.center.AnnouncementActivity;
import com.tz.tzresource.activity.center.SiteLayoutActivity;
import com.tz.tzresource.activity.home.BidRecordActivity;
import com.tz.tzresource.base.BaseFragment;

/**
 * 办理 panel of the trading centre (role "2"): publishing announcements, site arrangement and
 * records.
 */
public class HomeTradingCenterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Each id listed here must also be handled in the switch below for its tap to open anything.
     */
    @OnClick({R.id.tv_announcement, R.id.tv_site_layout, R.id.tv_bid_record})
    @Override
    public void onClick(View view) {
        // An id outside these three cases falls through and nothing opens.
        switch (view.getId()) {
            case R.id.tv_announcement://公告发布
                AnnouncementActivity.show(mContext);
                break;
            case R.id.tv_site_layout://场地布置
                SiteLayoutActivity.show(mContext);
                break;
            case R.id.tv_bid_record://成交备案
                BidRecordActivity.show(mContext);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_trading_center;
    }
}
