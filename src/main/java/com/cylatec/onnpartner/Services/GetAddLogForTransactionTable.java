/*
 * Sends one transaction-table log entry (log type, amount and description) to the server and
 * reports the outcome to a listener. The caller constructs the service with a context and
 * listener, then calls getResponse. getResponse reads the saved auth token, builds the request and
 * enqueues it asynchronously through the inherited retrofit instance. Replies reach the listener
 * only while mCallback is non-null, which is how cancelRequest silences a pending reply.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetAddLogForTransactionTableRequest;
import com.cylatec.onnpartner.Model.GetAddLogForTransactionTableResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetAddLogForTransactionTable extends BaseService
{
    private onGetAddLogForTransactionTableListener mCallback;

    private Context mContext;

    /**
     * Keeps the latest enqueued call; clearing it drops only the reference and does not stop the
     * network request.
     */
    private Call<GetAddLogForTransactionTableResponse> mCall  = null;

    public interface onGetAddLogForTransactionTableListener{
        void onGetAddLogForTransactionTableSuccess(GetAddLogForTransactionTableResponse responseObject);
        void onGetAddLogForTransactionTableFailure(Throwable e);
    }

    //constructor
    public GetAddLogForTransactionTable(Context context,
                            onGetAddLogForTransactionTableListener callback){
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Nulls all three references, so a reply that arrives later hits the null checks and is
     * discarded. getResponse needs mContext for the token lookup, so the expected order is
     * construct, getResponse, then cancelRequest.
     */
    @Override
    public void cancelRequest() {
        mCallback = null;
        mContext = null;
        mCall = null;
    }


    public void getResponse( String LogType, Double TransactionAmount, String TransactionDescription) {

        // The token is read from shared preferences when the request is sent, so a token saved
        // after construction is still used.
        String authToken= ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetAddLogForTransactionTableRequest getAddLogForTransactionTableRequest=new GetAddLogForTransactionTableRequest(authToken,LogType,TransactionAmount,TransactionDescription);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getAddLogForTransactionTableRequest);
        mCall.enqueue(new Callback<GetAddLogForTransactionTableResponse>() {
            @Override
            public void onFailure(Throwable t) {

                if (mCallback != null) {
                    mCallback.onGetAddLogForTransactionTableFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetAddLogForTransactionTableResponse> response, Retrofit retrofit) {
                // onResponse also runs for HTTP error statuses, and Retrofit then returns a null
                // body(), so the listener can receive null.
                if (mCallback != null) {
                    mCallback.onGetAddLogForTransactionTableSuccess(response.body());
                }
            }
        });
    }



}
