/*
 * ButterKnife binder for LoginActivity: bind looks up the login button and both text fields by id
 * and stores them in the activity's fields, then gives the close image a debounced click listener
 * that forwards to onClick. unbind clears the three fields.
 */
package com.tz.tzresource.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tz.tzresource.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'phoneEdt'");
    target.phoneEdt = finder.castView(view, R.id.edt_phone, "field 'phoneEdt'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'pwdEdt'");
    target.pwdEdt = finder.castView(view, R.id.edt_password, "field 'pwdEdt'");
    view = finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.loginBtn = null;
    target.phoneEdt = null;
    target.pwdEdt = null;
  }
}
