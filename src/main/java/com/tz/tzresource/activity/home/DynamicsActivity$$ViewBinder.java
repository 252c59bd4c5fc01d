/*
 * Binds the XRecyclerView of DynamicsActivity after the parent binder's views and clears it on
 * unbind; bind fails with the quoted field name if the layout has no recyclerView id.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;
import com.zhouyou.recyclerview.XRecyclerView;

public class DynamicsActivity$$ViewBinder<T extends DynamicsActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
