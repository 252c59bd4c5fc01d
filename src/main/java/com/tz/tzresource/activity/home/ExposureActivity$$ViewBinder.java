/*
 * Binds the exposure screen's tab bar and pager after the base binder. Both lookups are required,
 * so a layout missing either id fails at bind time. unbind clears both fields after the base
 * unbind.
 */
package com.tz.tzresource.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class ExposureActivity$$ViewBinder<T extends ExposureActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tabLayout = null;
        target.viewPager = null;
    }
}
