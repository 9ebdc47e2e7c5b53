/*
 * Hosts EnterNumberFragment under the sign_up title, built from the intent's SignUpRequest and its
 * "generate_otp" flag, which counts as false when the extra is absent.
 */
package com.cylatec.onnpartner.View;

import android.os.Bundle;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.Fragments.EnterNumberFragment;

/**
 * Sign-up: the number that gets the one-time code (extras "signup_object", "generate_otp").
 */
public class ActivityEnterNumber extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "signup_object" extra reaches the fragment as null, since getSerializableExtra
        // returns null for an absent key.
        showFragment(R.string.sign_up, EnterNumberFragment.newInstance(
                (SignUpRequest) getIntent().getSerializableExtra("signup_object"),
                getIntent().getBooleanExtra("generate_otp", false)), savedInstanceState);
    }
}
