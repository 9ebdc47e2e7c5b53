/*
 * Sends a request that marks a booking as returned, with the bike id, its new range, remarks, the
 * return time and the noCarMakeDebt string, and reports the outcome to an
 * onMarkBookingAsReturnedListener. getResponse reads the auth token from shared preferences,
 * builds the request and enqueues it on the retrofit instance inherited from BaseService. The
 * completion handlers look up the listener through getMarkBookingListener only when the request
 * finishes. cancelRequest clears the listener, so any result that arrives after it is dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.MarkBookingAsReturnedRequest;
import com.cylatec.onnpartner.Model.MarkBookingAsReturnedResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class MarkBookingAsReturnedService extends BaseService {

    private onMarkBookingAsReturnedListener mCallback;
    private Call<MarkBookingAsReturnedResponse> mCall = null;
    private Context mContext;

    public MarkBookingAsReturnedService(Context context, onMarkBookingAsReturnedListener callback) {
        super(context);
        this.mContext = context;
        mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // This only drops references and does not cancel the enqueued call, so the request still
        // completes, but the null-listener check in both handlers discards its result.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    /**
     * Call this before cancelRequest, because the auth token is read through mContext, which
     * cancelRequest clears.
     */
    public void getResponse(String noCarMakeDebt, String bikeId, Float bikeNewRange, String bikeRemarks, Long returnTime) {

        // The constructor takes the values in a different order from this method: token, range,
        // bike id, noCarMakeDebt, remarks, then return time.
        MarkBookingAsReturnedRequest markBookingAsReturnedReq = new MarkBookingAsReturnedRequest(ManageSharedPreferences
                .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bikeNewRange, bikeId,
                noCarMakeDebt, bikeRemarks, returnTime);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponse(markBookingAsReturnedReq);

        mCall.enqueue(new Callback<MarkBookingAsReturnedResponse>() {



            @Override
            public void onFailure(Throwable t) {
                // The listener is read again at completion instead of being captured, so a
                // cancelRequest made while the request is in flight suppresses this callback.
                if (getMarkBookingListener(MarkBookingAsReturnedService.this) != null) {
                    getMarkBookingListener(MarkBookingAsReturnedService.this).onMarkBookingAsReturnedFailure(t);
                }
            }

            @Override
            public void onResponse(Response<MarkBookingAsReturnedResponse> response, Retrofit retrofit) {
                if (getMarkBookingListener(MarkBookingAsReturnedService.this) != null) {
                    // Retrofit calls onResponse for any HTTP response, so body() can be null, for
                    // example on an error status, and the listener has to handle that.
                    getMarkBookingListener(MarkBookingAsReturnedService.this).onMarkBookingAsReturnedSuccess(response.body());
                }
            }
        });
    }

    public static onMarkBookingAsReturnedListener getMarkBookingListener(MarkBookingAsReturnedService mMarkBookingService) {
        return mMarkBookingService.mCallback;
    }

    public interface onMarkBookingAsReturnedListener {

        void onMarkBookingAsReturnedSuccess(MarkBookingAsReturnedResponse markBookingResponse);

        void onMarkBookingAsReturnedFailure(Throwable t);
    }
}
