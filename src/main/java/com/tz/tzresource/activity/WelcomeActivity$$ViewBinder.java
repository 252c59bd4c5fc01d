/*
 * ButterKnife binder for the welcome screen. It finds the required view with id img, casts it to
 * the activity's animation view field, and clears that field on unbind; it has no base binder to
 * call.
 */
package com.tz.tzresource.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tz.tzresource.R;

public class WelcomeActivity$$ViewBinder<T extends com.tz.tzresource.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'lottieAnimationView'");
    target.lottieAnimationView = finder.castView(view, R.id.img, "field 'lottieAnimationView'");
  }

  @Override public void unbind(T target) {
    target.lottieAnimationView = null;
  }
}
