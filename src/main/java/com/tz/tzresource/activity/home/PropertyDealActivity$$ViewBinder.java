/*
 * Connects PropertyDealActivity's search box, tab list and result list to the views with matching
 * ids once the base binder has bound its own fields, and clears those three fields again on
 * unbind.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class PropertyDealActivity$$ViewBinder<T extends PropertyDealActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the inherited fields are set before these; each lookup fails
    // with the quoted field name if the layout lacks that id.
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

    // Nulling the fields drops the references to the views, so they must not be used after unbind.
    target.searchEdt = null;
    target.listView = null;
    target.recyclerView = null;
  }
}
