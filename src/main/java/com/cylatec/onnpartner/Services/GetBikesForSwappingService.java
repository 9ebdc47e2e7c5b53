/*
 * Asks the server for bikes that can replace a given bike in a sub-city and returns the answer to
 * a listener. getResponse reads the stored auth token, builds the request with the sub-city id and
 * the previous bike id, and enqueues it asynchronously through the inherited retrofit instance.
 * Nulling the listener in cancelRequest is what makes any later reply be ignored.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBikesForSwappingRequest;
import com.cylatec.onnpartner.Model.GetBikesForSwappingResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBikesForSwappingService extends BaseService
{
    private onGetBikesForSwappingListener mCallback;

    private Context mContext;

    /**
     * Only the last call is held; a second getResponse overwrites it, and both replies still reach
     * the same listener.
     */
    private Call<GetBikesForSwappingResponse> mCall  = null;

    public interface onGetBikesForSwappingListener{
        void onGetBikesForSwappingSuccess(GetBikesForSwappingResponse responseObject);
        void onGetBikesForSwappingFailure(Throwable e);
    }

    //constructor
    public GetBikesForSwappingService(Context context,
                                    onGetBikesForSwappingListener callback){
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Drops the listener, context and call reference together; the network request keeps running
     * and its reply is discarded by the null checks.
     */
    @Override
    public void cancelRequest() {
        mCallback = null;
        mContext = null;
        mCall = null;
    }


    /**
     * PreviousBikeId is forwarded as given, alongside SubCityID, after the token in the request
     * constructor.
     */
    public void getResponse( String SubCityID, String PreviousBikeId) {

        String authToken= ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetBikesForSwappingRequest getBikesForSwappingRequest=new GetBikesForSwappingRequest(authToken,SubCityID,PreviousBikeId);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getBikesForSwappingRequest);
        // Queued asynchronously, so getResponse returns before any result is known.
        mCall.enqueue(new Callback<GetBikesForSwappingResponse>() {
            @Override
            public void onFailure(Throwable t) {

                if (mCallback != null) {
                    mCallback.onGetBikesForSwappingFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetBikesForSwappingResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // For an error-status reply body() is null, and that null is what the listener
                    // receives.
                    mCallback.onGetBikesForSwappingSuccess(response.body());
                }
            }
        });
    }



}
