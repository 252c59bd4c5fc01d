/*
 * Connects MyServiceChangePayActivity's view fields and click handling to its inflated layout.
 * bind looks up each required view by id in source, casts it into the matching field of target,
 * and attaches debounced listeners on the pay button and the agreement text that forward to
 * target.onClick. unbind clears those fields after the parent binder clears its own.
 */
package com.tz.tzresource.activity.bid;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class MyServiceChangePayActivity$$ViewBinder<T extends MyServiceChangePayActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first so it can bind what the base activity needs; this class
        // then covers only the fields of MyServiceChangePayActivity.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is missing from source, and the quoted description
        // names the field in that error; castView reuses it if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_agent, "field 'agentTv'");
        target.agentTv = finder.castView(view, R.id.tv_agent, "field 'agentTv'");
        view = finder.findRequiredView(source, R.id.tv_agent_addr, "field 'agentAddrTv'");
        target.agentAddrTv = finder.castView(view, R.id.tv_agent_addr, "field 'agentAddrTv'");
        view = finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'");
        target.projNameTv = finder.castView(view, R.id.tv_proj_name, "field 'projNameTv'");
        view = finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'");
        target.bidNameTv = finder.castView(view, R.id.tv_bid_name, "field 'bidNameTv'");
        view = finder.findRequiredView(source, R.id.tv_pay_number, "field 'payNumTv'");
        target.payNumTv = finder.castView(view, R.id.tv_pay_number, "field 'payNumTv'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.btn_alipay, "field 'alipayBtn'");
        target.alipayBtn = finder.castView(view, R.id.btn_alipay, "field 'alipayBtn'");
        view = finder.findRequiredView(source, R.id.btn_wxpay, "field 'wxpayBtn'");
        target.wxpayBtn = finder.castView(view, R.id.btn_wxpay, "field 'wxpayBtn'");
        view = finder.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        // DebouncingOnClickListener drops a second click that arrives in the same main-thread
        // frame, so a fast double tap sends one QR-code request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both click targets share target.onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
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

        // Only the fields are nulled; the click listeners set in bind stay on their views.
        target.agentTv = null;
        target.agentAddrTv = null;
        target.projNameTv = null;
        target.bidNameTv = null;
        target.payNumTv = null;
        target.radioGroup = null;
        target.alipayBtn = null;
        target.wxpayBtn = null;
    }
}
