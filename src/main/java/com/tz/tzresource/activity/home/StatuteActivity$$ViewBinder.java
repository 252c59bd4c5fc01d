/*
 * Binds StatuteActivity's recycler view and search box from its view tree after the base binder
 * has run, and nulls them on unbind. A missing id makes findRequiredView fail with the quoted
 * field description; castView converts the found view to the field's type.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;
import com.zhouyou.recyclerview.XRecyclerView;

public class StatuteActivity$$ViewBinder<T extends StatuteActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_search, "field 'searchEdt'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields after unbind stops the activity from holding its views.
    target.recyclerView = null;
    target.searchEdt = null;
  }
}
