/*
 * Looks up the four views the search screen uses by id through ButterKnife's Finder and stores
 * them in the activity's fields, after the base class has bound its own views; unbind clears the
 * same four fields after the base unbind.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;
import com.zhouyou.recyclerview.XRecyclerView;

public class EngineerBuildActivity$$ViewBinder<T extends EngineerBuildActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // These ids are required, so each must exist in the activity's layout; the quoted text names
    // the field in the error raised when one is missing.
    view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_search, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.ll_content, "field 'contentLl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views of its layout.
    target.searchEdt = null;
    target.listView = null;
    target.recyclerView = null;
    target.contentLl = null;
  }
}
