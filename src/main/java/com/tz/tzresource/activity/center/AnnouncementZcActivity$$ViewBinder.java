/*
 * Looks up every view of the Zc announcement screen, casts it into the matching field of the
 * target activity, and sends taps on the registration button to the activity's onClick. bind lets
 * the parent binder set the base screen's download views first. unbind undoes the parent's work
 * before nulling the nine fields set here, so no view references remain after unbinding.
 */
package com.tz.tzresource.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class AnnouncementZcActivity$$ViewBinder<T extends AnnouncementZcActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws if a view is missing from the layout, and the quoted text names the
   * field, so a missing id points straight at the field it belongs to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tv_code, "field 'codeTv'");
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
    // The registration button is found once and used both as the field and as the click source, so
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.btn_registration, "field 'registrationBtn' and method 'onClick'");
    target.registrationBtn = finder.castView(view, R.id.btn_registration, "field 'registrationBtn'");
    // The debouncing listener drops a second tap that arrives before its posted re-enable has run,
    // so a rapid double tap sends a single registration request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Every field assigned in bind is cleared here, after the parent's fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.projNameTv = null;
    target.codeTv = null;
    target.contactsTv = null;
    target.contactNumberTv = null;
    target.registrationStartTimeTv = null;
    target.registrationEndTimeTv = null;
    target.endTimeTv = null;
    target.baoTimeTv = null;
    target.registrationBtn = null;
  }
}
