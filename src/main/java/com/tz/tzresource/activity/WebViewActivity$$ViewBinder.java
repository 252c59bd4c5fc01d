/*
 * ButterKnife binder for the web view screen. After the base binder runs, it finds the required
 * web view by id and assigns it to the activity's webView field; unbind clears that field.
 */
package com.tz.tzresource.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends com.tz.tzresource.activity.WebViewActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
