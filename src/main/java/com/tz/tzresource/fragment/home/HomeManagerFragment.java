/*
 * Shows the manager panel from fragment_home_manager and opens the site-visit appointment screen
 * when its tile is tapped.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.OnClick;

import com.tz.tzresource.R;
import com.tz.tzresource.activity.mag.SiteLayoutMagActivity;
import com.tz.tzresource.base.BaseFragment;

/**
 * 办理 panel of a manager (role "3"): site-visit appointments.
 */
public class HomeManagerFragment extends BaseFragment implements View.OnClickListener {

    @OnClick(R.id.tv_site_layout_mag)
    @Override
    public void onClick(View view) {
        // The view is not checked, so any click routed here opens this screen.
        SiteLayoutMagActivity.show(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_manager;
    }
}
