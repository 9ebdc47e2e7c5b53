/*
 * Starts a password reset for an email address and reports the server's answer to a listener.
 * getResponse sends the email together with device details gathered from AppUtils, then enqueues
 * the request. The async callbacks forward the body or the error through getCallback.
 * cancelRequest clears the listener, the context and the call reference in every case, so a reply
 * that arrives afterward is dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ForgotPasswordRequest;
import com.cylatec.onnpartner.Model.ForgotPasswordResponse;
import com.cylatec.onnpartner.Utils.AppUtils;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ForgotPasswordService extends BaseService {

    private Context mContext;

    private OnForgotPasswordListener mCallback;

    public interface OnForgotPasswordListener{

       void onForgotPasswordSuccess(ForgotPasswordResponse response);
       void onForgotPasswordFailure(Throwable t);
    }

    private Call<ForgotPasswordResponse> mCall = null;

    public ForgotPasswordService(Context mContext, OnForgotPasswordListener mCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    @Override
    public void cancelRequest() {

        // The queued call is not cancelled; clearing mCallback is what stops delivery, because
        // both callbacks check getCallback for null.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    public void getResponse(String emailId){

        // The device name goes in both the second and fifth argument positions. The device id
        // lookup needs mContext, so this must run before cancelRequest nulls it.
        ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(emailId,
                AppUtils.getDeviceName(),
                AppUtils.getDeviceId(mContext),
                AppUtils.getOperatingSystemVersion(),
                AppUtils.getDeviceName());

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponse(forgotPasswordRequest);

        mCall.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Response<ForgotPasswordResponse> response, Retrofit retrofit) {

                // onResponse runs on any HTTP reply, so an error status gives the success method a
                // null body.
                if (getCallback(ForgotPasswordService.this) != null) {
                    getCallback(ForgotPasswordService.this).onForgotPasswordSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (getCallback(ForgotPasswordService.this) != null) {
                    getCallback(ForgotPasswordService.this).onForgotPasswordFailure(t);
                }

            }
        });
    }


    public static OnForgotPasswordListener getCallback(ForgotPasswordService service){
        return service.mCallback;
    }
}
