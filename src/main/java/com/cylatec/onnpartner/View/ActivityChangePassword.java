package com.cylatec.onnpartner.View;

import android.os.Bundle;

import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.R;

/**
 * Forgot password, second step: the one-time code and the new password.
 */
public class ActivityChangePassword extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(R.string.change_password, ChangePasswordFragment.newInstance(), savedInstanceState);
    }
}
