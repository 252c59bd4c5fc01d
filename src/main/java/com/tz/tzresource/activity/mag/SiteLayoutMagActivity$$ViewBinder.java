/*
 * Binds the tab strip and pager of SiteLayoutMagActivity by resource id after the parent binder
 * has bound its own views. unbind first lets the parent clear its fields, then nulls these two so
 * the activity stops referencing them.
 */
package com.tz.tzresource.activity.mag;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class SiteLayoutMagActivity$$ViewBinder<T extends SiteLayoutMagActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails with the quoted field name if the layout lacks the id, so the layout
    // must contain both tab_layout and view_pager.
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
