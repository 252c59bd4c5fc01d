/*
 * Looks up every view the Gj announcement screen uses, casts it and stores it in the matching
 * field of the target activity, then sends taps on the apply button to the activity's onClick.
 * bind runs the parent binder first, so the base screen's download views are set before these.
 * unbind clears the parent's fields first and then nulls every field set here, so an unbound
 * activity holds no references to these views.
 */
package com.tz.tzresource.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class AnnouncementGjActivity$$ViewBinder<T extends AnnouncementGjActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids throws here; the
   * quoted text names the field that could not be bound, which tells you which id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tv_code, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_code, "field 'projCodeTv'");
    target.projCodeTv = finder.castView(view, R.id.tv_proj_code, "field 'projCodeTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'");
    target.projAddrTv = finder.castView(view, R.id.tv_proj_addr, "field 'projAddrTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_survey, "field 'proj_surveyTv'");
    target.proj_surveyTv = finder.castView(view, R.id.tv_proj_survey, "field 'proj_surveyTv'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'agentTv'");
    target.agentTv = finder.castView(view, R.id.tv_agent, "field 'agentTv'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.tv_contacts, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'");
    target.contactNumberTv = finder.castView(view, R.id.tv_contact_number, "field 'contactNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_bid_time, "field 'bidTimeTv'");
    target.bidTimeTv = finder.castView(view, R.id.tv_bid_time, "field 'bidTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTv'");
    target.endTimeTv = finder.castView(view, R.id.tv_end_time, "field 'endTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'");
    target.baoTimeTv = finder.castView(view, R.id.tv_bao_time, "field 'baoTimeTv'");
    // The apply button is looked up once and serves both as the field and as the click source, so
    // its description names both uses in case the view is missing.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.btn_apply, "field 'applyBtn'");
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable it posts has run,
    // so a quick double tap reaches onClick once and sends a single apply request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The order mirrors bind: the parent's references are released first, then each of the twelve
   * fields assigned above is set to null.
   */
  @Override public void unbind(T target) {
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
    target.applyBtn = null;
  }
}
