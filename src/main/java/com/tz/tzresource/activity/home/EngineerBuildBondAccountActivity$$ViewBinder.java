/*
 * Binds the bond account screen's nine views by id into the activity's fields, after the base
 * class's views, and routes clicks on the get text and the OK button to the activity's onClick.
 * unbind clears the same nine fields.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class EngineerBuildBondAccountActivity$$ViewBinder<T extends EngineerBuildBondAccountActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The ids are required, so the layout must contain each one; the text names the field and
    // method in the error raised when an id is missing.
    view = finder.findRequiredView(source, R.id.tv_get, "field 'getTv' and method 'onClick'");
    target.getTv = finder.castView(view, R.id.tv_get, "field 'getTv'");
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has passed
    // on, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bond, "field 'bondTv'");
    target.bondTv = finder.castView(view, R.id.tv_bond, "field 'bondTv'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'bankNameTv'");
    target.bankNameTv = finder.castView(view, R.id.tv_bank_name, "field 'bankNameTv'");
    view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
    target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
    view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");
    target.bidNameTv = finder.castView(view, R.id.tv_bid_name, "field 'bidNameTv'");
    view = finder.findRequiredView(source, R.id.tv_bid_person, "field 'bidPersonTv'");
    target.bidPersonTv = finder.castView(view, R.id.tv_bid_person, "field 'bidPersonTv'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'bankTv'");
    target.bankTv = finder.castView(view, R.id.tv_bank, "field 'bankTv'");
    view = finder.findRequiredView(source, R.id.tv_bank_n, "field 'bankNTv'");
    target.bankNTv = finder.castView(view, R.id.tv_bank_n, "field 'bankNTv'");
    // Same debounced routing as for getTv; onClick tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'okBtn' and method 'onClick'");
    target.okBtn = finder.castView(view, R.id.btn_ok, "field 'okBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing these references lets the views be released once the activity is unbound.
    target.getTv = null;
    target.bondTv = null;
    target.bankNameTv = null;
    target.projNameTv = null;
    target.bidNameTv = null;
    target.bidPersonTv = null;
    target.bankTv = null;
    target.bankNTv = null;
    target.okBtn = null;
  }
}
