/*
 * Binds the bond screen's views after the base verification-code activity binder has bound its
 * own. It sets 18 fields and wires three views (pay button, send-code text, agreement text) to
 * target.onClick. Each of these uses ButterKnife's DebouncingOnClickListener, which drops repeat
 * clicks that arrive before the first one has been handled, so a fast double tap is delivered
 * once. unbind clears the same 18 fields after the base fields.
 */
package com.tz.tzresource.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class GmtProcurementBondActivity$$ViewBinder<T extends com.tz.tzresource.activity.home.GmtProcurementBondActivity>
        extends com.tz.tzresource.base.BaseDldCodeActivity$$ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound first, before any of this class's views are looked up.
        super.bind(finder, target, source);
        View view;

        view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");

        target.projNameTv = finder.castView(view, R.id.tv_proj_name,
                "field 'projNameTv'");


        view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");

        target.codeTv = finder.castView(view, R.id.tv_code,
                "field 'codeTv'");


        view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");

        target.bidNameTv = finder.castView(view, R.id.tv_bid_name,
                "field 'bidNameTv'");


        view = finder.findRequiredView(source, R.id.tv_agent, "field 'agentTv'");

        target.agentTv = finder.castView(view, R.id.tv_agent,
                "field 'agentTv'");


        view = finder.findRequiredView(source, R.id.tv_contacts, "field 'contactsTv'");

        target.contactsTv = finder.castView(view, R.id.tv_contacts,
                "field 'contactsTv'");


        view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'contactNumbTv'");

        target.contactNumbTv = finder.castView(view, R.id.tv_contact_number,
                "field 'contactNumbTv'");


        view = finder.findRequiredView(source, R.id.tv_registration_start_time, "field 'applySTimeTv'");

        target.applySTimeTv = finder.castView(view, R.id.tv_registration_start_time,
                "field 'applySTimeTv'");


        view = finder.findRequiredView(source, R.id.tv_registration_end_time, "field 'applyETimeTv'");

        target.applyETimeTv = finder.castView(view, R.id.tv_registration_end_time,
                "field 'applyETimeTv'");


        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'endTimeTv'");

        target.endTimeTv = finder.castView(view, R.id.tv_end_time,
                "field 'endTimeTv'");


        view = finder.findRequiredView(source, R.id.tv_bao_time, "field 'baoEndTv'");

        target.baoEndTv = finder.castView(view, R.id.tv_bao_time,
                "field 'baoEndTv'");


        view = finder.findRequiredView(source, R.id.tv_bond, "field 'bondTv'");

        target.bondTv = finder.castView(view, R.id.tv_bond,
                "field 'bondTv'");


        view = finder.findRequiredView(source, R.id.tv_phone, "field 'phoneTv'");

        target.phoneTv = finder.castView(view, R.id.tv_phone,
                "field 'phoneTv'");


        // The id and the field share the name cbx; the activity uses it as the agreement checkbox
        // that enables the pay button.
        view = finder.findRequiredView(source, R.id.cbx, "field 'cbx'");

        target.cbx = finder.castView(view, R.id.cbx,
                "field 'cbx'");


        view = finder.findRequiredView(source, R.id.ll_not_bond, "field 'notBondLl'");

        target.notBondLl = finder.castView(view, R.id.ll_not_bond,
                "field 'notBondLl'");


        view = finder.findRequiredView(source, R.id.ll_had_bond, "field 'hadBondLl'");

        target.hadBondLl = finder.castView(view, R.id.ll_had_bond,
                "field 'hadBondLl'");


        view = finder.findRequiredView(source, R.id.ll_bond, "field 'bondLl'");

        target.bondLl = finder.castView(view, R.id.ll_bond,
                "field 'bondLl'");


        view = finder.findRequiredView(source, R.id.edt_code, "field 'codeEdt'");

        target.codeEdt = finder.castView(view, R.id.edt_code,
                "field 'codeEdt'");


        // The description names both the field and the method, so a missing view reports both of
        // its uses.
        view = finder.findRequiredView(source, R.id.btn_pay_bond, "field 'payBondBtn' and method 'onClick'");

        target.payBondBtn = finder.castView(view, R.id.btn_pay_bond,
                "field 'payBondBtn'");

        // The click listener goes on the same view that was just cast into payBondBtn; the pay
        // button thus serves as a field and as a click source.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        // The send-code view gets no field, only a click listener, so the activity cannot reach it
        // by a field reference.
        view = finder.findRequiredView(source, R.id.tv_send_code, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


        // Like the send-code view, the agreement view is bound only for clicks; onClick opens the
        // agreement page for it.
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    public void unbind(T target) {

        // Only field references are cleared here; the click listeners set in bind are not removed
        // from their views.
        super.unbind(target);

        target.projNameTv = null;

        target.codeTv = null;

        target.bidNameTv = null;

        target.agentTv = null;

        target.contactsTv = null;

        target.contactNumbTv = null;

        target.applySTimeTv = null;

        target.applyETimeTv = null;

        target.endTimeTv = null;

        target.baoEndTv = null;

        target.bondTv = null;

        target.phoneTv = null;

        target.cbx = null;

        target.notBondLl = null;

        target.hadBondLl = null;

        target.bondLl = null;

        target.codeEdt = null;

        // payBondBtn is the last of the 18 fields; the views bound only for clicks have no field
        // to clear.
        target.payBondBtn = null;

    }
}
