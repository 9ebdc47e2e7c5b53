/*
 * Makes two OTP-related server calls that report to one OnValidateOTPListener. The six-argument
 * getResponse sends mobile, OTP, password, confirmation, e-mail and promo code with no auth token
 * and keeps its call in mCall. The one-argument overload sends the stored auth token and a phone
 * number to the forgot-password endpoint through a local call. Both end in the same
 * onValidateOTPSuccess or onValidateOTPFailure, so a caller issuing both has to track which
 * request a result belongs to.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ValidateOTPForgotPwd;
import com.cylatec.onnpartner.Model.ValidateOTPRequest;
import com.cylatec.onnpartner.Model.ValidateOTPResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ValidateOTPService extends BaseService {

    private OnValidateOTPListener mCallback;
    private Context mContext;
    /**
     * Only the six-argument getResponse sets this; the forgot-password overload never does.
     */
    private Call<ValidateOTPResponse> mCall = null;

    public ValidateOTPService(Context context, OnValidateOTPListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // The listener is cleared only once mCall is set, so if only the forgot-password overload
        // was used, cancelRequest leaves the listener in place and its result is still delivered;
        // mContext is cleared either way.
        if (null != mCall) {
            mCallback = null;
        }
        mContext = null;
    }

    //API call Requests for validating the OTP.
    public void getResponse(String Mobile, String OTP, String pwd, String Conpwd, String Mail, String mPromoCode) {
        // No token or context is read here, unlike the other overload.
        ValidateOTPRequest mRequest = new ValidateOTPRequest(Mobile, OTP, pwd, Conpwd, Mail, mPromoCode);

        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<ValidateOTPResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getValidateOTPCallback(ValidateOTPService.this) != null)
                    getValidateOTPCallback(ValidateOTPService.this).onValidateOTPFailure(t);
            }

            @Override
            public void onResponse(Response<ValidateOTPResponse> response, Retrofit retrofit) {
                // On HTTP error statuses body() is null and is passed on unchecked.
                if (getValidateOTPCallback(ValidateOTPService.this) != null)
                    getValidateOTPCallback(ValidateOTPService.this).onValidateOTPSuccess(response.body());
            }
        });
    }

    public void getResponse(String PhnNum) {

        // Reads the token through mContext, so this must run before cancelRequest clears it.
        ValidateOTPForgotPwd mRequest = new ValidateOTPForgotPwd(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),
                PhnNum);
        // Held in a local rather than mCall, which is why cancelRequest's mCall check does not see
        // it.
        Call<ValidateOTPResponse> call = retrofit.create(IServiceApis.class).getResponseForgotPassword(mRequest);
        call.enqueue(new Callback<ValidateOTPResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getValidateOTPCallback(ValidateOTPService.this) != null)
                    getValidateOTPCallback(ValidateOTPService.this).onValidateOTPFailure(t);
            }

            @Override
            public void onResponse(Response<ValidateOTPResponse> response, Retrofit retrofit) {
                // Same listener method as the OTP validation overload, so the response type is
                // shared.
                if (getValidateOTPCallback(ValidateOTPService.this) != null)
                    getValidateOTPCallback(ValidateOTPService.this).onValidateOTPSuccess(response.body());
            }
        });


    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static OnValidateOTPListener getValidateOTPCallback(
            ValidateOTPService service) {
        return service.mCallback;
    }

    //Interface to get response after validating the OTP.
    public interface OnValidateOTPListener {
        void onValidateOTPSuccess(ValidateOTPResponse response);

        void onValidateOTPFailure(Throwable error);
    }
}
