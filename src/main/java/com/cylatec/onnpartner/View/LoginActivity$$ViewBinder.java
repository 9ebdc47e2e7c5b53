/*
 * Fills LoginActivity's six view fields from the views found in source by resource id, and unbind
 * clears them again. The inputs, sign-in button, forgotten-password link and toolbar views are all
 * required, so a layout missing any of them makes bind fail with an error naming that field.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_username, "field 'mEdUsername'");
    target.mEdUsername = finder.castView(view, R.id.ed_username, "field 'mEdUsername'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'mEdPassword'");
    target.mEdPassword = finder.castView(view, R.id.ed_password, "field 'mEdPassword'");
    view = finder.findRequiredView(source, R.id.btn_signin, "field 'mBtnLogin'");
    target.mBtnLogin = finder.castView(view, R.id.btn_signin, "field 'mBtnLogin'");
    view = finder.findRequiredView(source, R.id.txt_forgotpwd, "field 'mTxtForgotPwd'");
    target.mTxtForgotPwd = finder.castView(view, R.id.txt_forgotpwd, "field 'mTxtForgotPwd'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  /**
   * Nulls the same six fields that bind set, so the activity holds no view references afterwards;
   * each field bound above needs its line here too.
   */
  @Override public void unbind(T target) {
    target.mEdUsername = null;
    target.mEdPassword = null;
    target.mBtnLogin = null;
    target.mTxtForgotPwd = null;
    target.mToolbar = null;
    target.toolbar_title = null;
  }
}
