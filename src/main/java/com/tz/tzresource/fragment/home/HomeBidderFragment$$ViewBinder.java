/*
 * Hooks the six tiles of the bidder panel to the fragment's single onClick, which tells them apart
 * by view id. Each view is fetched with findRequiredView, so a layout that lacks any of these ids
 * fails at bind time. Each tile gets its own DebouncingOnClickListener, which drops a click that
 * comes in quick succession after another one. Nothing is stored, so unbind has nothing to
 * release.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

/**
 * Forwards the clicks of the six tiles to HomeBidderFragment.onClick. No fields are bound.
 */
public class HomeBidderFragment$$ViewBinder<T extends HomeBidderFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text only describes this binding in the error raised when the id is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.tv_involved, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                // The tapped view is passed on so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bond, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_supply_notice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_project, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_service_charge, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Empty because bind keeps no references to views.
     */
    @Override public void unbind(T target) {
    }
}
