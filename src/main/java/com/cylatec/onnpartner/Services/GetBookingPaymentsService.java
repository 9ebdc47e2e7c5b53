/*
 * Requests the payments recorded for one booking and delivers the response or the failure to a
 * listener. getResponse reads the stored auth token, builds the request with the booking id and
 * enqueues it asynchronously through the inherited retrofit instance. cancelRequest nulls the
 * listener, which the callbacks check before delivering anything.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBookingPaymentsRequest;
import com.cylatec.onnpartner.Model.GetBookingPaymentsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBookingPaymentsService extends BaseService {

    private onGetBookingPaymentsListener mCallback;

    private Context mContext;

    /**
     * Holds only the most recent call; clearing it does not abort the request.
     */
    private Call<GetBookingPaymentsResponse> mCall  = null;

    public interface onGetBookingPaymentsListener{
        void onGetBookingPaymentsSuccess(GetBookingPaymentsResponse responseObject);
        void onGetBookingPaymentsFailure(Throwable e);
    }

    //constructor
    public GetBookingPaymentsService(Context context,
                                      onGetBookingPaymentsListener callback){
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears every reference at once, so a reply arriving later is silently dropped, and
     * getResponse is left without the context it uses for the token.
     */
    @Override
    public void cancelRequest() {
        mCallback = null;
        mContext = null;
        mCall = null;
    }


    /**
     * The token is fetched on each call, so a refreshed token saved in preferences is used on the
     * next request.
     */
    public void getResponse(String BookingId) {

        String authToken= ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetBookingPaymentsRequest getBookingPaymentsRequest=new GetBookingPaymentsRequest(authToken,BookingId);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getBookingPaymentsRequest);
        // Work is queued asynchronously; outcomes reach the listener only via these callbacks.
        mCall.enqueue(new Callback<GetBookingPaymentsResponse>() {
            @Override
            public void onFailure(Throwable t) {

                if (mCallback != null) {
                    mCallback.onGetBookingPaymentsFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetBookingPaymentsResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // With an error status Retrofit supplies a null body(), which is passed on as
                    // is.
                    mCallback.onGetBookingPaymentsSuccess(response.body());
                }
            }
        });
    }



}
