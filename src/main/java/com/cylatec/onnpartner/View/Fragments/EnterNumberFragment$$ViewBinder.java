/*
 * Binds the OTP button and the phone number field of an EnterNumberFragment from the inflated view
 * by resource id, failing with the field name if either id is missing; unbind sets both fields
 * back to null.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class EnterNumberFragment$$ViewBinder<T extends EnterNumberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_generate_otp, "field 'mBtnGenerateOtp'");
    target.mBtnGenerateOtp = finder.castView(view, R.id.btn_generate_otp, "field 'mBtnGenerateOtp'");
    view = finder.findRequiredView(source, R.id.ed_phonenumber, "field 'mEdPhoneNo'");
    target.mEdPhoneNo = finder.castView(view, R.id.ed_phonenumber, "field 'mEdPhoneNo'");
  }

  /**
   * Clears exactly the two fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.mBtnGenerateOtp = null;
    target.mEdPhoneNo = null;
  }
}
