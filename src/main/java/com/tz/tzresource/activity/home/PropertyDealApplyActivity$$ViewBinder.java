/*
 * Binds PropertyDealApplyActivity's project, transferor, bond, contact, phone, tip, checkbox,
 * apply-button and code-entry views by id, after the base binder has bound its own fields. It also
 * routes clicks on the bond text, apply button, send-code text and agreement text to the
 * activity's onClick. A lookup fails with the quoted description if its id is missing from the
 * layout, and unbind clears the nine stored fields.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseCodeSendActivity$$ViewBinder;

public class PropertyDealApplyActivity$$ViewBinder<T extends PropertyDealApplyActivity> extends BaseCodeSendActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_tran, "field 'tranTv'");
    target.tranTv = finder.castView(view, R.id.tv_tran, "field 'tranTv'");
    view = finder.findRequiredView(source, R.id.tv_bond, "field 'bondTv' and method 'onClick'");
    target.bondTv = finder.castView(view, R.id.tv_bond, "field 'bondTv'");
    // The debouncing listener passes on only one of several clicks in quick succession, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'personTv'");
    target.personTv = finder.castView(view, R.id.tv_person, "field 'personTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tipTv'");
    target.tipTv = finder.castView(view, R.id.tv_tip, "field 'tipTv'");
    view = finder.findRequiredView(source, R.id.cbx, "field 'cbx'");
    target.cbx = finder.castView(view, R.id.cbx, "field 'cbx'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'applyBtn' and method 'onClick'");
    target.applyBtn = finder.castView(view, R.id.btn_apply, "field 'applyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_code, "field 'codeEdt'");
    target.codeEdt = finder.castView(view, R.id.edt_code, "field 'codeEdt'");
    // The send-code and agreement views are only wired to onClick and stored in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The click listeners set in bind stay attached to the views; only the field references are
    // dropped.
    target.projNameTv = null;
    target.tranTv = null;
    target.bondTv = null;
    target.personTv = null;
    target.phoneTv = null;
    target.tipTv = null;
    target.cbx = null;
    target.applyBtn = null;
    target.codeEdt = null;
  }
}
