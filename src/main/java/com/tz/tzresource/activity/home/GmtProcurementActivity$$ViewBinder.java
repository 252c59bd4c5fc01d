/*
 * Binds the four views of the procurement list screen into the activity's fields, after the base
 * back-activity binder has bound its own, and clears them again on unbind. Each view is looked up
 * with findRequiredView, so a missing id makes binding fail with the quoted field name in the
 * error message. castView then casts the view to the field's declared type.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class GmtProcurementActivity$$ViewBinder<T extends com.tz.tzresource.activity.home.GmtProcurementActivity>
        extends com.tz.tzresource.base.BaseBackActivity$$ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are set before this class's fields.
        super.bind(finder, target, source);
        View view;

        view = finder.findRequiredView(source, R.id.edt_search, "field 'searchEdt'");

        target.searchEdt = finder.castView(view, R.id.edt_search,
                "field 'searchEdt'");


        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");

        target.listView = finder.castView(view, R.id.list_view,
                "field 'listView'");


        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");

        target.recyclerView = finder.castView(view, R.id.recyclerView,
                "field 'recyclerView'");


        view = finder.findRequiredView(source, R.id.ll_content, "field 'contentLl'");

        target.contentLl = finder.castView(view, R.id.ll_content,
                "field 'contentLl'");

    }

    @Override
    public void unbind(T target) {

        // Base fields are cleared first, then the four fields set in bind.
        super.unbind(target);

        target.searchEdt = null;

        target.listView = null;

        target.recyclerView = null;

        target.contentLl = null;

    }
}
