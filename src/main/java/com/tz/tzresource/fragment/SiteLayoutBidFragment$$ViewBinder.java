/*
 * Finds the fragment's recycler view and tab layout by id in the given source, casts them into the
 * target's fields and fails if either view is absent. unbind nulls both fields again.
 */
package com.tz.tzresource.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SiteLayoutBidFragment$$ViewBinder<T extends SiteLayoutBidFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tabLayout = null;
  }
}
