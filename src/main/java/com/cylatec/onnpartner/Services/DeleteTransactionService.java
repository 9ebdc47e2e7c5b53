/*
 * Deletes a booking's transaction-history entry with a reason type and reason text, and reports
 * the server's answer to a listener. getResponse builds the request from the stored auth token
 * plus its four arguments and enqueues it. The async callbacks forward the body or the error
 * through getCallback. cancelRequest always clears the listener, the context and the call
 * reference, so later replies are dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.DeleteTransactionHistoryRequest;
import com.cylatec.onnpartner.Model.DeleteTransactionResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class DeleteTransactionService extends BaseService {

    private Context mContext;

    private OnDeleteTransactionListener mCallback;

    public interface OnDeleteTransactionListener {
        void DeleteTransactionSendSuccess(DeleteTransactionResponse response);

        void DeleteTransactionSendFailure(Throwable t);
    }

    private Call<DeleteTransactionResponse> mCall = null;

    public DeleteTransactionService(Context mContext, OnDeleteTransactionListener mCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * Clears all three fields whether or not a request was started. The queued call keeps running,
     * and only its delivery to the listener stops.
     */
    @Override
    public void cancelRequest() {

        mCallback = null;
        mContext = null;
        mCall = null;
    }

    public void getResponse(String bookingId, String revSrcId, String deleteReasonType, String deleteReason) {

        // Any exception while building or enqueuing the request is printed and swallowed, and then
        // the listener gets neither callback. Network errors reported later still arrive through
        // onFailure.
        try {

            DeleteTransactionHistoryRequest deleteTransactionHistoryRequest = new DeleteTransactionHistoryRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, revSrcId, deleteReasonType, deleteReason);

            IServiceApis serviceApis = retrofit.create(IServiceApis.class);

            mCall = serviceApis.getResponse(deleteTransactionHistoryRequest);

            mCall.enqueue(new Callback<DeleteTransactionResponse>() {
                @Override
                public void onResponse(Response<DeleteTransactionResponse> response, Retrofit retrofit) {
                    // Logged at error level for every HTTP reply, including error statuses, before
                    // the listener is told.
                    Log.e("JSON1_transaction", "Success");

                    if (getCallback(DeleteTransactionService.this) != null) {
                        // body() can be null on an error status and is passed through unchanged.
                        getCallback(DeleteTransactionService.this).DeleteTransactionSendSuccess(response.body());
                    }
                }

                @Override
                public void onFailure(Throwable t) {

                    if (getCallback(DeleteTransactionService.this) != null) {
                        getCallback(DeleteTransactionService.this).DeleteTransactionSendFailure(t);
                    }
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    public static OnDeleteTransactionListener getCallback(DeleteTransactionService service) {
        return service.mCallback;
    }
}
