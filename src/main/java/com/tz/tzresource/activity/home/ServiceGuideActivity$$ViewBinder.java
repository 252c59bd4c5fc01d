/*
 * Binds the service guide screen's tab strip and pager after the parent binder has run, and clears
 * both fields again after the parent's unbind.
 */
package com.tz.tzresource.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class ServiceGuideActivity$$ViewBinder<T extends ServiceGuideActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // Both views are required; a missing id fails with the quoted field description.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.tabLayout = null;
        target.viewPager = null;
    }
}
