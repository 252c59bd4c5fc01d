package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.home.EngineerBuildActivity;
import com.tz.tzresource.activity.home.GmtProcurementActivity;
import com.tz.tzresource.activity.home.LandDealActivity;
import com.tz.tzresource.activity.home.PropertyDealActivity;
import com.tz.tzresource.base.BaseFragment;

/**
 * 首页: the four trade categories, each opening its announcement list, above a calendar whose month
 * and week views are view.calendar's IndexMonthView and IndexWeekView (set in the layout).
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @OnClick({R.id.tv_engineer_build, R.id.tv_gmt_procurement, R.id.tv_land_deal, R.id.tv_property_deal})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_engineer_build://工程建设
                EngineerBuildActivity.show(mContext);
                break;
            case R.id.tv_gmt_procurement://政府采购
                GmtProcurementActivity.show(mContext);
                break;
            case R.id.tv_land_deal://土地交易
                LandDealActivity.show(mContext);
                break;
            case R.id.tv_property_deal://产权交易
                PropertyDealActivity.show(mContext);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
}
