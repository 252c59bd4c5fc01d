/*
 * Binds the bond-account screen's views to the fields of the activity. For each required view id
 * it looks up the view in the source, casts it and stores it in the matching field. The two
 * clickable views are routed to the activity's one onClick handler. bind calls the parent binder
 * first, so inherited fields are filled before these. unbind clears the same fields after the
 * parent has cleared its own. A missing id makes findRequiredView fail, with the quoted text
 * naming the field involved.
 */
package com.tz.tzresource.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class PropertyDealBondAccountActivity$$ViewBinder<T extends PropertyDealBondAccountActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.moneyTv = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'moneyTv'"), R.id.tv_money, "field 'moneyTv'");
        target.projNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_proj_name, "field 'projNameTv'"), R.id.tv_proj_name, "field 'projNameTv'");
        target.bidNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_bid_name, "field 'bidNameTv'"), R.id.tv_bid_name, "field 'bidNameTv'");
        target.nameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'nameTv'"), R.id.tv_name, "field 'nameTv'");
        target.pCenterTv = finder.castView(finder.findRequiredView(source, R.id.tv_p_center, "field 'pCenterTv'"), R.id.tv_p_center, "field 'pCenterTv'");
        target.bankNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_hang_name, "field 'bankNameTv'"), R.id.tv_hang_name, "field 'bankNameTv'");
        // One lookup serves both as the stored field and as the click target, so the listener sits
        // on exactly the view held in getTv.
        view = finder.findRequiredView(source, R.id.tv_get, "field 'getTv' and method 'onClick'");
        target.getTv = finder.castView(view, R.id.tv_get, "field 'getTv'");
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // finished dispatching, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accountTv = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'accountTv'"), R.id.tv_account, "field 'accountTv'");
        // The local view is reused here; from this point it refers to the confirm button, not the
        // earlier text view.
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

        // Only the field references are dropped; the click listeners set in bind stay attached to
        // the views themselves.
        target.moneyTv = null;
        target.projNameTv = null;
        target.bidNameTv = null;
        target.nameTv = null;
        target.pCenterTv = null;
        target.bankNameTv = null;
        target.getTv = null;
        target.accountTv = null;
        target.okBtn = null;
    }
}
