/*
 * Asks the server to make a Paytm withdrawal to a beneficiary and relays the answer to an
 * OnPaytmWithdrawnListener. getResponse adds the auth token from shared preferences to the order,
 * beneficiary, amount, currency and purpose fields. It then enqueues the request on the retrofit
 * instance of BaseServicePaytm, and the handlers read the listener when the request completes. A
 * try block wraps the setup, so a failure before enqueueing is printed and never reaches the
 * listener.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.PaytmWithdrawnRequest;
import com.cylatec.onnpartner.Model.PaytmWithdrawnResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 *
 * Service class to make request to server for a Paytm withdrawal
 */

public class PaytmWithdrawnService extends BaseServicePaytm {

    private OnPaytmWithdrawnListener mCallback;
    private Call<PaytmWithdrawnResponse> mCall = null;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  Context of the caller.
     * @param callback Callback Interface instance.
     */
    public PaytmWithdrawnService(Context context, OnPaytmWithdrawnListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Method to cancel Request
     */
    @Override
    public void cancelRequest() {

            // This clears the fields unconditionally and does not cancel the enqueued call, so a
            // withdrawal already sent still completes on the server side; only its result is
            // ignored here.
            mCallback = null;
            mContext = null;
            mCall = null;
    }

    /**
     * Method to make Request
     */
    public void getResponse(String orderId, String beneficiaryPhoneNumber, Double transferAmount, String currency,
                            String beneficiaryEmail, String beneficiaryName, String beneficiaryId, String purpose) {

// Exceptions thrown while building or enqueueing are caught and printed, and no failure callback
// fires for them.
try {
    // The token comes first, then the parameters in the order this method received them. No checks
    // are made here on transferAmount or on the other fields.
    PaytmWithdrawnRequest paytmWithdrawnRequest = new PaytmWithdrawnRequest(ManageSharedPreferences
            .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), orderId,
            beneficiaryPhoneNumber, transferAmount, currency, beneficiaryEmail, beneficiaryName, beneficiaryId, purpose);

    IServiceApis serviceApis = retrofit.create(IServiceApis.class);

    mCall = serviceApis.getResponse(paytmWithdrawnRequest);
    mCall.enqueue(new Callback<PaytmWithdrawnResponse>() {

        @Override
        public void onFailure(Throwable t) {
            if (getPaytmWithdrawnListener(PaytmWithdrawnService.this) != null) {
                getPaytmWithdrawnListener(PaytmWithdrawnService.this).onPaytmWithdrawnFailure(t);
            }
        }

        @Override
        public void onResponse(Response<PaytmWithdrawnResponse> response, Retrofit arg1) {
            // This logs on every response before the listener check, including responses with an
            // error status.
            Log.e("JSON1_transaction", "Success");
            if (getPaytmWithdrawnListener(PaytmWithdrawnService.this) != null) {
                // body() can be null when the HTTP status is not successful, and it is still
                // delivered through the success method.
                getPaytmWithdrawnListener(PaytmWithdrawnService.this).onPaytmWithdrawnSuccess(response.body());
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
    public static OnPaytmWithdrawnListener getPaytmWithdrawnListener(PaytmWithdrawnService mPaytmWithdrawnService) {
        return mPaytmWithdrawnService.mCallback;
    }

    /**
     * Interface to listen events from the Service.
     */
    public interface OnPaytmWithdrawnListener {

        void onPaytmWithdrawnSuccess(PaytmWithdrawnResponse withdrawnResponse);

        void onPaytmWithdrawnFailure(Throwable t);
    }
}
