/*
 * Binds the views of the bond-payment screen's layout into the matching fields of
 * EngineerBuildBondActivity and routes four of those views' clicks to its onClick method. bind
 * first lets the parent binder fill the fields declared on BaseDldCodeActivity, then looks up each
 * view by id, casts it to the field's type and stores it on the target. unbind reverses this after
 * the parent's own unbind, so the target holds no view references once its views are released.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseDldCodeActivity$$ViewBinder;

/**
 * The type parameter keeps every field write and onClick call typed to the activity, while the
 * superclass binder handles the base activity's fields.
 */
public class EngineerBuildBondActivity$$ViewBinder<T extends EngineerBuildBondActivity> extends BaseDldCodeActivity$$ViewBinder<T> {
	/**
	 * Each findRequiredView fails with an exception naming the field or method if the id is absent
	 * from source. A layout missing any of these ids therefore stops binding instead of leaving a
	 * field null.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Runs before the local lookups so the base class fields are already set by the time the
		// subclass's views are bound.
		super.bind(finder, target, source);

		// One local is reused for every lookup, because each view is needed only until it is
		// stored or given a listener.
		View view;
		view = finder.findRequiredView(source, R.id.tv_cmy_name, "field 'cmyNameTv'");
		target.cmyNameTv = finder.castView(view, R.id.tv_cmy_name, "field 'cmyNameTv'");
		view = finder.findRequiredView(source, R.id.tv_proj_info, "field 'projInfoTv'");
		target.projInfoTv = finder.castView(view, R.id.tv_proj_info, "field 'projInfoTv'");
		view = finder.findRequiredView(source, R.id.tv_bid_info, "field 'bidInfoTv'");
		target.bidInfoTv = finder.castView(view, R.id.tv_bid_info, "field 'bidInfoTv'");
		view = finder.findRequiredView(source, R.id.tv_proj_addr, "field 'projAddrTv'");
		target.projAddrTv = finder.castView(view, R.id.tv_proj_addr, "field 'projAddrTv'");
		view = finder.findRequiredView(source, R.id.tv_proj_code, "field 'projCodeTv'");
		target.projCodeTv = finder.castView(view, R.id.tv_proj_code, "field 'projCodeTv'");
		view = finder.findRequiredView(source, R.id.tv_proj_survey, "field 'projSurveyTv'");
		target.projSurveyTv = finder.castView(view, R.id.tv_proj_survey, "field 'projSurveyTv'");
		view = finder.findRequiredView(source, R.id.tv_bid_time, "field 'bidTimeTv'");
		target.bidTimeTv = finder.castView(view, R.id.tv_bid_time, "field 'bidTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTv'");
		target.endTimeTv = finder.castView(view, R.id.tv_end_time, "field 'endTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoTimeTv'");
		target.baoTimeTv = finder.castView(view, R.id.tv_bao_time, "field 'baoTimeTv'");
		view = finder.findRequiredView(source, R.id.tv_bond, "field 'baoTv'");
		target.baoTv = finder.castView(view, R.id.tv_bond, "field 'baoTv'");
		view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");
		target.phoneTv = finder.castView(view, R.id.tv_phone, "field 'phoneTv'");
		view = finder.findRequiredView(source, R.id.cbx, "field 'cbx'");
		target.cbx = finder.castView(view, R.id.cbx, "field 'cbx'");
		// The description names both the field and the click method, so a lookup failure points at
		// both uses of this id.
		view = finder.findRequiredView(source, R.id.btn_pay_bond, "field 'payBondBtn' and method 'onClick'");
		target.payBondBtn = finder.castView(view, R.id.btn_pay_bond, "field 'payBondBtn'");
		// The debouncing listener passes a click on only when no other debounced click is in
		// progress, so a fast double tap calls onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.ll_not_bond, "field 'notBondLl'");
		target.notBondLl = finder.castView(view, R.id.ll_not_bond, "field 'notBondLl'");
		view = finder.findRequiredView(source, R.id.ll_had_bond, "field 'hadBondLl'");
		target.hadBondLl = finder.castView(view, R.id.ll_had_bond, "field 'hadBondLl'");
		view = finder.findRequiredView(source, R.id.ll_bond, "field 'bondLl'");
		target.bondLl = finder.castView(view, R.id.ll_bond, "field 'bondLl'");
		view = finder.findRequiredView(source, R.id.tv_service_status, "field 'serviceStatusTv' and method 'onClick'");
		target.serviceStatusTv = finder.castView(view, R.id.tv_service_status, "field 'serviceStatusTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.edt_code, "field 'codeEdt'");
		target.codeEdt = finder.castView(view, R.id.edt_code, "field 'codeEdt'");
		// This id is bound only for its click handler; the activity keeps no field for it.
		view = finder.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// As with the send-code view, only a click handler is attached here and no field is
		// written.
		view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Calls the parent's unbind first, then clears exactly the eighteen fields that bind assigned.
	 * Click listeners stay attached to the views themselves.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		target.cmyNameTv = null;
		target.projInfoTv = null;
		target.bidInfoTv = null;
		target.projAddrTv = null;
		target.projCodeTv = null;
		target.projSurveyTv = null;
		target.bidTimeTv = null;
		target.endTimeTv = null;
		target.baoTimeTv = null;
		target.baoTv = null;
		target.phoneTv = null;
		target.cbx = null;
		target.payBondBtn = null;
		target.notBondLl = null;
		target.hadBondLl = null;
		target.bondLl = null;
		target.serviceStatusTv = null;
		target.codeEdt = null;
	}
}
