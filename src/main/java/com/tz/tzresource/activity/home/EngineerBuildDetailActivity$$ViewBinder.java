/*
 * Binds the detail screen's views for ButterKnife. bind runs the base binder first, then looks up
 * each labelled text view and the apply button in source by resource id, casts each to its field
 * type and stores it on the target. unbind runs the base unbind, then clears every field that bind
 * set, so the activity keeps no view references afterwards. The apply button is the only view that
 * also gets a click handler, and that handler forwards to the activity's onClick.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class EngineerBuildDetailActivity$$ViewBinder<T extends EngineerBuildDetailActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Each lookup is required, so a layout without one of these ids fails at bind time instead
        // of leaving a null field. The string names the field in that failure message.
        target.projNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'"), R.id.tv_proj_name, "field 'projNameTv'");
        target.codeTv = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'"), R.id.tv_code, "field 'codeTv'");
        target.projCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_code, "field 'projCodeTv'"), R.id.tv_proj_code, "field 'projCodeTv'");
        target.projAddrTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'"), R.id.tv_proj_addr, "field 'projAddrTv'");
        target.proj_surveyTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_survey, "field 'proj_surveyTv'"), R.id.tv_proj_survey, "field 'proj_surveyTv'");
        target.agentTv = finder.castView(finder.findRequiredView(source, R.id.tv_agent, "field 'agentTv'"), R.id.tv_agent, "field 'agentTv'");
        target.contactsTv = finder.castView(finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'"), R.id.tv_contacts, "field 'contactsTv'");
        target.contactNumberTv = finder.castView(finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'"), R.id.tv_contact_number, "field 'contactNumberTv'");
        target.bidTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_time, "field 'bidTimeTv'"), R.id.tv_bid_time, "field 'bidTimeTv'");
        target.endTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTv'"), R.id.tv_end_time, "field 'endTimeTv'");
        target.baoTimeTv = finder.castView(finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'"), R.id.tv_bao_time, "field 'baoTimeTv'");
        // The button is looked up once and reused for both the field cast and the listener. The
        // description names the method too, because a missing view breaks both bindings.
        View view = finder.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'onClick'");
        target.applyBtn = finder.castView(view, R.id.btn_apply, "field 'applyBtn'");
        // The debouncing listener collapses rapid repeated taps into one call to onClick. target
        // is final so this listener can reach it.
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
        target.projCodeTv = null;
        target.projAddrTv = null;
        target.proj_surveyTv = null;
        target.agentTv = null;
        target.contactsTv = null;
        target.contactNumberTv = null;
        target.bidTimeTv = null;
        target.endTimeTv = null;
        target.baoTimeTv = null;
        // The click listener set in bind stays on the button; only the field reference is cleared
        // here.
        target.applyBtn = null;
    }
}
