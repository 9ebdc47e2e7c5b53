/*
 * Asks the server to resend a pickup code for a rental order and hands the result to a listener.
 * getResponse combines the auth token saved in shared preferences with the order id and response
 * text into a ResendPickupCodeRequest. It then enqueues that request on the inherited retrofit
 * instance. The callbacks look up the listener through getCallback at reply time, so clearing it
 * in cancelRequest suppresses delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ResendPickupCodeRequest;
import com.cylatec.onnpartner.Model.ResendPickupCodeResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ResendPickupCodeService extends BaseService {

    private Context mContext;
    private OnResendPickupCodeListener mCallback;
    private Call<ResendPickupCodeResponse> mCall = null;

    public interface OnResendPickupCodeListener {

        void onResendPickupCodeSuccess(ResendPickupCodeResponse response);

        void onResendPickupCodeFailure(Throwable t);

    }

    public ResendPickupCodeService(Context context, OnResendPickupCodeListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears the listener, the context and the call reference unconditionally. mCall.cancel() is
     * never invoked, so the HTTP call keeps running and only its result is ignored.
     */
    @Override
    public void cancelRequest() {
        this.mCallback = null;
        this.mContext = null;
        mCall = null;
    }

    public void getResponse(Integer rentalOrderId, String rentalOrderResponse) {

        // Reads the token through mContext, so after cancelRequest this passes a null context to
        // the preferences helper.
        ResendPickupCodeRequest request = new ResendPickupCodeRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), rentalOrderId,
              rentalOrderResponse);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<ResendPickupCodeResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(ResendPickupCodeService.this) != null) {
                    getCallback(ResendPickupCodeService.this).onResendPickupCodeFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ResendPickupCodeResponse> response, Retrofit retrofit) {
                if (getCallback(ResendPickupCodeService.this) != null) {
                    // A non-success HTTP status still lands here and passes a null body on.
                    getCallback(ResendPickupCodeService.this).onResendPickupCodeSuccess(response.body());
                }
            }
        });
    }

    public static OnResendPickupCodeListener getCallback(ResendPickupCodeService instance) {
        return instance.mCallback;
    }

}
