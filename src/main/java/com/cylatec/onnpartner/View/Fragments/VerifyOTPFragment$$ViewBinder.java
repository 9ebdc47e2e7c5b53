/*
 * Wires a VerifyOTPFragment's layout views into its six public view fields, then clears them
 * again. bind looks up each view by resource id in the given source and casts it to the field's
 * type. unbind nulls the same six fields, so the fragment no longer holds the views.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/***
 * Generated class from Butter Knife. Do not modify; changes will be overwritten by the processor.
 */
public class VerifyOTPFragment$$ViewBinder<T extends VerifyOTPFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is absent, findRequiredView throws, naming the quoted field, so a layout missing
    // any of these six views fails at bind time.
    view = finder.findRequiredView(source, R.id.ed_otp, "field 'mEdOTP'");
    // castView reports a wrong view type with the same field name instead of a bare cast failure.
    target.mEdOTP = (EditText) finder.castView(view, R.id.ed_otp, "field 'mEdOTP'");
    view = finder.findRequiredView(source, R.id.btn_verify, "field 'mBtnVerifyOtp'");
    target.mBtnVerifyOtp = (Button) finder.castView(view, R.id.btn_verify, "field 'mBtnVerifyOtp'");
    view = finder.findRequiredView(source, R.id.btn_resend_otp, "field 'mBtnResendOTP'");
    target.mBtnResendOTP = (Button) finder.castView(view, R.id.btn_resend_otp, "field 'mBtnResendOTP'");
    view = finder.findRequiredView(source, R.id.txt_counter, "field 'mTxtCounter'");
    target.mTxtCounter = (TextView) finder.castView(view, R.id.txt_counter, "field 'mTxtCounter'");
    view = finder.findRequiredView(source, R.id.txt_otp_desc, "field 'mTxtOtpDesc'");
    target.mTxtOtpDesc = (TextView) finder.castView(view, R.id.txt_otp_desc, "field 'mTxtOtpDesc'");
    view = finder.findRequiredView(source, R.id.layout_counter, "field 'mLayoutCounter'");
    target.mLayoutCounter = (LinearLayout) finder.castView(view, R.id.layout_counter, "field 'mLayoutCounter'");
  }

  /**
   * Once this runs, any fragment code reading these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mEdOTP = null;
    target.mBtnVerifyOtp = null;
    target.mBtnResendOTP = null;
    target.mTxtCounter = null;
    target.mTxtOtpDesc = null;
    target.mLayoutCounter = null;
  }
}
