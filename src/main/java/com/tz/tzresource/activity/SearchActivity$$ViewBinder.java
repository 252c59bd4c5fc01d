/*
 * ButterKnife binder for the search screen. It assigns the history and hot-search flow layouts to
 * the activity and wires the history label's click to the activity's onClick. The click goes
 * through a debouncing listener, so rapid repeated taps collapse into a single call. unbind clears
 * the two layout fields but leaves the listener on the view.
 */
package com.tz.tzresource.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends com.tz.tzresource.activity.SearchActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.layout_history, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.layout_history, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.layout_hot, "field 'hotLayout'");
    target.hotLayout = finder.castView(view, R.id.layout_hot, "field 'hotLayout'");
    view = finder.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.historyLayout = null;
    target.hotLayout = null;
  }
}
