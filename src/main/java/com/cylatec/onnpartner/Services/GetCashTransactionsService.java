/*
 * Requests cash transactions from the server and hands the reply to GetCashTransactionsListener.
 * It reuses GetCashCollectedRequest, filled with nothing but the auth token read through mContext,
 * and sends it via the getResponseCashTransactions API method. The enqueued callback forwards the
 * body or the Throwable as long as the listener has not been cleared by cancelRequest.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCashCollectedRequest;
import com.cylatec.onnpartner.Model.GetCashTransactionsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCashTransactionsService extends BaseService {

    private Context mContext;
    private Call<GetCashTransactionsResponse> mCall = null;
    private GetCashTransactionsListener mCallback;

    public GetCashTransactionsService(Context context, GetCashTransactionsListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // If no request has been made, the listener stays set and only the context is dropped.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse() {

        // The cash-collected request type is reused here, so changes to that class also change
        // what this call sends.
        GetCashCollectedRequest request = new GetCashCollectedRequest();

        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN));

        // IServiceApis already has getResponse(GetCashCollectedRequest) returning the
        // cash-collected call. Java cannot overload on return type alone, so this endpoint needs
        // its own method name.
        mCall = retrofit.create(IServiceApis.class).getResponseCashTransactions(request);

        mCall.enqueue(new Callback<GetCashTransactionsResponse>() {
            @Override
            public void onResponse(Response<GetCashTransactionsResponse> response, Retrofit retrofit) {
                // body() is null for a non-2xx HTTP status, and that null is passed on unchanged.
                if (mCallback != null) {
                    mCallback.GetCashTransactionsSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.GetCashTransactionsFailure(t);
                }

            }
        });


    }

    public interface GetCashTransactionsListener {
        public void GetCashTransactionsSuccess(GetCashTransactionsResponse response);

        public void GetCashTransactionsFailure(Throwable t);
    }
}
