/*
 * Wires the five bottom navigation buttons of NavFragment. Each is looked up in source by its id,
 * cast to the field's type and stored on the target, then given a debounced listener that forwards
 * to the fragment's onClick. unbind clears all five fields, and unlike the activity binders there
 * is no base binder to call first.
 */
package com.tz.tzresource.activity.nav;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class NavFragment$$ViewBinder<T extends NavFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing view makes this fail with the quoted description, which names both the field
        // and the click method, before any later button is bound.
        view = finder.findRequiredView(source, R.id.nav_item_home, "field 'mNavHome' and method 'onClick'");
        target.mNavHome = finder.castView(view, R.id.nav_item_home, "field 'mNavHome'");
        // All five buttons share the target's onClick, and the view passed in tells NavFragment
        // which tab was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_project, "field 'mNavProject' and method 'onClick'");
        target.mNavProject = finder.castView(view, R.id.nav_item_project, "field 'mNavProject'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_data, "field 'mNavData' and method 'onClick'");
        target.mNavData = finder.castView(view, R.id.nav_item_data, "field 'mNavData'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_transact, "field 'mNavTransact' and method 'onClick'");
        target.mNavTransact = finder.castView(view, R.id.nav_item_transact, "field 'mNavTransact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.nav_item_my, "field 'mNavMy' and method 'onClick'");
        target.mNavMy = finder.castView(view, R.id.nav_item_my, "field 'mNavMy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means the fragment no longer keeps the buttons alive after
        // unbinding.
        target.mNavHome = null;
        target.mNavProject = null;
        target.mNavData = null;
        target.mNavTransact = null;
        target.mNavMy = null;
    }
}
