/*
 * Binds PayActivity's pay button on top of the parent binder's views, failing if btn_pay is
 * missing. unbind clears that field after the parent unbind.
 */
package com.tz.tzresource.activity.home;

import butterknife.ButterKnife;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class PayActivity$$ViewBinder<T extends PayActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        target.payBtn = finder.castView(finder.findRequiredView(source, R.id.btn_pay, "field 'payBtn'"), R.id.btn_pay, "field 'payBtn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.payBtn = null;
    }
}
