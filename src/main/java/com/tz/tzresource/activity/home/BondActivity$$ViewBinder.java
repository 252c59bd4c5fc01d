/*
 * Binds the tab strip and pager of BondActivity after the parent binder has bound its own views,
 * and clears both fields on unbind. Each view is required, so a layout missing either id fails
 * during bind with the quoted field name.
 */
package com.tz.tzresource.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class BondActivity$$ViewBinder<T extends BondActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // These fields are nulled after the parent unbind runs, in the reverse order of bind.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
