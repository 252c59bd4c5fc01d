/*
 * Wires MyFragment's views. Three text views are stored in fields, and five views (those three
 * plus about-me and the header) route clicks into the fragment's single onClick, which branches on
 * the view id. Each lookup is required, and unbind clears only the stored fields.
 */
package com.tz.tzresource.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view reports every
        // binding that needed it.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'nameTv' and method 'onClick'");
        target.nameTv = finder.castView(view, R.id.tv_name, "field 'nameTv'");
        // Clicks pass through ButterKnife's debouncing listener, which ignores further clicks
        // until the current one is dispatched, then hands the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_out, "field 'loginOutTv' and method 'onClick'");
        target.loginOutTv = finder.castView(view, R.id.tv_login_out, "field 'loginOutTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_change_pwd, "field 'changePwdTv' and method 'onClick'");
        target.changePwdTv = finder.castView(view, R.id.tv_change_pwd, "field 'changePwdTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // About-me and the header image are looked up only to attach the listener, so no field
        // holds them.
        view = finder.findRequiredView(source, R.id.tv_about_me, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_header, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the three fields are nulled; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.nameTv = null;
        target.loginOutTv = null;
        target.changePwdTv = null;
    }
}
