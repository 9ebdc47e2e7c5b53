/*
 * Collects a phone number, checks it, then asks GenerateOTPService to send an OTP for the sign-up
 * details passed in through the arguments. newInstance stores those details; onCreateView reads
 * them back; onCreate takes the progress dialog from the host ActivityEnterNumber; onViewCreated
 * wires the button and text watcher. A click validates the number, copies it into the
 * SignUpRequest and calls generateOtp. The reply arrives in onGenerateOTPSuccess, which starts
 * ActivityVerifyOTP with the updated request, or in onGenerateOTPFailure. onStop cancels the
 * latest request and hides the dialog.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.GenerateOTPResponse;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GenerateOTPService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.DataValidator;
import com.cylatec.onnpartner.View.ActivityEnterNumber;
import com.cylatec.onnpartner.View.ActivityVerifyOTP;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class EnterNumberFragment extends BaseFragment implements View.OnClickListener,GenerateOTPService.OnGenerateOTPListener {



    @Bind(R.id.btn_generate_otp)
    public Button mBtnGenerateOtp = null;

    @Bind(R.id.ed_phonenumber)
    public EditText mEdPhoneNo = null;

    /**
     * Read from the "signup_object" argument in onCreateView. Its phone number is overwritten on
     * each valid click, and the object is forwarded to ActivityVerifyOTP.
     */
    private SignUpRequest mSignUpRequest = null;

    /**
     * Owned by the host activity, not created here, so it is shared with anything else that uses
     * the activity's dialog.
     */
    private CustomProgressDialog mCustomProgressDialog = null;

    private GenerateOTPService mGenerateOTPService = null;

    private boolean isGenerateOtp;

    /**
     * Sets only the "signup_object" and "generate_otp" keys. Because no "for_forgot_pwd" key is
     * set, getBoolean returns false for it unless the caller adds it.
     */
    public static EnterNumberFragment newInstance(SignUpRequest signUpRequest, boolean addSistanceLogin) {
        Bundle args = new Bundle();
        args.putSerializable("signup_object", signUpRequest);
        args.putBoolean("generate_otp", addSistanceLogin);
        EnterNumberFragment fragment = new EnterNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog, then sends the stored auth token and the email, first name, last
     * name and phone number from mSignUpRequest, so mSignUpRequest must be non-null by this point.
     */
    public void generateOtp() {
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
        // A new service is made per call and kept in the field, so onStop cancels the most recent
        // one.
        mGenerateOTPService = new GenerateOTPService(getActivity(), this);
        mGenerateOTPService.getResponse(
                        ManageSharedPreferences.newInstance().getString(getActivity(),
                                ManageSharedPreferences.KEY_AUTH_TOKEN),
                        mSignUpRequest.getEmail(),
                        mSignUpRequest.getFirstName(),
                        mSignUpRequest.getLastName(),
                        mSignUpRequest.getPhoneNumber());
    }

    /**
     * Read from the "for_forgot_pwd" argument and passed on to ActivityVerifyOTP under the same
     * key.
     */
    private boolean forForgotPassword;

    @Override
    public void onClick(final View code) {
        if (code.getId() == R.id.btn_generate_otp) {

            // The keyboard is hidden on every click, even when validation then fails.
            AppUtils.hideKeyboard(getActivity(), mEdPhoneNo);
            // Checks run in order: empty input, number format, then network. Each failure shows
            // its own toast and sends nothing.
            if (mEdPhoneNo.getText().toString().length() == 0) {
                AppUtils.showToast(getActivity(), getString(R.string.err_required_phonenumber));
                return;
            }
            if (!DataValidator.validateMobileNumber(mEdPhoneNo.getText().toString())) {
                AppUtils.showToast(getActivity(), getString(R.string.err_invalid_phonenumber));
                return;
            }

            // With a null request the number is not copied, but generateOtp still reads the
            // request's fields.
            if (mSignUpRequest != null) {
                mSignUpRequest.setPhoneNumber(mEdPhoneNo.getText().toString());
            }

            // When offline, only a toast appears; no dialog is shown and no request is sent.
            if (AppUtils.isNetworkAvailable(getActivity())) {
                generateOtp();
            } else {
                AppUtils.showToast(getActivity(), getString(R.string.error_network));
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be ActivityEnterNumber; any other host throws
        // ClassCastException here.
        mCustomProgressDialog = ((ActivityEnterNumber)getActivity()).getCustomProgressDialog();

    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // getArguments() returns null if no arguments were set, so the fragment must be created
        // through newInstance or given a bundle.
        mSignUpRequest = (SignUpRequest) getArguments().get("signup_object");
        isGenerateOtp = getArguments().getBoolean("generate_otp");
        forForgotPassword = (getArguments().getBoolean("for_forgot_pwd"));
        View inflatedView = inflater.inflate(R.layout.fragment_enter_number, container, false);
        ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onGenerateOTPFailure(Throwable t) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToast(getActivity(), getString(R.string.err_otp_generation));
    }

    @Override
    public void onGenerateOTPSuccess(GenerateOTPResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        if (response != null && response.getData() != null) {
            if (response.getErrorCode() == 0) {
                Intent verifyOTPIntent = new Intent(getActivity(), ActivityVerifyOTP.class);
                Bundle extra = new Bundle();
                extra.putSerializable("signup_object", mSignUpRequest);
                extra.putBoolean("for_forgot_pwd",forForgotPassword);
                verifyOTPIntent.putExtras(extra);
                // Started from the activity with request code 108, so the result goes to the host
                // activity's onActivityResult rather than to this fragment.
                getActivity().startActivityForResult(verifyOTPIntent,108);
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
        // Posting waits until the field is attached, so the focus and soft-keyboard requests take
        // effect. SHOW_IMPLICIT asks for the keyboard without forcing it.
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
        // Runs whenever the fragment stops, even if no request was sent, and the dialog is
        // dismissed either way.
        if (mGenerateOTPService != null) {
            mGenerateOTPService.cancelRequest();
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
                // The keyboard hides only when the text is exactly 10 characters, for example on
                // typing the tenth digit. A paste that jumps past 10 skips it.
                if(phoneNumber.length() == 10){
                    AppUtils.hideKeyboard(getActivity(),mEdPhoneNo);
                }
            }
        });
        // Set after binding, so onClick always finds both bound fields.
        mBtnGenerateOtp.setOnClickListener(this);
    }
}
