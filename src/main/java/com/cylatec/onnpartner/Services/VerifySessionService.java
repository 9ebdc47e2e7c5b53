/*
 * Verifies the saved session with the server and reports to an OnVerifyAuthListener.
 * getAuthService fills one request with the stored auth token and push token plus app and device
 * details from AppUtils, then enqueues it. The callbacks read the listener through the static
 * getter each time they fire, so cancelRequest can silence a reply still in flight.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.VerifySessionRequest;
import com.cylatec.onnpartner.Model.VerifySessionResponse;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VerifySessionService extends BaseService {

    private OnVerifyAuthListener mCallback;
    private Context mContext;
    private Call<VerifySessionResponse> mCall = null;

    public VerifySessionService(Context context, OnVerifyAuthListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // The listener is cleared only if getAuthService has run and set mCall; before that,
        // cancelRequest only clears mContext.
        if (null != mCall) {
            mCallback = null;
        }
        mContext = null;
    }

    //API call Requests.
    public void getAuthService() {
        // Built field by field with setters rather than through a constructor, unlike most other
        // services here.
        final VerifySessionRequest mRequest = new VerifySessionRequest();
        // Both this token and the push token below are read through mContext, so getAuthService
        // must run before cancelRequest.
        mRequest.setAccesstoken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN));
        mRequest.setAppVersion(AppUtils.getAppVersion(mContext));
        mRequest.setOsVersion(AppUtils.getOperatingSystemVersion());
        mRequest.setDeviceType(AppUtils.getDeviceName());
        mRequest.setDeviceUdid(AppUtils.getDeviceId(mContext));
        mRequest.setDeviceName(AppUtils.getVendorName());
        mRequest.setPushToken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_GCM_TOKEN));
        // The IServiceApis overload is picked by the VerifySessionRequest argument type.
        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<VerifySessionResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getVerifySessionCallback(VerifySessionService.this) != null)
                    getVerifySessionCallback(VerifySessionService.this).onVerifyAuthFailure(t);
            }

            @Override
            public void onResponse(Response<VerifySessionResponse> response, Retrofit retrofit) {
                // body() is null on HTTP error statuses and is passed on unchecked.
                if (getVerifySessionCallback(VerifySessionService.this) != null)
                    getVerifySessionCallback(VerifySessionService.this).onVerifyAuthSuccess(response.body());
            }
        });


    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static OnVerifyAuthListener getVerifySessionCallback(
            VerifySessionService service) {
        return service.mCallback;
    }

    public interface OnVerifyAuthListener {
        void onVerifyAuthSuccess(VerifySessionResponse response);

        void onVerifyAuthFailure(Throwable error);
    }
}
