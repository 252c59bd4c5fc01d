/*
 * Binds AnnouncementFragment's list_view and recyclerView into its fields, looking each up as
 * required and casting it, and clears both fields again on unbind.
 */
package com.tz.tzresource.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is passed so that a missing or wrongly typed view can be
        // named in the finder's failure.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
        target.recyclerView = null;
    }
}
