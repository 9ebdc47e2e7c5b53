/*
 * Checks a pickup code for a booking with the server and reports the result to an
 * OnVerifyPickupCodeListener. getResponse sends the stored auth token, the booking id and the
 * code; the callbacks read the listener through the static getter when they fire, so
 * cancelRequest, which nulls it, stops later delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.VerifyPickupCodeRequest;
import com.cylatec.onnpartner.Model.VerifyPickupCodeResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VerifyPickupCodeService extends BaseService {

    /**
     * Nulled by cancelRequest; both callbacks check it before use.
     */
    private OnVerifyPickupCodeListener mCallback;
    private Context mContext;
    private Call<VerifyPickupCodeResponse> mCall = null;

    public VerifyPickupCodeService(Context context, OnVerifyPickupCodeListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        mCallback = null;
        // With mContext null, a later getResponse cannot read the token, so this instance is done
        // after cancelling.
        mContext = null;
        this.mCall = null;
    }

    //API call Requests.
    public void getResponse(Integer bookingId,String mPickupCode) {

        // The token is read at call time; bookingId and the code are passed with no null check
        // here.
        VerifyPickupCodeRequest mRequest = new VerifyPickupCodeRequest(ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN),bookingId,mPickupCode);

        // The IServiceApis overload is chosen by the VerifyPickupCodeRequest argument type.
        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<VerifyPickupCodeResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getVerifyPickupCodeCallback(VerifyPickupCodeService.this) != null)
                    getVerifyPickupCodeCallback(VerifyPickupCodeService.this).onVerifyPickupCodeFailure(t);
            }

            @Override
            public void onResponse(Response<VerifyPickupCodeResponse> response, Retrofit retrofit) {
                // Also called for HTTP error statuses, where body() is null and reaches the
                // listener as such.
                if (getVerifyPickupCodeCallback(VerifyPickupCodeService.this) != null)
                    getVerifyPickupCodeCallback(VerifyPickupCodeService.this).onVerifyPickupCodeSuccess(response.body());
            }
        });
    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static OnVerifyPickupCodeListener getVerifyPickupCodeCallback(
            VerifyPickupCodeService service) {
        return service.mCallback;
    }

    //Interface to get the response of a pickup code verification.
    public interface OnVerifyPickupCodeListener {
        void onVerifyPickupCodeSuccess(VerifyPickupCodeResponse response);

        void onVerifyPickupCodeFailure(Throwable error);
    }
}
