/*
 * Attaches AnnouncementCqActivity's seven detail text views and its apply button to the inflated
 * layout. The BaseDownLoadActivity parent binder runs first. bind then casts each required view
 * into target and hooks a debounced listener on btn_apply that forwards to target.onClick. unbind
 * nulls the seven fields once the parent has cleared its own.
 */
package com.tz.tzresource.activity.center;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class AnnouncementCqActivity$$ViewBinder<T extends AnnouncementCqActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails on the first bind when the layout lacks the id, and the quoted field
        // name appears in the error.
        view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
        target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
        view = finder.findRequiredView(source, R.id.tv_bid_code, "field 'codeTv'");
        target.codeTv = finder.castView(view, R.id.tv_bid_code, "field 'codeTv'");
        view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");
        target.bidNameTv = finder.castView(view, R.id.tv_bid_name, "field 'bidNameTv'");
        view = finder.findRequiredView(source, R.id.tv_numb, "field 'numbTv'");
        target.numbTv = finder.castView(view, R.id.tv_numb, "field 'numbTv'");
        view = finder.findRequiredView(source, R.id.tv_apply_s_time, "field 'applySTimeTv'");
        target.applySTimeTv = finder.castView(view, R.id.tv_apply_s_time, "field 'applySTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_apply_e_time, "field 'applyETimeTv'");
        target.applyETimeTv = finder.castView(view, R.id.tv_apply_e_time, "field 'applyETimeTv'");
        view = finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'");
        target.baoTimeTv = finder.castView(view, R.id.tv_bao_time, "field 'baoTimeTv'");
        // The apply button gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
        // Debouncing drops a second tap in the same frame, so one tap sends one publish request.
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

        target.projNameTv = null;
        target.codeTv = null;
        target.bidNameTv = null;
        target.numbTv = null;
        target.applySTimeTv = null;
        target.applyETimeTv = null;
        target.baoTimeTv = null;
    }
}
