/*
 * Binds the password form for PwdChangeActivity. The confirm button and three edit fields are
 * looked up in source, cast and stored on the target, and the button's clicks are routed to the
 * activity's onClick. unbind drops the same four references after the base binder has dropped its
 * own.
 */
package com.tz.tzresource.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseBackActivity$$ViewBinder;

public class PwdChangeActivity$$ViewBinder<T extends PwdChangeActivity> extends BaseBackActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'okTv' and method 'onClick'");
        target.okTv = finder.castView(view, R.id.tv_ok, "field 'okTv'");
        // The debouncing listener drops a click that arrives before its reset has run on the main
        // thread, so a burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_old_pwd, "field 'oldPwdTv'");
        target.oldPwdTv = finder.castView(view, R.id.edt_old_pwd, "field 'oldPwdTv'");
        view = finder.findRequiredView(source, R.id.edt_new_pwd, "field 'newPwdTv'");
        target.newPwdTv = finder.castView(view, R.id.edt_new_pwd, "field 'newPwdTv'");
        view = finder.findRequiredView(source, R.id.edt_again_pwd, "field 'againPwdTv'");
        target.againPwdTv = finder.castView(view, R.id.edt_again_pwd, "field 'againPwdTv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields stops the activity from holding the views after unbinding.
        target.okTv = null;
        target.oldPwdTv = null;
        target.newPwdTv = null;
        target.againPwdTv = null;
    }
}
