/*
 * Looks up stations for a city and street name and returns the reply through
 * OnGetCityStationListener. getResponse reads the auth token through mContext, builds the request
 * from token, city and street name in that order, and enqueues it. The callback forwards the body
 * or the Throwable only while the listener is set. After a request exists, cancelRequest clears
 * the listener, and it clears the context in any case.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetCityStationRequest;
import com.cylatec.onnpartner.Model.GetCityStationResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetCityStationService extends BaseService {

    private Context mContext;
    private Call<GetCityStationResponse> mCall = null;
    private OnGetCityStationListener mCallback;

    public GetCityStationService(Context context, OnGetCityStationListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // The listener is kept if no call has been made yet.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * Both arguments are plain strings, so swapping city and streetName still compiles but sends
     * them in the wrong fields. Neither is checked here.
     */
    public void getResponse(String city,String streetName) {

        String authtoken = ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetCityStationRequest request = new GetCityStationRequest(authtoken,city,streetName);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetCityStationResponse>() {
            @Override
            public void onResponse(Response<GetCityStationResponse> response, Retrofit retrofit) {
                // A non-2xx reply arrives here with a null body.
                if (mCallback != null) {
                    mCallback.onGetCityStationSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetCityStationFailure(t);
                }
            }
        });
    }

    public interface OnGetCityStationListener {
        void onGetCityStationSuccess(GetCityStationResponse response);

        void onGetCityStationFailure(Throwable t);
    }
}
