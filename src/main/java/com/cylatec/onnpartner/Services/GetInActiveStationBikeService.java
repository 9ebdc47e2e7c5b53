/*
 * Sends a bike-station lookup built from the caller's booking filters and hands the server's
 * ActiveBikeStationResponse, or the failure, to an OnInActiveStationsListener. getResponse fills a
 * BikeStationRequest, creates the call from IServiceApis through the retrofit instance inherited
 * from BaseService, and enqueues it so the reply arrives asynchronously. Both reply paths look up
 * the listener through getCallback when the reply comes in, so once cancelRequest has cleared it
 * the reply is dropped. No auth token is attached to this request.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ActiveBikeStationResponse;
import com.cylatec.onnpartner.Model.BikeStationRequest;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting bike at station
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GetInActiveStationBikeService extends BaseService {
    private Context mContext;
    private OnInActiveStationsListener mCallback;
    /**
     * Set by getResponse; cancelRequest treats a non-null value as the sign that a request was
     * issued.
     */
    private Call<ActiveBikeStationResponse> mCall = null;

    public interface OnInActiveStationsListener
    {
        void onInActiveSuccess(ActiveBikeStationResponse getInActiveBikesStationResponse);
        void onInActiveFailure(Throwable t);
    }

    public GetInActiveStationBikeService(Context context, OnInActiveStationsListener callback)
    {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // Before any getResponse, mCall is null and nothing is cleared, so the listener stays
        // attached.
        if(mCall!=null)
        {
            mCallback = null;
            mCall = null;
        }
    }

    /*Below function is to get response from retrofit interface*/
    public void getResponse(String bookingType, String cityName, String deliveryLocLatitude, String deliveryLocLongitude, String fromDate, String toDate, String bikeStationId, String bikeStationName)
    {
        final BikeStationRequest bikeStationRequest=new BikeStationRequest();
        bikeStationRequest.setBookingType(bookingType);
        bikeStationRequest.setCityName(cityName);
        bikeStationRequest.setDeliveryLocLatitude(deliveryLocLatitude);
        bikeStationRequest.setDeliveryLocLongitude(deliveryLocLongitude);
        bikeStationRequest.setFromDate(fromDate);
        bikeStationRequest.setToDate(toDate);
        bikeStationRequest.setBikeStationId(bikeStationId);
        bikeStationRequest.setBikeStationName(bikeStationName);
        // Each call replaces mCall, so only the latest request is tracked; earlier enqueued calls
        // still report to the same listener through getCallback.
        mCall = retrofit.create(IServiceApis.class).getResponsee(bikeStationRequest);
        mCall.enqueue(new Callback<ActiveBikeStationResponse>() {
            @Override
            public void onResponse(Response<ActiveBikeStationResponse> response, Retrofit retrofit) {
                // The listener is read again when the reply arrives, so a cancelRequest made while
                // the call is in flight stops delivery.
                if(getCallback(GetInActiveStationBikeService.this) !=null)
                    getCallback(GetInActiveStationBikeService.this).onInActiveSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if(getCallback(GetInActiveStationBikeService.this) !=null)
                    getCallback(GetInActiveStationBikeService.this).onInActiveFailure(t);
            }
        });
    }
    public static OnInActiveStationsListener getCallback(GetInActiveStationBikeService service)
    {
        return service.mCallback;
    }
}
