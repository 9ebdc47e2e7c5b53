/*
 * Sends a table name with the saved auth token to the server and passes the status reply back
 * through onGetCheckTransactionTableStatusListener. getResponse reads the token through mContext,
 * builds the request from the token and the name, and enqueues it. The callback forwards the body
 * on success or the Throwable on failure. cancelRequest clears the listener, context and call
 * unconditionally, so a reply arriving afterwards is ignored.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCheckTransactionTableStatusResponse;
import com.cylatec.onnpartner.Model.GetcheckTransactionTableStatusRequest;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCheckTransactionTableStatus extends BaseService {

    private Context mContext;
    private Call<GetCheckTransactionTableStatusResponse> mCall = null;
    private onGetCheckTransactionTableStatusListener mCallback;

    public GetCheckTransactionTableStatus(Context context, onGetCheckTransactionTableStatusListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    /**
     * Unlike the services that check mCall first, this clears all three fields even when no
     * request was made. The enqueued call is not stopped; only its result is discarded.
     */
    @Override
    public void cancelRequest() {
        this.mCallback = null;
        this.mContext = null;
        this.mCall = null;
    }

    /**
     * tableName is passed through unchecked, so a null or empty name goes into the request as
     * given.
     */
    public void getResponse(String tableName) {

        String authToken = ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetcheckTransactionTableStatusRequest request = new GetcheckTransactionTableStatusRequest(authToken,tableName);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetCheckTransactionTableStatusResponse>() {
            @Override
            public void onResponse(Response<GetCheckTransactionTableStatusResponse> response, Retrofit retrofit) {
                // A null listener means the caller has cancelled. The body is null when the server
                // answers with a non-2xx status.
                if (mCallback != null) {
                    mCallback.onGetCheckTransactionTableStatusSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetCheckTransactionTableStatusFailure(t);
                }
            }
        });
    }

    public interface onGetCheckTransactionTableStatusListener {
        void onGetCheckTransactionTableStatusSuccess(GetCheckTransactionTableStatusResponse response);

        void onGetCheckTransactionTableStatusFailure(Throwable t);
    }
}
