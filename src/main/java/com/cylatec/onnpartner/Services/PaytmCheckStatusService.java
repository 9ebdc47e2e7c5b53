/*
 * Asks the server for the status of a Paytm transaction, identified by an order id and a
 * transaction id, and relays the answer to an OnPaytmCheckStatusListener. getResponse builds the
 * request with the auth token from shared preferences and enqueues it on the retrofit instance of
 * BaseServicePaytm. The handlers look up the listener when the request completes. All of the setup
 * sits in a try block, so an exception raised before enqueueing is only printed and neither
 * listener method runs.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.PaytmCheckStatusRequest;
import com.cylatec.onnpartner.Model.PaytmCheckStatusResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 *
 * Service class to make request to server for the Paytm transaction status
 */

public class PaytmCheckStatusService extends BaseServicePaytm {

    private OnPaytmCheckStatusListener mCallback;
    private Call<PaytmCheckStatusResponse> mCall = null;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  Context of the caller.
     * @param callback Callback Interface instance.
     */
    public PaytmCheckStatusService(Context context, OnPaytmCheckStatusListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Method to cancel Request
     */
    @Override
    public void cancelRequest() {

            // This clears everything without checking mCall first. The in-flight request is not
            // cancelled; its result is simply ignored because the listener is gone.
            mCallback = null;
            mContext = null;
            mCall = null;
    }

    /**
     * Method to make Request
     */
    public void getResponse(String orderId, String transactionId) {

// Any exception thrown while building or enqueueing is caught and printed, and the listener gets
// no failure callback for it.
try {

    PaytmCheckStatusRequest paytmCheckStatusRequest = new PaytmCheckStatusRequest(ManageSharedPreferences
            .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), orderId,
            transactionId);

    IServiceApis serviceApis = retrofit.create(IServiceApis.class);

    mCall = serviceApis.getResponse(paytmCheckStatusRequest);
    mCall.enqueue(new Callback<PaytmCheckStatusResponse>() {

        @Override
        public void onFailure(Throwable t) {
            if (getPaytmCheckStatusListener(PaytmCheckStatusService.this) != null) {
                getPaytmCheckStatusListener(PaytmCheckStatusService.this).onPaytmCheckStatusFailure(t);
            }
        }

        @Override
        public void onResponse(Response<PaytmCheckStatusResponse> response, Retrofit arg1) {
            // This logs for every response, before the listener check and whatever the HTTP
            // status.
            Log.e("JSON1_transaction", "Success");
            if (getPaytmCheckStatusListener(PaytmCheckStatusService.this) != null) {
                // body() is null when the server answers with an error status, and that null still
                // arrives through the success method.
                getPaytmCheckStatusListener(PaytmCheckStatusService.this).onPaytmCheckStatusSuccess(response.body());
            }
        }
    });
}catch (Exception e){
    e.printStackTrace();
}


    }



    /**
     * @return Interface Instance
     */
    public static OnPaytmCheckStatusListener getPaytmCheckStatusListener(PaytmCheckStatusService mPaytmCheckStatusService) {
        return mPaytmCheckStatusService.mCallback;
    }

    /**
     * Interface to listen events from the Service.
     */
    public interface OnPaytmCheckStatusListener {

        void onPaytmCheckStatusSuccess(PaytmCheckStatusResponse checkStatusResponse);

        void onPaytmCheckStatusFailure(Throwable t);
    }
}
