/*
 * Binds LocationActivity's views on top of what the parent binder binds. It looks up the map view
 * and the content frame, and each lookup fails with the quoted description if its id is missing.
 * Clicks on rl_location and img_location are routed to the activity's onClick. unbind clears the
 * two view fields after the parent's unbind.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        super.bind(finder, target, source);
        target.mapView = finder.castView(finder.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'");
        target.contentFl = finder.castView(finder.findRequiredView(source, R.id.fm_content, "field 'contentFl'"), R.id.fm_content, "field 'contentFl'");
        // One local view variable is reused for both click targets. DebouncingOnClickListener
        // filters rapid repeated clicks before they reach target.onClick.
        view = finder.findRequiredView(source, R.id.rl_location, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_location, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are cleared here; the click listeners set in bind stay attached to their
        // views.
        target.mapView = null;
        target.contentFl = null;
    }
}
