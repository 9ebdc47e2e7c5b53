/*
 * Hosts VerifyOTPFragment under the verify_otp title, built from the intent's SignUpRequest and
 * its "for_forgot_pwd" flag, which counts as false when the extra is absent.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.Fragments.VerifyOTPFragment;

/**
 * Checks the one-time code sent to the number (extras "signup_object", "for_forgot_pwd").
 */
public class ActivityVerifyOTP extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "signup_object" extra reaches the fragment as null, since getSerializableExtra
        // returns null for an absent key.
        showFragment(R.string.verify_otp, VerifyOTPFragment.newInstance(
                (SignUpRequest) getIntent().getSerializableExtra("signup_object"),
                getIntent().getBooleanExtra("for_forgot_pwd", false)), savedInstanceState);
    }
}
