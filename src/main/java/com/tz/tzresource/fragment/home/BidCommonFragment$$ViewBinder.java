/*
 * Binds BidCommonFragment's list and tab bar into its fields by id when the layout is created, and
 * nulls both in unbind, so neither field holds a view after unbind.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class BidCommonFragment$$ViewBinder<T extends BidCommonFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tabLayout = null;
  }
}
