/*
 * Asks the server for the GPS status of bikes identified by IMEIs and reports the result through
 * OnGetGPSStatusForBikesListener. Unlike the neighbouring services it extends BaseServiceTemp,
 * whose retrofit field builds the call. getResponse reads the auth token through mContext, pairs
 * it with the IMEI string, and enqueues the request. The callback forwards the body or the
 * Throwable. cancelRequest clears the listener once a call exists, and it always clears the
 * context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesRequest;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetGPSStatusForBikesService extends BaseServiceTemp {
    private Context mContext;
    private Call<GetGPSStatusForBikesResponse> mCall = null;
    private OnGetGPSStatusForBikesListener mCallback;

    public GetGPSStatusForBikesService(Context context, OnGetGPSStatusForBikesListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // If no request has been made, the listener is kept and only the context is dropped.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * bikeIMEIs is a single string that is forwarded unchanged. If several IMEIs are sent, the
     * caller must join them in the form the server expects.
     */
    public void getResponse(String bikeIMEIs) {

        String authtoken = ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetGPSStatusForBikesRequest request = new GetGPSStatusForBikesRequest(authtoken,bikeIMEIs);
        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetGPSStatusForBikesResponse>() {
            @Override
            public void onResponse(Response<GetGPSStatusForBikesResponse> response, Retrofit retrofit) {
                // After cancellation this is skipped. The body is null for a non-2xx HTTP status.
                if (mCallback != null) {
                    mCallback.onGetGPSStatusForBikesSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetGPSStatusForBikesFailure(t);
                }

            }
        });
    }

    public interface OnGetGPSStatusForBikesListener {
        public void onGetGPSStatusForBikesSuccess(GetGPSStatusForBikesResponse response);

        public void onGetGPSStatusForBikesFailure(Throwable t);
    }
}
