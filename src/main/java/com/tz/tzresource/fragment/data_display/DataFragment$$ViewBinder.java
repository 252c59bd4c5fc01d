/*
 * Wires DataFragment's views once its layout is inflated: bind looks up the search field, search
 * button and list by id, casts each into the target's fields and sends button taps through a
 * debouncing listener to target.onClick. unbind clears the same three fields, so the fragment
 * holds none of these views afterwards.
 */
package com.tz.tzresource.fragment.data_display;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class DataFragment$$ViewBinder<T extends DataFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");
    target.searchEdt = finder.castView(view, R.id.edt_search, "field 'searchEdt'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.tv_search, "field 'searchTv'");
    // DebouncingOnClickListener ignores repeat taps until the current one has been handled, so a
    // double tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.searchEdt = null;
    target.searchTv = null;
    target.recyclerView = null;
  }
}
