/*
 * Signs a user in with phone, email and password, attaches device details, and reports the
 * server's answer to a listener. getSigninService gathers the OS name and version, device id and
 * model, and app version from AppUtils. It adds the GCM token stored in shared preferences, builds
 * a SignInRequest and enqueues it on the retrofit instance inherited from BaseService. Replies go
 * to whatever listener getCallback returns at that moment.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.SignInRequest;
import com.cylatec.onnpartner.Model.SignInResponse;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SignInService extends BaseService {

    private Context mContext;
    private OnSignInListener mCallback;
    private Call<SignInResponse> mCall = null;

    public interface OnSignInListener {

        void onSignInSuccess(SignInResponse response);

        void onSignInFailure(Throwable t);

    }

    public SignInService(Context context, OnSignInListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears the listener only once a sign-in call exists, but always clears the context. A later
     * getSigninService would therefore pass a null context to AppUtils and the preferences helper.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    public void getSigninService(String phone, String email, String password) {

        // No auth token is sent. The GCM token is whatever was saved earlier, so it must be stored
        // before sign-in for the server to receive it.
        SignInRequest request = new SignInRequest(phone, email, password, AppUtils.getOperatingSystemVersion(), AppUtils.getOperatingSystem(), AppUtils.getDeviceId(mContext),
                AppUtils.getDeviceModel(), ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_GCM_TOKEN), AppUtils.getAppVersion(mContext));

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<SignInResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(SignInService.this) != null) {
                    getCallback(SignInService.this).onSignInFailure(t);
                }
            }

            @Override
            public void onResponse(Response<SignInResponse> response, Retrofit retrofit) {
                if (getCallback(SignInService.this) != null) {
                    // HTTP error statuses also land here and hand the listener a null body.
                    getCallback(SignInService.this).onSignInSuccess(response.body());
                }
            }
        });
    }

    public static OnSignInListener getCallback(SignInService instance) {
        return instance.mCallback;
    }

}
