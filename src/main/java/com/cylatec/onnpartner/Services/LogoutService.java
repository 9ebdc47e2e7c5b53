/*
 * Logs the user out on the server: getResponse sends a LogoutRequest carrying the auth token
 * stored in ManageSharedPreferences and passes the reply body or the error to OnLogoutListener.
 * Once a call has been made, cancelRequest clears listener, context and call, so late replies are
 * ignored and a later getResponse would read the token with a null context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.LogoutRequest;
import com.cylatec.onnpartner.Model.LogoutResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting logout
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class LogoutService extends BaseService {
    private Context mContext;
    private OnLogoutListener mCallback;
    private Call<LogoutResponse> mCall = null;

    public interface OnLogoutListener
    {
        void onLogoutSuccess(LogoutResponse logoutResponse);
        void onLogoutFailure(Throwable t);
    }
    public LogoutService(Context context, OnLogoutListener callback)
    {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // Guarded by mCall, so cancelling before getResponse keeps all three fields.
        if(mCall!=null)
        {
            mCallback = null;
            mContext = null;
            mCall = null;
        }
    }
    /*Below function is to get response from retrofit interface*/
    public void getResponse()
    {
        final LogoutRequest logoutRequest=new LogoutRequest();
        // Reads the token through mContext, which is only set until cancelRequest clears it.
        logoutRequest.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN));
        mCall = retrofit.create(IServiceApis.class).getResponse(logoutRequest);
        mCall.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Response<LogoutResponse> response, Retrofit retrofit) {
                if(getCallback(LogoutService.this) !=null)
                    getCallback(LogoutService.this).onLogoutSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if(getCallback(LogoutService.this) !=null)
                    getCallback(LogoutService.this).onLogoutFailure(t);
            }
        });

    }
    public static OnLogoutListener getCallback(LogoutService service)
    {
        return service.mCallback;
    }
}
