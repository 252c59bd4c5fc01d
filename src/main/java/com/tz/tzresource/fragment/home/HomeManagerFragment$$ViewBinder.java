/*
 * Hooks the single site-visit tile of the manager panel to the fragment's onClick through a
 * DebouncingOnClickListener that drops rapid repeat taps. findRequiredView makes
 * tv_site_layout_mag mandatory in the layout, and unbind is empty because nothing is kept.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

/**
 * Forwards the click of tv_site_layout_mag to HomeManagerFragment.onClick. No fields are bound.
 */
public class HomeManagerFragment$$ViewBinder<T extends HomeManagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_site_layout_mag, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
