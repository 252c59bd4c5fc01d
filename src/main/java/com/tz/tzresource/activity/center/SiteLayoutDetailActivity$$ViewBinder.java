/*
 * Binds the views of SiteLayoutDetailActivity for ButterKnife. bind first lets the parent binder
 * bind its own views. It then looks up each required view by id, casts it into the matching field
 * of the target, and wires the apply button to the target's onClick. unbind clears the same fields
 * after the parent clears its own, so bind and unbind must be changed together when a view field
 * is added or removed.
 */
package com.tz.tzresource.activity.center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class SiteLayoutDetailActivity$$ViewBinder<T extends SiteLayoutDetailActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tv_code, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");
    target.bidNameTv = finder.castView(view, R.id.tv_bid_name, "field 'bidNameTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'");
    target.projAddrTv = finder.castView(view, R.id.tv_proj_addr, "field 'projAddrTv'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'");
    target.contactsTv = finder.castView(view, R.id.tv_contacts, "field 'contactsTv'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'");
    target.contactNumberTv = finder.castView(view, R.id.tv_contact_number, "field 'contactNumberTv'");
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that needed this view.
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'okTv' and method 'onClick'");
    target.okTv = finder.castView(view, R.id.btn_apply, "field 'okTv'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a burst of taps on the apply button reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.projNameTv = null;
    target.codeTv = null;
    target.bidNameTv = null;
    target.projAddrTv = null;
    target.contactsTv = null;
    target.contactNumberTv = null;
    target.okTv = null;
  }
}
