/*
 * ButterKnife binder for BaseListActivity. It runs the parent binder and then assigns the required
 * recyclerView; unbind clears that field after the parent's unbind.
 */
package com.tz.tzresource.base;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
