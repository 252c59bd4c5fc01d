/*
 * Project entry page with four images: three open ProjectProgressActivity with a type code, and
 * land deal opens its own activity. Clicks arrive through the binder, which routes all four ids to
 * onClick.
 */
package com.tz.tzresource.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.ProjectProgressActivity;
import com.tz.tzresource.activity.home.LandDealActivity;
import com.tz.tzresource.base.BaseFragment;

public class ProjectFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.img_engineer_build)
    ImageView engineerBuildImg;
    @Bind(R.id.img_gmt_procurement)
    ImageView gmtProcurementImg;
    @Bind(R.id.img_land_deal)
    ImageView landDealImg;
    @Bind(R.id.img_property_deal)
    ImageView propertyDealImg;

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.img_engineer_build, R.id.img_gmt_procurement, R.id.img_land_deal, R.id.img_property_deal})
    @Override
    public void onClick(View view) {
        // The type codes passed are 1, 2 and 3 for engineering, procurement and property; land
        // deal skips ProjectProgressActivity and takes no code.
        switch (view.getId()) {
            case R.id.img_engineer_build: // 工程建设
                ProjectProgressActivity.show(mContext, 1);
                break;
            case R.id.img_gmt_procurement: // 国企采购
                ProjectProgressActivity.show(mContext, 2);
                break;
            case R.id.img_land_deal://土地交易
                LandDealActivity.show(mContext);
                break;
            case R.id.img_property_deal://产权交易
                ProjectProgressActivity.show(mContext, 3);
                break;
        }
    }

    /**
     * The returned layout must contain all four image ids, since the binder looks each one up as
     * required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project;
    }

}
