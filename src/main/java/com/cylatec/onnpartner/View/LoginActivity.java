/*
 * Runs the sign-in screen. It reads a phone number or email plus a password, checks them, and
 * sends them through SignInService, which reports back through onSignInSuccess or onSignInFailure.
 * A sign-in click goes through onClick, clearFormFields, validateAndSubmitLogin and signIn, with
 * mEmail, mPhone and mPassword as the state shared between these steps. On an accepted response
 * the user data is saved to shared preferences and HomeActivity replaces this screen, while error
 * code 1003 can instead lead to an OTP sign-up screen. onCreate binds the views before init uses
 * them, and onStop asks any running service to cancel.
 */
package com.cylatec.onnpartner.View;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.firebase.messaging.FirebaseMessaging;
import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.SignInResponse;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.SignInService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.Utils.DataValidator;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

public class LoginActivity extends BaseActivity implements View.OnClickListener, SignInService.OnSignInListener {
    /**
     * Filled by ButterKnife.bind in onCreate; the null initializers only hold until then.
     */
    @Bind(R.id.ed_username)
    public EditText mEdUsername = null;
    @Bind(R.id.ed_password)
    public EditText mEdPassword = null;
    @Bind(R.id.btn_signin)
    public Button mBtnLogin = null;
    @Bind(R.id.txt_forgotpwd)
    public TextView mTxtForgotPwd = null;
    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    /**
     * Obtained from BaseActivity in onCreate. signIn shows it, and both result callbacks,
     * navigateToHome and onStop dismiss it.
     */
    private CustomProgressDialog mCustomProgressDialog = null;
    private static final String TAG = LoginActivity.class.toString();
    /**
     * Set to this in onCreate and used as the Context for toasts, dialogs, validators and
     * preferences.
     */
    private Activity mActivity;
    private SignUpRequest mSignUpRequest = null;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Replaced with a new instance on each signIn and cleared in onStop, so it refers only to the
     * latest request.
     */
    private SignInService mSignInService = null;

    // signup user details
    private String mUserId = "";
    /**
     * These fields start as empty strings and clearFormFields resets them. On login only mEmail,
     * mPhone and mPassword get real values; the rest go into the sign-up request as they stand.
     */
    private String mFname = "";
    private String mLname = "";
    private String mEmail = "";
    private String mGender = "";
    private String mDob = "";
    private String mFbId = "";
    private String mImgUrl = "";
    private String mPhone = "";
    private String mPassword = "";
    private String mGplusId = null;


    /**
     * Holds the stored regId value, or null if none is saved; reloaded in onCreate and when the
     * registration broadcast arrives.
     */
    public String firebaseRegId = null;

