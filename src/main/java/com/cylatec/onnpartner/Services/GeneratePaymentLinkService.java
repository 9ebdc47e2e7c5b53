/*
 * Asks the server for a payment link for a booking and hands the response to a listener.
 * callPaymentLink takes the auth token from its caller rather than from shared preferences. It
 * puts the token and booking id into a BikeReleaseRequest and enqueues it through
 * getPaymentResponse. The async callbacks forward the body or the error through getCallback.
 * cancelRequest clears the call and the listener only once a request was started, and it keeps the
 * context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.BikeReleaseRequest;
import com.cylatec.onnpartner.Model.PaymentLinkResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GeneratePaymentLinkService extends BaseService {

    private Call<PaymentLinkResponse> mCall  = null;

    private Context mContex;
    private OnGeneratePaymentLink mCallback;

    public interface OnGeneratePaymentLink {
        void onLinkGenerationSuccess(PaymentLinkResponse response);

        void onLinkGenerationFailure(Throwable t);
    }

    public GeneratePaymentLinkService(Context mContex, OnGeneratePaymentLink mCallback) {
        super(mContex);

        this.mContex = mContex;
        this.mCallback = mCallback;
    }

    /**
     * Only the auth token and booking id are set on the request; its other fields keep whatever
     * defaults the model gives them.
     */
    public void callPaymentLink(String authToken, String bookingId) {

        BikeReleaseRequest request = new BikeReleaseRequest();
        request.setAuthToken(authToken);
        request.setBookingId(bookingId);


        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getPaymentResponse(request);

        mCall.enqueue(new Callback<PaymentLinkResponse>() {
            @Override
            public void onResponse(Response<PaymentLinkResponse> response, Retrofit retrofit) {

                // onResponse also runs for HTTP error statuses, when body() is null, and that null
                // goes to the success method.
                if (getCallback(GeneratePaymentLinkService.this) != null) {
                    getCallback(GeneratePaymentLinkService.this).onLinkGenerationSuccess(response.body());

                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GeneratePaymentLinkService.this) != null) {
                    getCallback(GeneratePaymentLinkService.this).onLinkGenerationFailure(t);
                }

            }
        });


    }

    /**
     * Before any callPaymentLink, mCall is null and nothing is cleared. Afterward the listener is
     * dropped, but the queued call keeps running.
     */
    @Override
    public void cancelRequest() {

        if(mCall != null){
            mCall = null;
            mCallback = null;
        }

    }

    public static OnGeneratePaymentLink getCallback(GeneratePaymentLinkService service) {
        return service.mCallback;
    }
}
