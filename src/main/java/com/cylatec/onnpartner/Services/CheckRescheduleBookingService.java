/*
 * Asks the server whether a bike booking can be moved to a new date range and hands the result to
 * a listener. getResponse reads the stored auth token from shared preferences through the context.
 * It builds the request from that token and the bike, booking and date arguments, then enqueues
 * it. The async callbacks forward the body or the error through getCallback. cancelRequest drops
 * the listener only if a call was started, but it always drops the context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.CheckRescheduleBookingRequest;
import com.cylatec.onnpartner.Model.CheckRescheduleBookingResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CheckRescheduleBookingService extends BaseService {

    private Context mContext;


    private OnCheckRescheduleBookingListener mCallback;

    public interface OnCheckRescheduleBookingListener {


        void onCheckRescheduleBookingSuccess(CheckRescheduleBookingResponse response);

        void onCheckRescheduleBookingFailure(Throwable throwable);

    }

    /**
     * Set by getResponse; its non-null value tells cancelRequest that a request was started.
     */
    private Call<CheckRescheduleBookingResponse> mCall = null;


    public CheckRescheduleBookingService(Context mContext, OnCheckRescheduleBookingListener mCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    /**
     * The context is cleared in every case, and getResponse needs mContext to read the auth token,
     * so getResponse must run before cancelRequest.
     */
    @Override
    public void cancelRequest() {

        if (mCall != null) {
            mCallback = null;
        }

        mContext = null;

    }

    public void getResponse(String bikeId, String bookingId, String fromDate, String toDate) {

        // The token is looked up when the request is built, so a token saved after construction is
        // still used.
        CheckRescheduleBookingRequest request = new CheckRescheduleBookingRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),
                bikeId,
                bookingId,
                fromDate,
                toDate);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponse(request);


        mCall.enqueue(new Callback<CheckRescheduleBookingResponse>() {
            @Override
            public void onResponse(Response<CheckRescheduleBookingResponse> response, Retrofit retrofit) {

                // A null listener here means cancelRequest ran after enqueue, and the reply is
                // discarded.
                if (getCallback(CheckRescheduleBookingService.this) != null) {
                    getCallback(CheckRescheduleBookingService.this).onCheckRescheduleBookingSuccess(response.body());
                }


            }

            @Override
            public void onFailure(Throwable t) {


                if (getCallback(CheckRescheduleBookingService.this) != null) {
                    getCallback(CheckRescheduleBookingService.this).onCheckRescheduleBookingFailure(t);
                }

            }
        });


    }

    public static OnCheckRescheduleBookingListener getCallback(CheckRescheduleBookingService service) {
        return service.mCallback;
    }
}
