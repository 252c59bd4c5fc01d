/*
 * Hooks the four trade-category tiles of the home screen to the fragment's onClick, which opens
 * the list that matches the tapped id. findRequiredView makes each id mandatory in the layout, and
 * every tile gets its own DebouncingOnClickListener to drop clicks in quick succession. The same
 * local view variable is reused for each tile.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

/**
 * Forwards the clicks of the four category tiles to HomeFragment.onClick. No fields are bound.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_engineer_build, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                // Forwards the tapped view so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gmt_procurement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_land_deal, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_property_deal, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nothing to release: bind stores no view references.
     */
    @Override public void unbind(T target) {
    }
}
