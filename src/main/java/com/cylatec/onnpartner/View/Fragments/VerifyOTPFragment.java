package com.cylatec.onnpartner.View.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseFragment;
import com.cylatec.onnpartner.Model.GenerateOTPResponse;
import com.cylatec.onnpartner.Model.SignInResponseData;
import com.cylatec.onnpartner.Model.SignUpRequest;
import com.cylatec.onnpartner.Model.ValidateOTPResponse;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GenerateOTPService;
import com.cylatec.onnpartner.Services.ValidateOTPService;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.ActivityChangePassword;
import com.cylatec.onnpartner.View.ActivityVerifyOTP;
import com.cylatec.onnpartner.View.CustomViews.CustomProgressDialog;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

/**
 * 
 * A verify otp {@link BaseFragment} subclass. Fragment used to verify the otp sent to the users mobile
 * 
 */
public class VerifyOTPFragment extends BaseFragment implements View.OnClickListener, 
ValidateOTPService.OnValidateOTPListener, GenerateOTPService.OnGenerateOTPListener {
	/** Text box used to enter and validate the OTP */
	@Bind(R.id.ed_otp)
	public EditText mEdOTP=null;

	/** Button to verify the entered OTP */
	@Bind(R.id.btn_verify)
	public Button mBtnVerifyOtp=null;

	/** Button to resend OTP */
	@Bind(R.id.btn_resend_otp)
	public Button mBtnResendOTP=null;

	/** Used to display the countdown timer */
	@Bind(R.id.txt_counter)
	public TextView mTxtCounter=null;

	/** Displays the description for entering the otp */
	@Bind(R.id.txt_otp_desc)
	public TextView mTxtOtpDesc=null;

	/** Layout holding the countdown counter */
	@Bind(R.id.layout_counter)
	public LinearLayout mLayoutCounter=null;

	/** Signup object used for verifying the OTP */
	private SignUpRequest mSignUpRequest=null;

	/** Object of the validateotp service class used to verify otp */
	private ValidateOTPService mValidateOTPService=null;

	/** Custom progress dialog */
	private CustomProgressDialog mCustomProgressDialog=null;

	/** Countdown timer class where counter information like time expiry, start timer etc will be handled*/
	private CountTimer mCountTimer=null;

	/** Host activity */
	private Activity mActivity=null;

	/** Set while the countdown is running */
	private boolean isAutoVerify;

	/** Application context */
	private Context mContext=null;

	/** Time in seconds */
	private  static final int THIRTY_SECOND=30;

	/** Countdown duration in miliseconds */
	private  static final int SIXTY_SECONDS=60000;

	/** One second=1000 miliseconds */
	private static final int TIME_INTERVAL=1000;

	/** Flag used to check for forgot password transaction*/
	private boolean mForForgotPwd;

	/** Empty constructor */
	public VerifyOTPFragment() {}

	/**
	 * Used to instantiate the fragment
	 * 
	 * @param signUpRequest Signup details
	 * @param forForgotPwd for forgot password flag
	 * @return Fragment object
	 */
	public static VerifyOTPFragment newInstance(SignUpRequest signUpRequest,boolean forForgotPwd){
		// The fragment is recreated through its empty constructor, so inputs travel in the
		// arguments bundle. These keys must match the reads in onCreateView.
		Bundle bundle=new Bundle();
		bundle.putSerializable("signup_object", signUpRequest);
		bundle.putBoolean("for_forgot_pwd", forForgotPwd);

		VerifyOTPFragment verifyOTPFragmentobj=new VerifyOTPFragment();
		verifyOTPFragmentobj.setArguments(bundle);
		return verifyOTPFragmentobj;
	}

	/**
	 * Verifies the otp for the forgot password or the sign up flow
	 * @param otpValue Otp value
	 */
	private void verifyOTP(String otpValue) {
		// A null value does nothing: no dialog is shown and the button states are unchanged.
		if(otpValue!=null){
			if(mForForgotPwd){
				verifyForgotPwdOTP(otpValue);
			}else{
				verifySignUpOTP(otpValue);
			}
		}
	}

	/** Used to generate the otp */
	public void requestOTP(){
		//Show progress dialog
		AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));

		//Service call to generate OTP
		new GenerateOTPService(getActivity(), this).getResponse(ManageSharedPreferences.newInstance().
				getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), mSignUpRequest.getEmail(),
				mSignUpRequest.getFirstName(), mSignUpRequest.getLastName(), mSignUpRequest.getPhoneNumber());
	}

	/**
	 * Used to verify OTP based on the intent, for forgot password otp will be verified
	 * @param otpValue OTP value
	 */
	public void verifyForgotPwdOTP(String otpValue) {
		//Show progress dialog
		AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));

		//Disable resend otp and verify otp button as the respective process is being carried out already
		mBtnResendOTP.setEnabled(false); mBtnVerifyOtp.setEnabled(false);

		// A new service is created for each attempt, and the reference is kept so onStop can
		// cancel it. The forgot-password path sends only the OTP; the sign-up path also sends the
		// token and profile fields.
		mValidateOTPService=new ValidateOTPService(getActivity(), this);
		mValidateOTPService.getResponse(otpValue);
	}

	/**
	 * Used to verify OTP based on the intent, for sign up otp will be verified
	 * @param otpValue OTP value
	 */
	public void verifySignUpOTP(String otpValue) {
		//Show progress dialog
		AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.loading));

		//Disable resend otp and verify otp button as the respective process is being carried out already
		mBtnResendOTP.setEnabled(false); mBtnVerifyOtp.setEnabled(false);

		mValidateOTPService=new ValidateOTPService(getActivity(), this);
		mValidateOTPService.getResponse( ManageSharedPreferences.newInstance().
				getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), mSignUpRequest.getEmail(),
				mSignUpRequest.getFirstName(), mSignUpRequest.getLastName(), mSignUpRequest.getPhoneNumber(),
				otpValue);
	}

	/** Stops the otp count down timer, hides the counter and enables the resend button */
	public void resetOTPTimer(){
		// The flag is cleared and the timer cancelled before the detach check, so both happen even
		// when the views are not touched.
		isAutoVerify=false;
		if(mCountTimer!=null)
			mCountTimer.cancel();

		// getResources() throws once the fragment is no longer attached, so the view updates are
		// skipped.
		if (isDetached() || isRemoving()) {
			return;
		} else {
			mTxtCounter.setText("");
			mLayoutCounter.setVisibility(View.INVISIBLE);
			mBtnResendOTP.setTextColor(getResources().getColor(R.color.color_white));
			mBtnResendOTP.setEnabled(true);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_resend_otp: {
			//Check for network conditions to send the send otp request to the server
			if(AppUtils.isNetworkAvailable(getActivity())){
				requestOTP();
			}else{
				//Display network unavailable
				AppUtils.showToast(getActivity(),getString(R.string.error_network));
			}
			break;
		}
		case R.id.btn_verify: {
			AppUtils.hideKeyboard(getActivity(), mEdOTP);
			// An empty entry and a short entry get different messages. Only fewer than 6
			// characters is rejected here.
			if (mEdOTP.getText().toString().length() == 0) {
				AppUtils.showToast(getActivity(),getString(R.string.err_required_otp));
				return;
			} 
			else if (mEdOTP.getText().toString().length() < 6) {
				AppUtils.showToast(getActivity(),getString(R.string.err_invalid_verificationcode));
				return;
			}
			else{
				//Check for network conditions to send the verify request to the server
				if(AppUtils.isNetworkAvailable(getActivity())){
					// The timer is stopped first so a late tick cannot re-enable the buttons. The
					// verify call then disables both buttons, overriding the resend enable done
					// here.
					resetOTPTimer();
					//Verify the entered otp and perform the corressponding action
					verifyOTP(mEdOTP.getText().toString());
				}else{
					//Display network unavailable
					AppUtils.showToast(getActivity(),getString(R.string.error_network));
				}
			}
			break;
		}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Get activity from parent class
		mActivity = getActivity();
		
		//Get application context
		mContext=getActivity().getApplicationContext();

		//Get the custom dialog
		mCustomProgressDialog=((ActivityVerifyOTP)mActivity).getCustomProgressDialog();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment must be created through newInstance. A missing bundle, or a missing boolean
		// while unboxing, throws here.
		mSignUpRequest=(SignUpRequest)getArguments().get("signup_object");
		mForForgotPwd=(Boolean)getArguments().get("for_forgot_pwd");
		
		// Inflate the layout for this fragment
		View view =inflater.inflate(R.layout.fragment_verifyotp, container, false);
		// The bound views are null until this line, so anything that touches them must run after
		// it.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onGenerateOTPFailure(Throwable throwable) {
		// This re-enables resend, and the line after it keeps resend enabled. The final state is
		// resend on and verify on.
		resetOTPTimer();
		AppUtils.dismissCustomProgress(mCustomProgressDialog);
		mBtnResendOTP.setEnabled(true); mBtnVerifyOtp.setEnabled(true);
		AppUtils.showToast(getActivity(), getString(R.string.err_otp_generation));
	}

	@Override
	public void onGenerateOTPSuccess(GenerateOTPResponse value) {
		//Dismiss the progress dialog
		AppUtils.dismissCustomProgress(mCustomProgressDialog);
		// Error code 0 means the code was sent. Any other code shows the server message and leaves
		// the buttons as they were.
		if(value!=null)
		{
			/** Check for service error/success code */
			if(value.getErrorCode()==0){
				//Restart the countdown for the new otp
				startCountdown(SIXTY_SECONDS);
				//reset the entered otp value 
				mEdOTP.setText("");

			}else{
				AppUtils.showToast(getActivity(), value.getErrorMessage());
			}
		}else{
			mBtnResendOTP.setEnabled(false); mBtnVerifyOtp.setEnabled(true);
			//Display error message
			AppUtils.showToast(getActivity(), getString(R.string.err_otp_generation));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		IntentFilter intentFilterObj=new IntentFilter("com.cylatec.onnpartner.filter");
	}

	@Override
	public void onStop() {
		// Only the pending verify request is held, so it is the one cancelled here. Clearing the
		// reference makes the next verify create a fresh service.
		if(mValidateOTPService!=null){
			mValidateOTPService.cancelRequest();
			mValidateOTPService=null;
		}

		//Dismiss the progress dialog
		AppUtils.dismissCustomProgress(mCustomProgressDialog);
		super.onStop();
	}

	@Override
	public void onValidateOTPFailure(Throwable throwable) {
		resetOTPTimer();
		// Both buttons are enabled so the user can retry the same code or ask for a new one.
		mBtnResendOTP.setEnabled(true); mBtnVerifyOtp.setEnabled(true);
		//Dismiss the progress dialog
		AppUtils.dismissCustomProgress(mCustomProgressDialog);

		//Display error message
		AppUtils.showToast(getActivity(), getString(R.string.err_otp_verification));
	}

	@Override
	public void onValidateOTPSuccess(ValidateOTPResponse value) {
		// The timer is stopped before the result is handled, so ticks cannot change the buttons
		// while this screen is finishing.
		resetOTPTimer();
		
		//Dismiss the progress dialog
		AppUtils.dismissCustomProgress(mCustomProgressDialog);
		
		//Service call success
		if(value!=null){
			/** Check for service error/success code */
			if(value.getErrorCode()==0){
				//Otp is validated successfully, send it for changing the password
				if(mForForgotPwd){
					// The caller can tell which flow completed from the result code: 107 here, 108
					// for sign-up.
					getActivity().setResult(107);
					Intent changePwdIntent=new Intent(getActivity(),ActivityChangePassword.class);
					getActivity().startActivity(changePwdIntent);
					getActivity().finish();
				}else{
					
					//Log analytics event for verified otp
					AnalyticsTrackers.newInstance(ApplicationClass.getAppContext()).sendAnlyticsEventName(
							"OTPVerifiedEvent"); 
					
					// Profile JSON is stored only when sign-up data exists. The signed-in flag
					// below is saved in either case.
					if(mSignUpRequest!=null){
						SignInResponseData signInResponseDataObj=new SignInResponseData();
						signInResponseDataObj.setFirstName(mSignUpRequest.getFirstName());
						signInResponseDataObj.setLastName(mSignUpRequest.getLastName());
						signInResponseDataObj.setEmail(mSignUpRequest.getEmail());
						signInResponseDataObj.setPhoneNumber(mSignUpRequest.getPhoneNumber());
						
						String signInUserJson=AppUtils.convertObjectToJson(signInResponseDataObj);
						ManageSharedPreferences.newInstance().saveString(getActivity(), signInUserJson, 
								ManageSharedPreferences.KEY_USER_INFO);
					}
					
					//Keep the user signed in
					ManageSharedPreferences.newInstance().saveBoolean(getActivity(), true, ManageSharedPreferences.KEY_SIGNED_IN);
					
					getActivity().setResult(108);
					Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
					startActivity(homeIntent);
					getActivity().finish();
				}

			}else{
				mBtnResendOTP.setEnabled(true); mBtnVerifyOtp.setEnabled(true);
				AppUtils.showToast(getActivity(),value.getErrorMessage());
			}
		}else{
			//OTP verification failed, ask the user to request once again for the otp
			mBtnResendOTP.setEnabled(true); mBtnVerifyOtp.setEnabled(true);
			//Display error message
			AppUtils.showToast(getActivity(), getString(R.string.err_otp_verification));
		}
	}

	/**
	 * Used to object to manage the count down timer
	 * 
	 *
	 */
	public final class CountTimer extends CountDownTimer {
		public CountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
		}
		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division truncates. For example, 59998 ms gives 59 and 30400 ms gives 30, so
			// each value shows for about one tick of 1000 ms.
			long currentTimeInSeconds=millisUntilFinished/TIME_INTERVAL;
			mTxtCounter.setText(""+currentTimeInSeconds);

			/** Enable the Otp edittext at the 30 second mark */ 

			if(currentTimeInSeconds==THIRTY_SECOND){
				mEdOTP.setEnabled(true);
			}

			//Countdown reached the last second, allow resend and verify
			if(currentTimeInSeconds==1){
				resetOTPTimer();
				mLayoutCounter.setVisibility(View.INVISIBLE);
				mBtnResendOTP.setEnabled(true); mBtnVerifyOtp.setEnabled(true);
			}

		}
	}



	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		//Start the countdwon
		startCountdown(SIXTY_SECONDS);
		
		mTxtOtpDesc.setText(getString(R.string.enter_otp_msg_no_sms_permission));
		
		//Used to monitor textchanges in the keypad used
		mEdOTP.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,int count) {
			}
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				// The keyboard hides only when the length becomes exactly 6. Typing further does
				// not hide it again.
				if(s.toString().length()==6){
					AppUtils.hideKeyboard(getActivity(), mEdOTP);
				}

			}
		});

		//Set the click handlers
		mBtnVerifyOtp.setOnClickListener(VerifyOTPFragment.this);
		mBtnResendOTP.setOnClickListener(VerifyOTPFragment.this);
	}

	//Used to start the countdown
	public void startCountdown(int milliSecond){
		// This runs on view creation and after a successful resend. A detached fragment starts no
		// timer.
		if(isDetached()){
			return;
		}else{
			isAutoVerify=true;
			mLayoutCounter.setVisibility(View.VISIBLE);
			mBtnResendOTP.setTextColor(getResources().getColor(R.color.color_dark_grey));
			mBtnResendOTP.setEnabled(false);
			
			mEdOTP.setEnabled(true);
			mBtnVerifyOtp.setEnabled(true);
			
			// Resend is enabled only after resetOTPTimer cancels the running timer, so on the
			// resend path replacing this reference does not leave two timers ticking.
			mCountTimer = new CountTimer(milliSecond, TIME_INTERVAL);
			mCountTimer.start();
		}
	}


	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		if(mCountTimer!=null)
			mCountTimer.cancel();
		super.onDestroyView();
	}

}
