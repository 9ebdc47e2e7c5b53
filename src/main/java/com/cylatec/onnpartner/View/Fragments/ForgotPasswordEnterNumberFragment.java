/*
 * Takes a phone number for password recovery and sends it to ForgotPasswordService. On a
 * successful reply it saves the returned auth token, builds a SignUpRequest from the returned user
 * data and opens ActivityChangePassword. The host must be ActivityChangePasswordEnterNumber, whose
 * progress dialog is shown while the request runs. onClick validates in the same order as the
 * sign-up number screen: empty, then format, then network. onStop cancels the latest request and
 * hides the dialog.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.ForgotPasswordData;
import com.cylatec.onnpartner.Model.ForgotPasswordResponse;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.ForgotPasswordService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.DataValidator;
import com.cylatec.onnpartner.View.ActivityChangePassword;
import com.cylatec.onnpartner.View.ActivityChangePasswordEnterNumber;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class ForgotPasswordEnterNumberFragment extends BaseFragment implements View.OnClickListener,ForgotPasswordService.OnForgotPasswordListener {

    @Bind(R.id.btn_generate_otp)
    public Button mBtnGenerateOtp = null;

    @Bind(R.id.ed_phonenumber)
    public EditText mEdPhoneNo = null;

    private CustomProgressDialog mCustomProgressDialog = null;

    private ForgotPasswordService mForgotPasswordService = null;

    /**
     * The arguments bundle is empty; no state is passed in, because the whole flow starts from the
     * typed number.
     */
    public static ForgotPasswordEnterNumberFragment newInstance() {
        Bundle args = new Bundle();
        ForgotPasswordEnterNumberFragment fragment = new ForgotPasswordEnterNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the dialog before sending. The new service is kept in the field so onStop can cancel
     * it.
     */
    public void requestForgotPassword(String phoneNumber) {
       AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
        mForgotPasswordService = new ForgotPasswordService(getActivity(), this);
        mForgotPasswordService.getResponse(phoneNumber);
    }

    @Override
    public void onClick(final View code) {
        // Validation order: empty input, number format, then network availability. Each failure
        // shows a toast and returns without a request.
        if (code.getId() == R.id.btn_generate_otp) {
            AppUtils.hideKeyboard(getActivity(), mEdPhoneNo);
            if (mEdPhoneNo.getText().toString().length() == 0) {
                AppUtils.showToast(getActivity(), getString(R.string.err_required_phonenumber));
                return;
            }
            if (!DataValidator.validateMobileNumber(mEdPhoneNo.getText().toString())) {
                AppUtils.showToast(getActivity(), getString(R.string.err_invalid_phonenumber));
                return;
            }
            if (AppUtils.isNetworkAvailable(getActivity())) {
                requestForgotPassword(mEdPhoneNo.getText().toString());
            } else {
                AppUtils.showToast(getActivity(), getString(R.string.error_network));
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Changes the soft-input mode of the whole host window, not just this fragment, so the
        // keyboard pans the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The cast requires the host to be ActivityChangePasswordEnterNumber; any other host
        // throws ClassCastException.
        mCustomProgressDialog = ((ActivityChangePasswordEnterNumber)getActivity()).getCustomProgressDialog();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The inflated layout must contain btn_generate_otp and ed_phonenumber for binding to
        // succeed.
        View inflatedView = inflater.inflate(R.layout.fragment_changepassword, container, false);
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onForgotPasswordFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), getString(R.string.err_otp_generation));
    }

    @Override
    public void onForgotPasswordSuccess(ForgotPasswordResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null) {
            if (response.getErrorCode() == 0) {
                // getData() is used without a null check here, so a reply with code 0 must carry
                // data.
                ForgotPasswordData forgotPasswordData = response.getData();
                // Any user level of 0 or more, for example 0 or 3, is accepted. A negative level
                // shows the not-authorized toast and saves nothing.
                if(forgotPasswordData.getUserLevel() >= 0) {
                    String authToken = forgotPasswordData.getAuthToken();
                    // The token is saved before the next screen opens, under the same key that
                    // EnterNumberFragment.generateOtp reads. Arguments go as context, value, then
                    // key.
                    ManageSharedPreferences.newInstance().saveString(getActivity(), authToken, ManageSharedPreferences.KEY_AUTH_TOKEN);
                    // The user id becomes a string through + "", so 42 becomes "42". The three ""
                    // values fill fields the reply does not supply, and the device details come
                    // from AppUtils.
                    SignUpRequest signUpRequest = new SignUpRequest(forgotPasswordData.getUserId() + "",
                            forgotPasswordData.getFirstName(),
                            forgotPasswordData.getLastName(),
                            forgotPasswordData.getEmail(),
                            forgotPasswordData.getPhoneNumber(),
                            "",
                            forgotPasswordData.getGender(),
                            "",
                            "",
                            AppUtils.getOperatingSystem(),
                            AppUtils.getDeviceName(),
                            AppUtils.getOperatingSystemVersion(),
                            AppUtils.getAppVersion(getActivity()),
                            AppUtils.getDeviceId(getActivity()),authToken);
                    Intent changePasswordIntent = new Intent(getActivity(), ActivityChangePassword.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("signup_object", signUpRequest);
                    // Set to true here, under the same key that EnterNumberFragment reads from its
                    // arguments.
                    extras.putBoolean("for_forgot_pwd", true);
                    changePasswordIntent.putExtras(extras);
                    // The host activity is finished right after the start, so back navigation from
                    // ActivityChangePassword does not return to this screen.
                    startActivityForResult(changePasswordIntent, 107);
                    getActivity().finish();
                }else{
                    AppUtils.showToast(getActivity(), "You are not authorized to use this app..");
                }
            } else {
                AppUtils.showToast(getActivity(), response.getErrorMessage());
            }
        } else {
            AppUtils.showToast(getActivity(), getString(R.string.err_otp_generation));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting waits until the field is attached, so the focus and keyboard requests take
        // effect.
        mEdPhoneNo.post(new Runnable() {
            @Override
            public void run() {
                mEdPhoneNo.requestFocus();
                InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEdPhoneNo, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    @Override
    public void onStop() {
        // Runs on every stop, whether or not a request was sent, and the dialog is dismissed
        // either way.
        if (mForgotPasswordService != null) {
            mForgotPasswordService.cancelRequest();
        }
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEdPhoneNo.requestFocus();
        mEdPhoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // The keyboard hides only at exactly 10 characters, such as on the tenth typed
                // digit.
                if(phoneNumber.length() == 10){
                    AppUtils.hideKeyboard(getActivity(),mEdPhoneNo);
                }
            }
        });
        // Registered after binding, so onClick can rely on both bound fields.
        mBtnGenerateOtp.setOnClickListener(this);
    }
}
