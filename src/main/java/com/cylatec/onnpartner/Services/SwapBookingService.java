/*
 * Requests a swap for a booking at a given station and of a given type, then passes the reply to a
 * listener. getResponse combines the auth token saved in shared preferences with the booking id,
 * station id and type into a GetSwapBookingRequest. It enqueues that request on the retrofit
 * instance inherited from BaseService. Callbacks reach the listener through getCallback, read at
 * reply time, so cancelRequest mutes a pending reply.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetSwapBookingRequest;
import com.cylatec.onnpartner.Model.GetSwapBookingResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SwapBookingService extends BaseService {


    private Context mContext;
    private onGetSwapBookingListener mCallback;
    private Call<GetSwapBookingResponse> mCall = null;

    public interface onGetSwapBookingListener {

        void onSwapBookingSuccess(GetSwapBookingResponse response);

        void onSwapBookingFailure(Throwable t);

    }

    public SwapBookingService(Context context, onGetSwapBookingListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears all three fields whether or not a call was made. The enqueued request is not
     * cancelled; its result is just not delivered.
     */
    @Override
    public void cancelRequest() {
        this.mCallback = null;
        this.mContext = null;
        mCall = null;
    }

    public void getResponse(String bookingId, String station_id, String type) {

        // Needs mContext to read the token, so it must run before cancelRequest.
        GetSwapBookingRequest request = new GetSwapBookingRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId,
                station_id, type);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);
        mCall.enqueue(new Callback<GetSwapBookingResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(SwapBookingService.this) != null) {
                    getCallback(SwapBookingService.this).onSwapBookingFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetSwapBookingResponse> response, Retrofit retrofit) {
                if (getCallback(SwapBookingService.this) != null) {
                    // Error statuses arrive here too, with body() null.
                    getCallback(SwapBookingService.this).onSwapBookingSuccess(response.body());
                }
            }
        });
    }

    public static onGetSwapBookingListener getCallback(SwapBookingService instance) {
        return instance.mCallback;
    }


}
