/*
 * Asks the server to send a payment link for rescheduling a booking and reports the reply to a
 * listener. The caller passes the auth token and booking id. These are set on a BikeReleaseRequest
 * and sent through the API's getReschedulePaymentResponse method on the inherited retrofit
 * instance. The callbacks read the listener via getCallback at reply time, so cancelRequest can
 * stop delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.BikeReleaseRequest;
import com.cylatec.onnpartner.Model.SendReschedulePaymentLinkResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class SendReschedulePaymentLinkService extends BaseService {
    private Context mContex;
    private OnSendReschedulePaymentLinkListener mCallback;
    private Call<SendReschedulePaymentLinkResponse> mCall = null;

    public SendReschedulePaymentLinkService(Context context, OnSendReschedulePaymentLinkListener callback) {
        super(context);
        this.mContex = context;
        this.mCallback = callback;
    }

    /**
     * The token comes from the caller, not from shared preferences. The request type is
     * BikeReleaseRequest, with only the token and booking id set.
     */
    public void callSendReschedulePaymentLink(String authToken,String bookingId) {
        BikeReleaseRequest request = new BikeReleaseRequest();
        request.setAuthToken(authToken);
        request.setBookingId(bookingId);
        this.mCall = this.retrofit.create(IServiceApis.class).getReschedulePaymentResponse(request);
        this.mCall.enqueue(new Callback<SendReschedulePaymentLinkResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (SendReschedulePaymentLinkService.getCallback(SendReschedulePaymentLinkService.this) != null) {
                    SendReschedulePaymentLinkService.getCallback(SendReschedulePaymentLinkService.this).onSendReschedulePaymentLinkFailure(t);
                }
            }

            @Override
            public void onResponse(Response<SendReschedulePaymentLinkResponse> response, Retrofit retrofit) {
                if (SendReschedulePaymentLinkService.getCallback(SendReschedulePaymentLinkService.this) != null) {
                    // Non-success statuses reach this method too, with a null body.
                    SendReschedulePaymentLinkService.getCallback(SendReschedulePaymentLinkService.this).onSendReschedulePaymentLinkSuccess(response.body());
                }
            }
        });
    }

    /**
     * Does nothing before the first call is made. Afterwards it drops the call reference and the
     * listener but leaves the context field set, and the HTTP call itself keeps running.
     */
    @Override
    public void cancelRequest() {
        if(mCall != null) {
            mCall = null;
            mCallback = null;
        }

    }

    public static OnSendReschedulePaymentLinkListener getCallback(SendReschedulePaymentLinkService instance) {
        return instance.mCallback;
    }

    public interface OnSendReschedulePaymentLinkListener {
        void onSendReschedulePaymentLinkSuccess(SendReschedulePaymentLinkResponse response);

        void onSendReschedulePaymentLinkFailure(Throwable t);
    }

}
