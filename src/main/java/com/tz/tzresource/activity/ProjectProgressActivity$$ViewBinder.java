/*
 * ButterKnife binder for the progress list screen. After the base binder runs, it looks up the
 * recycler view and the search field by id and assigns them to the activity's fields; unbind calls
 * the base first and then clears both fields.
 */
package com.tz.tzresource.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class ProjectProgressActivity$$ViewBinder<T extends com.tz.tzresource.activity.ProjectProgressActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the id is missing from the layout, and the field name appears in
    // the error message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_search, "field 'searchEdt'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.searchEdt = null;
  }
}
