/*
 * Loads city names for the signed-in token and returns them through OnGetCityListener. getResponse
 * creates a GetCityRequest, sets the auth token read from shared preferences through mContext, and
 * enqueues the call. Its callback forwards either the response body or the Throwable. Once a
 * request exists, cancelRequest clears the listener so late replies are dropped, and it always
 * clears the context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCityRequest;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCityNamesService extends BaseService{
    private Context mContext;
    private Call<GetCityResponse> mCall =null;
    private OnGetCityListener mCallback;

    public GetCityNamesService(Context context, OnGetCityListener listener)
    {
        super(context);
        this.mContext = context;
        this.mCallback=listener;

    }

    @Override
    public void cancelRequest() {
        // Before getResponse has run, mCall is null and the listener survives cancellation.
        if (mCall != null)
        {
            mCallback=null;
        }
        mContext = null;

    }

    public void getResponse(){

        GetCityRequest request = new GetCityRequest();

        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN));

        // The reference is replaced on every call, and only the latest request is kept in mCall.
        mCall= retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetCityResponse>() {
            @Override
            public void onResponse(Response<GetCityResponse> response, Retrofit retrofit) {
                // The body may be null when the server returns a non-2xx status.
                if (mCallback!=null)
                {
                    mCallback.onGetCitySuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetCityFailure(t);
                }
            }
        });
    }

    public interface OnGetCityListener{

        public void onGetCitySuccess(GetCityResponse response);
        public void onGetCityFailure(Throwable t);

    }
}
