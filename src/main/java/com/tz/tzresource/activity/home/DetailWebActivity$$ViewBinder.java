/*
 * Binds the web view, title and time text views of DetailWebActivity on top of the views bound by
 * the BaseDownLoadActivity binder, and clears the three fields on unbind. Each view is required,
 * so a layout lacking one of these ids fails during bind with the quoted field name.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;
import com.tz.tzresource.view.ProgressWebView;

public class DetailWebActivity$$ViewBinder<T extends DetailWebActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.tv_time, "field 'timeTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.titleTv = null;
    target.timeTv = null;
  }
}
