/*
 * Hooks the three tiles of the trading-centre panel (announcements, site arrangement, records) to
 * the fragment's onClick, which switches on the tapped view's id. Each id is fetched with
 * findRequiredView and so must exist in the layout. Each tile gets its own
 * DebouncingOnClickListener against rapid repeat taps.
 */
package com.tz.tzresource.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

/**
 * Forwards the clicks of the three tiles to HomeTradingCenterFragment.onClick. No fields are bound.
 */
public class HomeTradingCenterFragment$$ViewBinder<T extends HomeTradingCenterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text only names this binding in the error raised if the id is absent.
        view = finder.findRequiredView(source, R.id.tv_announcement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_site_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bid_record, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Empty because bind keeps no references.
     */
    @Override public void unbind(T target) {
    }
}
