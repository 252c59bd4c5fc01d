/*
 * Binds MyProjectActivity's tab layout and view pager after the parent binder's views. Each lookup
 * fails with the quoted description if its id is missing. unbind nulls both fields after the
 * parent unbind.
 */
package com.tz.tzresource.activity.home;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class MyProjectActivity$$ViewBinder<T extends MyProjectActivity> extends BaseBackActivity$$ViewBinder<T> {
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
