/*
 * Sends a new password for a phone number to the server and returns the result through a listener.
 * getResponse pairs the phone and password with the auth token held in shared preferences, builds
 * a ResetPasswordRequest and enqueues it on the retrofit instance inherited from BaseService. The
 * callbacks fetch the listener via getCallback at reply time, so calling cancelRequest after a
 * send suppresses the result.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ResetPasswordRequest;
import com.cylatec.onnpartner.Model.ResetPasswordResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ResetPasswordService extends BaseService {

    private Context mContext ;
    private OnResetPasswordListener mCallback;
    private Call<ResetPasswordResponse> mCall = null ;

    public interface OnResetPasswordListener {

        void onResetPasswordSuccess(ResetPasswordResponse response);

        void onResetPasswordFailure(Throwable t);

    }

    public ResetPasswordService(Context context, OnResetPasswordListener callback) {
        super(context);
        this.mContext = context ;
        this.mCallback = callback ;
    }

    /**
     * With no call made yet, only the context is cleared and the listener stays attached.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null ) {
            mCallback = null ;
        }
        mContext = null ;
    }

    public void getResponse( String phone, String password ) {

        // The request constructor takes phone, token, password, an order that differs from this
        // method's parameter order. The token comes from the stored context, so it must be saved
        // beforehand.
        ResetPasswordRequest response = new ResetPasswordRequest(phone,ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN), password );
        mCall = retrofit.create(IServiceApis.class).getResponse(response);

        mCall.enqueue(new Callback<ResetPasswordResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if( getCallback(ResetPasswordService.this) != null  ) {
                    getCallback(ResetPasswordService.this).onResetPasswordFailure(t);
                }
            }
            @Override
            public void onResponse(Response<ResetPasswordResponse> response, Retrofit retrofit) {
                if( getCallback(ResetPasswordService.this) != null  ) {
                    // Error statuses also arrive here and pass a null body to the listener.
                    getCallback(ResetPasswordService.this).onResetPasswordSuccess(response.body());
                }
            }
        });
    }
    public static OnResetPasswordListener getCallback(ResetPasswordService instance){
        return  instance.mCallback ;
    }

}
