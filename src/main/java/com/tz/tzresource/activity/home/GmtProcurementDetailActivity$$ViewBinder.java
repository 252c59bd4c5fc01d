/*
 * Binds the procurement detail screen's views for ButterKnife. After the superclass binds its own
 * fields, bind looks up each required view by id in the source, casts it to the field's declared
 * type and stores it on the target. unbind clears the same fields after the superclass clears its
 * own. The registration button is the only view that also gets a click listener, which forwards to
 * the target's onClick.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class GmtProcurementDetailActivity$$ViewBinder<T extends GmtProcurementDetailActivity>
    extends BaseDownLoadActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the layout lacks the id, so a
   * renamed or removed view shows up here at bind time rather than as a later null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tv_code, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'agentTv'");
    target.agentTv = finder.castView(view, R.id.tv_agent, "field 'agentTv'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.tv_contacts, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'");
    target.contactNumberTv = finder.castView(view, R.id.tv_contact_number, "field 'contactNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_registration_start_time, "field 'registrationStartTimeTv'");
    target.registrationStartTimeTv = finder.castView(view, R.id.tv_registration_start_time, "field 'registrationStartTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_registration_end_time, "field 'registrationEndTimeTv'");
    target.registrationEndTimeTv = finder.castView(view, R.id.tv_registration_end_time, "field 'registrationEndTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.tv_end_time, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'");
    target.baoTimeTv = finder.castView(view, R.id.tv_bao_time, "field 'baoTimeTv'");
    // The description names both the field and the method because this one view feeds two
    // bindings, and a missing button breaks both.
    view = finder.findRequiredView(source, R.id.btn_registration, "field 'registrationBtn' and method 'onClick'");
    target.registrationBtn = finder.castView(view, R.id.btn_registration, "field 'registrationBtn'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field stops the activity from holding views after unbind, so every field
    // set in bind must be cleared here too.
    target.projNameTv = null;
    target.codeTv = null;
    target.agentTv = null;
    target.contactsTv = null;
    target.contactNumberTv = null;
    target.registrationStartTimeTv = null;
    target.registrationEndTimeTv = null;
    target.endTimeTv = null;
    target.baoTimeTv = null;
    target.registrationBtn = null;
  }
}
