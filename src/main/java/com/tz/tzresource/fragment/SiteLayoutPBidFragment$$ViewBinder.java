package com.tz.tzresource.fragment;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

/**
 * The room grid is required, so binding fails if the layout lacks it.
 */
public class SiteLayoutPBidFragment$$ViewBinder<T extends SiteLayoutPBidFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
