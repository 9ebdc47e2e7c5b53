/*
 * Sends a GetCashCollectedRequest carrying only the saved auth token and returns the server's
 * reply through GetCashCollectedListener. The constructor keeps the context, which is used to read
 * the token, and the listener. getResponse enqueues the call asynchronously, and its callback
 * routes the body to GetCashCollectedSuccess or the error to GetCashCollectedFailure. After a
 * request has been made, cancelRequest silences both.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCashCollectedRequest;
import com.cylatec.onnpartner.Model.GetCashCollectedResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCashCollectedService extends BaseService{
    private Context mContext;
    private Call<GetCashCollectedResponse> mCall=null;
    private GetCashCollectedListener mCallback;

    public GetCashCollectedService(Context context,GetCashCollectedListener listener)
    {
        super(context);
        this.mContext=context;
        this.mCallback=listener;
    }
    /**
     * Retrofit invokes exactly one of the two callbacks per enqueued call. Neither method runs
     * after cancelRequest has cleared the listener.
     */
    public interface GetCashCollectedListener
    {
        public void GetCashCollectedSuccess(GetCashCollectedResponse response);
        public void GetCashCollectedFailure(Throwable t);
    }

    @Override
    public void cancelRequest() {
        // The listener is cleared only after a request exists, but mContext is cleared in every
        // case.
        if (mCall!= null)
        {
            mCallback=null;
        }
        mContext=null;
    }


    public void getResponse()
    {
        GetCashCollectedRequest request = new GetCashCollectedRequest();

        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN));

        // This overwrites any earlier reference. The earlier request keeps running, and its
        // callback still reads the current mCallback.
        mCall= retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetCashCollectedResponse>() {
            @Override
            public void onResponse(Response<GetCashCollectedResponse> response, Retrofit retrofit) {
                if (mCallback!=null)
                {
                    mCallback.GetCashCollectedSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback!=null)
                {
                    mCallback.GetCashCollectedFailure(t);
                }

            }
        });


    }
}
