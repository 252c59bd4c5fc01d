/*
 * Binds ProjectFragment's four entry images. Each is looked up as required, cast into its field
 * and given a debouncing listener that forwards to the fragment's onClick, which tells them apart
 * by view id. unbind nulls the four fields and leaves the listeners in place.
 */
package com.tz.tzresource.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The failure text names the field and the click method, so a layout lacking this id
        // reports both bindings.
        view = finder.findRequiredView(source, R.id.img_engineer_build, "field 'engineerBuildImg' and method 'onClick'");
        target.engineerBuildImg = finder.castView(view, R.id.img_engineer_build, "field 'engineerBuildImg'");
        // target is final so the anonymous listener can reach it; the same onClick serves all four
        // images.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_gmt_procurement, "field 'gmtProcurementImg' and method 'onClick'");
        target.gmtProcurementImg = finder.castView(view, R.id.img_gmt_procurement, "field 'gmtProcurementImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_land_deal, "field 'landDealImg' and method 'onClick'");
        target.landDealImg = finder.castView(view, R.id.img_land_deal, "field 'landDealImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.img_property_deal, "field 'propertyDealImg' and method 'onClick'");
        target.propertyDealImg = finder.castView(view, R.id.img_property_deal, "field 'propertyDealImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulls the four fields only; the click listeners set in bind stay attached to their views.
     */
    @Override public void unbind(T target) {
        target.engineerBuildImg = null;
        target.gmtProcurementImg = null;
        target.landDealImg = null;
        target.propertyDealImg = null;
    }
}
