/*
 * Extends the title-bar binder so super.bind fills titleBar first, then binds tv_send_code; unbind
 * clears both fields along the same chain.
 */
package com.tz.tzresource.base;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class BaseCodeSendActivity$$ViewBinder<T extends BaseCodeSendActivity> extends BaseBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.sendCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_send_code, "field 'sendCodeTv'"), R.id.tv_send_code, "field 'sendCodeTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.sendCodeTv = null;
  }
}
