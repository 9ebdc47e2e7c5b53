/*
 * Sends a request to change a booking customer's contact number and passes the server's answer to
 * a listener. The constructor stores the listener. callChangeContactNumberService builds the
 * request from its six arguments and enqueues it on the retrofit instance inherited from
 * BaseService. The two async callbacks forward the body or the error through getCallback.
 * cancelRequest clears the stored call and listener, and any reply still in flight is then dropped
 * because both callbacks check getCallback for null first.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ChangeContactNumberRequest;
import com.cylatec.onnpartner.Model.ChangeContactNumberResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ChangeContactNumberService extends BaseService {

    private Context context;

    /**
     * Holds the last enqueued call; cancelRequest uses its non-null value only as a sign that a
     * request was started.
     */
    private Call<ChangeContactNumberResponse> mCall = null;

    public ChangeContactNumberService(Context mContext, OnChangeContactNumberListener mCallback) {
        super(mContext);
        this.mCallback = mCallback;
        this.context = mContext;
    }

    private OnChangeContactNumberListener mCallback;

    public interface OnChangeContactNumberListener {

        void onChangeContactNumberSuccess(ChangeContactNumberResponse response);

        void onChangeContactNumberFailure(Throwable t);

    }

    /**
     * Clearing only happens once a call exists: before the first callChangeContactNumberService
     * mCall is null and the listener is kept. The queued network call is left running, so only its
     * delivery to the listener stops.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCall = null;
            mCallback = null;
        }
    }

    public void callChangeContactNumberService(String authToken, String customerName, String newContactNumber, String bookingId, String orderId, String customerEmail) {

        ChangeContactNumberRequest changeContactNumberRequest = new ChangeContactNumberRequest();
        changeContactNumberRequest.setAuthToken(authToken);
        changeContactNumberRequest.setCustomerName(customerName);
        changeContactNumberRequest.setCustomerPhone(newContactNumber);
        changeContactNumberRequest.setBookingId(bookingId);
        changeContactNumberRequest.setOrderId(orderId);
        changeContactNumberRequest.setCustomerEmail(customerEmail);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);
        mCall = serviceApis.getResponse(changeContactNumberRequest);
        // onResponse runs for any HTTP reply, so response.body() can be null on an error status
        // and still goes to the success method.
        mCall.enqueue(new Callback<ChangeContactNumberResponse>() {


            @Override
            public void onResponse(Response<ChangeContactNumberResponse> response, Retrofit retrofit) {

                if (getCallback(ChangeContactNumberService.this) != null) {
                    getCallback(ChangeContactNumberService.this).onChangeContactNumberSuccess(response.body());
                }

            }

            @Override
            public void onFailure(Throwable t) {

                if (getCallback(ChangeContactNumberService.this) != null) {
                    getCallback(ChangeContactNumberService.this).onChangeContactNumberFailure(t);
                }

            }
        });
    }

    /**
     * Reads the field on each call, so pending callbacks see a listener that cancelRequest cleared
     * after enqueue.
     */
    public static OnChangeContactNumberListener getCallback(ChangeContactNumberService service) {
        return service.mCallback;
    }
}
