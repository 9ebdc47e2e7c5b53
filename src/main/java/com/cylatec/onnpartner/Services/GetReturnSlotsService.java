/*
 * Fetches return slots for a station: getResponse packs the location, booking window, booking
 * type, station and city into a GetReturnSlotsRequest, adds the auth token read from preferences
 * through mContext, and enqueues it on the BaseService retrofit client. The reply body or the
 * failure goes to OnGetSlotsListener, fetched through getCallback when the reply arrives, so a
 * cancelled request delivers nothing.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetReturnSlotsRequest;
import com.cylatec.onnpartner.Model.GetReturnSlotsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting slots at return time
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GetReturnSlotsService extends BaseService {

    private Context mContext;
    private OnGetSlotsListener mCallback;
    private Call<GetReturnSlotsResponse> mCall = null;

    public interface OnGetSlotsListener
    {
        void onGetSlotSuccess(GetReturnSlotsResponse getSlotsResponse);
        void onGetSlotFailure(Throwable t);
    }
    public GetReturnSlotsService(Context context, OnGetSlotsListener callback)
    {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // Listener and context are both kept if no request has been issued; once one has, clearing
        // mContext means a later getResponse would pass a null context to the token lookup.
        if(mCall!=null)
        {
            mCallback = null;
            mContext = null;
        }
    }
    /*Below function is to get response from retrofit interface*/
    public void getResponse(String latitude,String longitude,String pickupDateTime,String deliveryDateTime,String bookingType,String biketype,String stationId,String cityName){
        final GetReturnSlotsRequest getSlotsRequest=new GetReturnSlotsRequest();
        getSlotsRequest.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN));
        // The biketype argument is what fills the station name field of the request.
        getSlotsRequest.setBikeStationName(biketype);
        getSlotsRequest.setBikeStationId(stationId);
        getSlotsRequest.setDeliveryLocLatitude(latitude);
        getSlotsRequest.setDeliveryLocLongitude(longitude);
        getSlotsRequest.setCityName(cityName);
        getSlotsRequest.setFromDate(pickupDateTime);
        getSlotsRequest.setToDate(deliveryDateTime);
        getSlotsRequest.setBookingType(bookingType);
        // Each call overwrites mCall; older requests still deliver to the same listener until it
        // is cleared.
        mCall = retrofit.create(IServiceApis.class).getResponse(getSlotsRequest);
        mCall.enqueue(new Callback<GetReturnSlotsResponse>() {
            @Override
            public void onResponse(Response<GetReturnSlotsResponse> response, Retrofit retrofit) {
                if (getCallback(GetReturnSlotsService.this) != null)
                    getCallback(GetReturnSlotsService.this).onGetSlotSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GetReturnSlotsService.this) != null)
                    getCallback(GetReturnSlotsService.this).onGetSlotFailure(t);

            }
        });
    }
    public static OnGetSlotsListener getCallback(GetReturnSlotsService service) {
        return service.mCallback;
    }
}
