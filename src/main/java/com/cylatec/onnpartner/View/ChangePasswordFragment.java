/*
 * Lets a user set a new password using a one-time code. A button click checks the OTP, password
 * and confirmation fields, then resetPassword checks the network, shows the shared progress dialog
 * and starts a ResetPasswordService request with this fragment as its listener. The service
 * answers through onResetPasswordSuccess or onResetPasswordFailure, and both dismiss the dialog
 * first. The host must be an ActivityChangePassword, since onCreate takes the progress dialog from
 * it, and onStop cancels any pending request.
 */
package com.cylatec.onnpartner.View;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.ResetPasswordResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ResetPasswordService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener,
        ResetPasswordService.OnResetPasswordListener {
    /**
     * ButterKnife.bind in onCreateView fills these fields, so they stay null until then, and
     * onViewCreated and onClick rely on that order.
     */
    @Bind(R.id.btn_change_pwd)
    public Button mBtnChangePwd = null;
    @Bind(R.id.ed_password)
    public EditText mEdPassword = null;
    @Bind(R.id.ed_conpassword)
    public EditText mEdConfirmPassword = null;
    @Bind(R.id.ed_otp)
    public EditText ed_otp = null;
    private Activity mActivity;
    private CustomProgressDialog mCustomProgressDialog = null;
    /**
     * Holds a value only from the start of a request until onStop cancels it; each attempt creates
     * a new instance.
     */
    private ResetPasswordService mResetPasswordService = null;

    /**
     * Sends the already checked password together with the raw, untrimmed OTP text; with no
     * network it only shows a toast and sends nothing.
     */
    public void resetPassword(String password) {
        if (AppUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showCustomProgressDialog(mCustomProgressDialog,
                    getString(R.string.loading));
            mResetPasswordService = new ResetPasswordService(getActivity(), this);
            mResetPasswordService.getResponse(password,ed_otp.getText().toString());
        } else {
            AppUtils.showToast(getActivity(),getString(R.string.error_network));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pwd:
                AppUtils.hideKeyboard(getActivity(), mEdPassword);
                String pwd = mEdPassword.getText().toString();
                String confPwd = mEdConfirmPassword.getText().toString();
                // Checks run in a fixed order, and the first failure shows its toast and returns:
                // OTP empty after trimming, password empty, password shorter than 6, confirmation
                // empty, mismatch. The password is not trimmed, so spaces count toward its length.
                // For example "abc12" fails as too short before the confirmation is read, and
                // "abc123" with "abc124" fails on the mismatch.
                if (ed_otp.getText().toString().trim().length() == 0) {
                    AppUtils.showToast(getActivity(), getString(R.string.enter_otp));
                    return;
                } else if (pwd.length() == 0) {
                    AppUtils.showToast(getActivity(), getString(R.string.err_enter_pwd));
                    return;
                } else if (pwd.length() < 6) {
                    AppUtils.showToast(getActivity(), getString(R.string.password_tooshort));
                    return;
                } else if (confPwd.length() == 0) {
                    AppUtils.showToast(getActivity(), getString(R.string.err_enter_cnfpwd));
                    return;
                } else if (!pwd.equals(confPwd)) {
                    AppUtils.showToast(getActivity(), getString(R.string.err_password_missmatch));
                    return;
                } else {
                    resetPassword(pwd);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 32 = SOFT_INPUT_ADJUST_RESIZE
        getActivity().getWindow().setSoftInputMode(32);
        // Casts the host activity, so attaching this fragment to any other activity throws
        // ClassCastException here.
        mCustomProgressDialog = ((ActivityChangePassword) getActivity()).getCustomProgressDialog();
        mActivity = getActivity();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgotpassword, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResetPasswordFailure(Throwable throwable) {
        // Transport failures always show the generic error text; the throwable is not shown.
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(getActivity(), getString(R.string.error), getString(R.string.error_default),
                getString(R.string.ok_button), null);
    }

    @Override
    public void onResetPasswordSuccess(ResetPasswordResponse resetPasswordResponse) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (resetPasswordResponse != null) {
            // Error code 0 means success: the returned access token replaces the stored auth token
            // and the host activity closes. Any other code shows the server's error message in a
            // dialog.
            if (resetPasswordResponse.getErrorCode() == 0) {
                ManageSharedPreferences.newInstance().saveString(getActivity(),
                        resetPasswordResponse.getData().getAccessToken(), ManageSharedPreferences.KEY_AUTH_TOKEN);
                AppUtils.showToast(getActivity(), getString(R.string.your_password_changed_sucessfully));
                getActivity().finish();
            } else {
                AppUtils.showCustomOkDialog(getActivity(), getString(R.string.error),
                        resetPasswordResponse.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(getActivity(), getString(R.string.error), getString(R.string.error_default),
                    getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onStop() {
        // Cancels an in-flight request, drops the service and hides the progress dialog, so no
        // request stays pending and no dialog stays on screen once the fragment stops.
        if (mResetPasswordService != null) {
            mResetPasswordService.cancelRequest();
            mResetPasswordService = null;
        }
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The OTP field takes focus first, matching the first check in onClick.
        ed_otp.requestFocus();
        mBtnChangePwd.setOnClickListener(this);
    }

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
