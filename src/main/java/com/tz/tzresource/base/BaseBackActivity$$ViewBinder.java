/*
 * Binds the required title_bar view into BaseBackActivity.titleBar, failing if the layout lacks
 * it, and clears the field again on unbind.
 */
package com.tz.tzresource.base;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class BaseBackActivity$$ViewBinder<T extends BaseBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
  }
}
