/*
 * Binds the land-deal screen's search box, tab list and result list after the superclass binds its
 * own views, and clears the same three fields on unbind. Each lookup is required, so if the layout
 * lacks any of these ids, binding fails with the quoted field name in the error.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;
import com.zhouyou.recyclerview.XRecyclerView;

public class LandDealActivity$$ViewBinder<T extends LandDealActivity>
    extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_search, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchEdt = null;
    target.listView = null;
    target.recyclerView = null;
  }
}
