/*
 * Asks the server for the cash balance of the stored auth token and passes the result to
 * OnGetCashBalanceListener. getResponse builds an empty request, sets only the token read from
 * shared preferences through mContext, and enqueues it. The anonymous callback forwards the body
 * or the Throwable. mCallback is shared by cancelRequest and the callbacks, and clearing it is the
 * only thing that stops results reaching the caller.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCashBalanceRequest;
import com.cylatec.onnpartner.Model.GetCashBalanceResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCashBalanceService extends BaseService {

    private Call<GetCashBalanceResponse> mCall = null;
    private Context mContext;
    private OnGetCashBalanceListener mCallback;

    public GetCashBalanceService(Context context, OnGetCashBalanceListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // mCall is set only once getResponse has run. Cancelling before any request therefore
        // keeps the listener but still clears mContext, and a later getResponse would pass a null
        // context to the token lookup.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse() {
        GetCashBalanceRequest request = new GetCashBalanceRequest();

        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN));

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetCashBalanceResponse>() {
            @Override
            public void onResponse(Response<GetCashBalanceResponse> response, Retrofit retrofit) {
                // This is skipped once the listener has been cleared. A non-2xx reply also lands
                // here, with a null body.
                if (mCallback != null) {
                    mCallback.onGetCashBalanceSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetCashBalanceFailure(t);
                }
            }
        });
    }

    public interface OnGetCashBalanceListener {
        public void onGetCashBalanceSuccess(GetCashBalanceResponse response);

        public void onGetCashBalanceFailure(Throwable t);
    }
}
