/*
 * ButterKnife binder for BaseListFragment: bind assigns the required recyclerView, and unbind sets
 * it back to null.
 */
package com.tz.tzresource.base;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
