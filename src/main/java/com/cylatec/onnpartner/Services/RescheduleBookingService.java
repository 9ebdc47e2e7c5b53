/*
 * Sends a booking-reschedule request to the server and reports the outcome to one listener. The
 * constructor stores the context and the listener. getResponse reads the saved auth token from
 * shared preferences through that context, builds a RescheduleBookingRequest and enqueues it on
 * the retrofit instance inherited from BaseService. Both Retrofit callbacks fetch the listener
 * through getCallback when the reply arrives. So once a call exists, cancelRequest nulls the
 * listener and any late reply is silently dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.RescheduleBookingRequest;
import com.cylatec.onnpartner.Model.RescheduleBookingResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RescheduleBookingService extends BaseService {


    private Context mContext;
    private OnRescheduleBookingListener mCallback;
    private Call<RescheduleBookingResponse> mCall = null;

    /**
     * The caller implements this; one of the two methods runs for an enqueued call, provided the
     * listener is still set when the reply arrives.
     */
    public interface OnRescheduleBookingListener {

        void onRescheduleBookingSuccess(RescheduleBookingResponse response);

        void onRescheduleBookingFailure(Throwable t);

    }

    public RescheduleBookingService(Context context, OnRescheduleBookingListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The listener is cleared only after getResponse has created a call. Before that, only the
     * context is dropped and the listener stays attached.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse(String bookingId, String toDate, String fromDate, String cancellationReason, Double totalAmount, Double baseTariff, Double deliveryCharge, Double finalAmount,
                            Double insuranceAmount, String gatewayName, String gatewayResponse, String gatewayTxnId) {

        // The auth token is read from shared preferences at send time, so it must have been stored
        // before this is called. The other arguments pass straight into the request constructor in
        // order.
        RescheduleBookingRequest request = new RescheduleBookingRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, toDate, fromDate, cancellationReason, totalAmount, baseTariff, deliveryCharge, finalAmount, insuranceAmount, gatewayName, gatewayResponse, gatewayTxnId);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<RescheduleBookingResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(RescheduleBookingService.this) != null) {
                    getCallback(RescheduleBookingService.this).onRescheduleBookingFailure(t);
                }
            }

            @Override
            public void onResponse(Response<RescheduleBookingResponse> response, Retrofit retrofit) {
                if (getCallback(RescheduleBookingService.this) != null) {
                    // onResponse also fires for non-success HTTP statuses; then response.body() is
                    // null and the success method receives null.
                    getCallback(RescheduleBookingService.this).onRescheduleBookingSuccess(response.body());
                }
            }
        });
    }

    public static OnRescheduleBookingListener getCallback(RescheduleBookingService instance) {
        return instance.mCallback;
    }

}
