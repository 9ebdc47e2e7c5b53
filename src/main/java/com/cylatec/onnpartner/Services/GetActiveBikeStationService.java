/*
 * Fetches active bike stations for a booking type, city, delivery coordinates, date range and
 * station id and name, and reports them to a listener. getResponse fills a BikeStationRequest with
 * the stored auth token and its eight arguments, then enqueues it as pendingCall. The async
 * callbacks forward the body or the error through getCallback. cancelRequest clears pendingCall
 * and the listener only if a request was started; the context is never cleared.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ActiveBikeStationResponse;
import com.cylatec.onnpartner.Model.BikeStationRequest;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetActiveBikeStationService extends BaseService {

    private Context mContext;
    private OnActiveBikeStationListener mCallBack;

    public interface OnActiveBikeStationListener{
        void onActiveBikeStationSuccess(ActiveBikeStationResponse response);
        void onActiveBikeStationFailure(Throwable t);
    }

    /**
     * Public, so code outside the class can read or replace it. cancelRequest treats a non-null
     * value as a sign that a request was started and, as long as it stays non-null, will clear the
     * listener.
     */
    public Call<ActiveBikeStationResponse> pendingCall = null;

    public GetActiveBikeStationService(Context mContext, OnActiveBikeStationListener mCallBack) {
        super(mContext);

        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    @Override
    public void cancelRequest() {
        if (pendingCall != null){
            pendingCall = null;
            mCallBack = null;
        }
    }

    /**
     * Coordinates and dates are sent as the strings passed in, with no parsing or range check
     * here.
     */
    public void getResponse(String bookingType, String cityName, String deliveryLatitude,
                            String deliveryLongitude, String fromDate, String toDate,
                            String bikeStationId, String bikeStationName) {


        BikeStationRequest request = new BikeStationRequest();
        // The token comes from shared preferences through mContext; cancelRequest never clears the
        // context, so this lookup still has it.
        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN));
        request.setBookingType(bookingType);
        request.setBikeStationId(bikeStationId);
        request.setBikeStationName(bikeStationName);
        request.setCityName(cityName);
        request.setDeliveryLocLatitude(deliveryLatitude);
        request.setDeliveryLocLongitude(deliveryLongitude);
        request.setFromDate(fromDate);
        request.setToDate(toDate);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        pendingCall = serviceApis.getResponse(request);

        pendingCall.enqueue(new Callback<ActiveBikeStationResponse>() {
            @Override
            public void onResponse(Response<ActiveBikeStationResponse> response, Retrofit retrofit) {

                // A listener cleared by cancelRequest after enqueue makes the reply be discarded;
                // an error status reaches the success method with a null body.
                if (getCallback(GetActiveBikeStationService.this) != null){
                    getCallback(GetActiveBikeStationService.this).onActiveBikeStationSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (getCallback(GetActiveBikeStationService.this) != null){
                    getCallback(GetActiveBikeStationService.this).onActiveBikeStationFailure(t);
                }
            }
        });
    }

    /**
     * Reads the listener field at each call, so the null check and the call both see a
     * cancelRequest made while the request was pending.
     */
    public static OnActiveBikeStationListener getCallback(GetActiveBikeStationService service){
        return service.mCallBack;
    }
}
