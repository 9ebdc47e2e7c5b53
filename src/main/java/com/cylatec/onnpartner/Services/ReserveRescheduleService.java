/*
 * Sends a reschedule reservation for an existing booking and passes the reply to a listener. The
 * request carries new dates, a reason, the fare breakdown, the insurance amount and the gateway
 * name. getResponse reads the auth token from shared preferences via the stored context, builds a
 * ReserveRescheduleRequest and enqueues it on the inherited retrofit instance. Each callback
 * consults getCallback when the reply arrives, so a listener cleared by cancelRequest receives
 * nothing.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ReserveRescheduleRequest;
import com.cylatec.onnpartner.Model.ReserveRescheduleResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveRescheduleService extends BaseService {


    private Context mContext;
    private OnReserveRescheduleListener mCallback;
    private Call<ReserveRescheduleResponse> mCall = null;

    public interface OnReserveRescheduleListener {

        void onReserveRescheduleSuccess(ReserveRescheduleResponse response);

        void onReserveRescheduleFailure(Throwable t);

    }

    public ReserveRescheduleService(Context context, OnReserveRescheduleListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The listener is dropped only if a call has been made; the context is dropped either way.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * Takes the same values as RescheduleBookingService.getResponse up to the gateway name, but
     * has no gateway response or transaction id parameters.
     */
    public void getResponse(String bookingId, String toDate, String fromDate, String cancellationReason, Double totalAmount, Double baseTariff, Double deliveryCharge, Double finalAmount,Double insuranceAmount, String gatewayName) {

        ReserveRescheduleRequest request = new ReserveRescheduleRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, toDate, fromDate, cancellationReason, totalAmount, baseTariff, deliveryCharge, finalAmount,insuranceAmount,gatewayName);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<ReserveRescheduleResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(ReserveRescheduleService.this) != null) {
                    getCallback(ReserveRescheduleService.this).onReserveRescheduleFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ReserveRescheduleResponse> response, Retrofit retrofit) {
                if (getCallback(ReserveRescheduleService.this) != null) {
                    // Reached for any HTTP reply, error statuses included, where body() is null.
                    getCallback(ReserveRescheduleService.this).onReserveRescheduleSuccess(response.body());
                }
            }
        });
    }

    public static OnReserveRescheduleListener getCallback(ReserveRescheduleService instance) {
        return instance.mCallback;
    }

}