    /**
     * Loads the Firebase reg id from SharedPreferences, null if it is not present
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        firebaseRegId = pref.getString("regId", null);
    }

    /**
     * Sends one request with the validated mEmail, mPhone and mPassword, where exactly one of
     * mEmail and mPhone is non-empty. The activity is passed as listener, so the outcome returns
     * in onSignInSuccess or onSignInFailure. Without a network it only shows a toast and no
     * progress dialog appears.
     */
    public void signIn() {

        if (AppUtils.isNetworkAvailable(mActivity)) {

            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));
            mSignInService = new SignInService(mActivity, this);
            mSignInService.getSigninService(mEmail, mPhone, mPassword);
        } else {
            AppUtils.showToast(mActivity, getString(R.string.error_network));
        }
    }


    public void clearFormFields() {
        mUserId = "";
        mFname = "";
        mLname = "";
        mEmail = "";
        mGender = "";
        mDob = "";
        mFbId = "";
        mImgUrl = "";
        mPhone = "";
        mPassword = "";
    }

    /**
     * Saves the check_app_constants and signed-in flags as true and closes the progress dialog.
     * Finishing this activity after starting HomeActivity keeps Back from returning to the login
     * form.
     */
    public void navigateToHome() {
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnlyticsEventName("LoginEvent");
        ManageSharedPreferences.newInstance().saveBoolean(getApplicationContext(), true, "check_app_constants");

        // to save signed status
        ManageSharedPreferences.newInstance().saveBoolean(mActivity, true, ManageSharedPreferences.KEY_SIGNED_IN);

        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        startActivity(new Intent(mActivity, HomeActivity.class));
        mActivity.finish();
    }

    /**
     * Validate mobile no or email and password and its submitting for login
     */
    public void validateAndSubmitLogin() {
        AppUtils.hideKeyboard(mActivity, mEdUsername);
        // Input that isValidNumber accepts is treated as a phone number and anything else as an
        // email address. Whichever path is taken clears the other field, so only one identifier is
        // sent.
        if (DataValidator.isValidNumber(mActivity, mEdUsername.getText().toString())) {
            if (!DataValidator.validatePhoneNumber(mActivity, mEdUsername.getText().toString())) {
                AppUtils.showToast(mActivity, getString(R.string.err_invalid_phonenumber));
                return;
            }
            mEmail = "";
            mPhone = mEdUsername.getText().toString();
        } else {
            if (!DataValidator.validateEmailId(mActivity, mEdUsername.getText().toString())) {
                AppUtils.showToast(mActivity, getString(R.string.err_invalid_email));
                return;
            }

            mPhone = "";
            mEmail = mEdUsername.getText().toString();
        }

        // An empty password gets its own message before validatePassword runs; mPassword is stored
        // and the request sent only when both checks pass.
        if (mEdPassword.getText().toString().length() == 0) {
            AppUtils.showToast(mActivity, getString(R.string.err_enter_pwd));
            return;
        } else {
            if (!DataValidator.validatePassword(mActivity, mEdPassword.getText().toString())) {
                AppUtils.showToast(mActivity, "Please enter valid password");
                return;
            }

            mPassword = mEdPassword.getText().toString();
            signIn();
        }
    }

    public void init() {
        mBtnLogin.setOnClickListener(this);
        mTxtForgotPwd.setOnClickListener(this);

        // The title goes into toolbar_title, while the action bar's own title and its home and up
        // buttons are switched off. If no action bar was set, the title text stays as the layout
        // has it.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.login));
        }
    }

    public void startSignUpOtp() {

        // Built from the form fields as they stand after the last login attempt, plus device
        // details and the token stored under KEY_GCM_TOKEN.
        mSignUpRequest = new SignUpRequest(mUserId, mFname, mLname, mEmail, mPhone, mPassword, mGender,
                mFbId, mGplusId, AppUtils.getOperatingSystem(), AppUtils.getVendorName(),
                AppUtils.getOperatingSystemVersion(), AppUtils.getAppVersion(mActivity),
                AppUtils.getDeviceId(mActivity), ManageSharedPreferences.newInstance().
                getString(mActivity, ManageSharedPreferences.KEY_GCM_TOKEN));

        Bundle bundle = new Bundle();
        // ActivityEnterNumber receives the request under signup_object together with generate_otp
        // set to true; request code 108 tags the reply.
        bundle.putSerializable("signup_object", mSignUpRequest);
        bundle.putBoolean("generate_otp", true);

        Intent intent = new Intent(LoginActivity.this, ActivityEnterNumber.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 108);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_signin: {
                AppUtils.hideKeyboard(LoginActivity.this, mEdUsername);
                // Clearing first keeps values from an earlier attempt, such as a phone number
                // after the user switched to an email, from reaching the request.
                clearFormFields();

                if (mEdUsername.getText().toString().length() == 0) {
                    AppUtils.showToast(mActivity, getString(R.string.enter_number_email));
                    return;
                }

                validateAndSubmitLogin();
            }
            break;
            case R.id.txt_forgotpwd:
                AppUtils.hideKeyboard(LoginActivity.this, mEdUsername);
                AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnlyticsEventName("ForgotPasswordEvent");
                // Request code 107 marks the forgotten-password flow, as 108 marks sign-up.
                startActivityForResult(new Intent(LoginActivity.this, ActivityChangePasswordEnterNumber.class), 107);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnalyticsScreenName("LoginScreen");
        setContentView(R.layout.activity_login);

        // Must follow setContentView, because the views it looks up only exist once the layout is
        // set; init uses these fields, so it runs last.
        ButterKnife.bind(this);
        mCustomProgressDialog = getCustomProgressDialog();
        mActivity = this;

        // On registrationComplete the app subscribes to the global topic and rereads the stored
        // reg id; pushNotification is matched but does nothing.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equalsIgnoreCase("registrationComplete")) {
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                } else if (intent.getAction().equalsIgnoreCase("pushNotification")) {
                }
            }
        };

        displayFirebaseRegId();
        init();
    }

    @Override
    public void onPause() {
        AppUtils.hideKeyboard(LoginActivity.this, mEdUsername);
        super.onPause();
    }

    @Override
    public void onSignInFailure(Throwable e) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showCustomOkDialog(mActivity, getString(R.string.error), getString(R.string.error_default),
                getString(R.string.ok_button), null);
    }

    @Override
    public void onSignInSuccess(SignInResponse response) {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        if (response != null && response.getData() != null) {

            // These four values are saved whenever data is present, before the error code is
            // examined, so they are stored even when the code leads to an error dialog.
            ManageSharedPreferences.newInstance().saveString(mActivity, response.getData().getUserId(), ManageSharedPreferences.KEY_USERID);
            ManageSharedPreferences.newInstance().saveString(mActivity, response.getData().getAccessToken(), ManageSharedPreferences.KEY_AUTH_TOKEN);
            ManageSharedPreferences.newInstance().saveLong(mActivity, response.getData().getUserLevel(), ManageSharedPreferences.KEY_USER_LEVEL);
            ManageSharedPreferences.newInstance().saveString(mActivity, response.getData().getUserType(), ManageSharedPreferences.KEY_USER_TYPE);

            // Codes 0 and 1003 go on to the user level check; any other code shows the server's
            // error message. For example, code 0 with level 2 and a phone number opens
            // HomeActivity, while code 1003 with level 0 offers OTP sign-up.
            if (response.getErrorCode() == 0 || response.getErrorCode() == 1003) {

                if (response.getData().getUserLevel() > 0) {
                    // A user with a positive level but no phone number gets the default error and
                    // stays on this screen.
                    if (response.getData().getPhoneNumber() == null) {
                        AppUtils.showCustomOkDialog(mActivity, getString(R.string.error), getString(R.string.error_default),
                                getString(R.string.ok_button), null);
                    } else if (response.getData().getUserLevel() > 0) {
                        // The whole data object is also stored as JSON under KEY_USER_INFO before
                        // moving on.
                        String jsonString = AppUtils.convertObjectToJson(response.getData());
                        ManageSharedPreferences.newInstance().saveString(this, jsonString, ManageSharedPreferences.KEY_USER_INFO);

                        navigateToHome();
                    } else {
                        AppUtils.showToast(getApplicationContext(), "You are not authorized to use this app..");
                    }
                } else if (response.getErrorCode() == 1003) {
                    AppUtils.showCustomOkCancelDialog(mActivity, getString(R.string.alert), response.getErrorMessage(),
                            getString(R.string.ok_button), getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startSignUpOtp();
                                }

                            }, null);
                } else {
                    AppUtils.showToast(getApplicationContext(), "you are not authorized to use this app..");
                }
            } else {
                AppUtils.showCustomOkDialog(mActivity, getString(R.string.error), response.getErrorMessage(), getString(R.string.ok_button), null);
            }
        } else {
            AppUtils.showCustomOkDialog(mActivity, getString(R.string.error), getString(R.string.error_default),
                    getString(R.string.ok_button), null);
        }
    }

    @Override
    public void onStop() {
        // Asks the service to cancel its pending request and drops it, so a later sign-in creates
        // a fresh one; the progress dialog is closed because the screen is no longer visible.
        if (mSignInService != null) {
            mSignInService.cancelRequest();
            mSignInService = null;
        }
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        super.onStop();

    }

}
