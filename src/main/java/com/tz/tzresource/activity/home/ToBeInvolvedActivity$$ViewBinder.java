/*
 * Binds ToBeInvolvedActivity's tab layout and view pager from its view tree after the base binder
 * has run, and nulls them on unbind. findRequiredView fails with the quoted field description when
 * an id is absent, and castView converts each view to the field's type.
 */
package com.tz.tzresource.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class ToBeInvolvedActivity$$ViewBinder<T extends ToBeInvolvedActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are released before this binder's own.
    super.unbind(target);
    target.tabLayout = null;
    target.viewPager = null;
  }
}
