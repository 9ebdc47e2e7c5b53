package com.cylatec.onnpartner.View;

import android.os.Bundle;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.View.Fragments.ForgotPasswordEnterNumberFragment;

/**
 * Forgot password, first step: the registered number that gets the one-time code.
 */
public class ActivityChangePasswordEnterNumber extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(R.string.forgot_password, ForgotPasswordEnterNumberFragment.newInstance(), savedInstanceState);
    }
}
