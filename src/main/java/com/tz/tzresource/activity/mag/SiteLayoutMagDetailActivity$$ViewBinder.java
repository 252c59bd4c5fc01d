/*
 * Binds SiteLayoutMagDetailActivity's six text views and its apply button by resource id after the
 * parent binder runs. Clicks on the button are routed to the activity's onClick through a
 * debouncing listener. unbind calls the parent first and then nulls the same seven fields.
 */
package com.tz.tzresource.activity.mag;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDownLoadActivity$$ViewBinder;

public class SiteLayoutMagDetailActivity$$ViewBinder<T extends SiteLayoutMagDetailActivity> extends BaseDownLoadActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.projNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'"), R.id.tv_proj_name, "field 'projNameTv'");
    target.codeTv = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'"), R.id.tv_code, "field 'codeTv'");
    target.bidNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'"), R.id.tv_bid_name, "field 'bidNameTv'");
    target.projAddrTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'"), R.id.tv_proj_addr, "field 'projAddrTv'");
    target.contactsTv = finder.castView(finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'"), R.id.tv_contacts, "field 'contactsTv'");
    target.contactNumberTv = finder.castView(finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumberTv'"), R.id.tv_contact_number, "field 'contactNumberTv'");
    // The button is looked up once and used both for the okTv field and for the click listener.
    // The description names both uses, so a missing btn_apply reports the field and the method
    // together.
    View view = finder.findRequiredView(source, R.id.btn_apply, "field 'okTv' and method 'onClick'");
    target.okTv = finder.castView(view, R.id.btn_apply, "field 'okTv'");
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled. A quick double tap therefore reaches onClick once instead of asking twice for the
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling each bound field keeps the activity from holding views of a layout it no longer
    // uses.
    target.projNameTv = null;
    target.codeTv = null;
    target.bidNameTv = null;
    target.projAddrTv = null;
    target.contactsTv = null;
    target.contactNumberTv = null;
    target.okTv = null;
  }
}
