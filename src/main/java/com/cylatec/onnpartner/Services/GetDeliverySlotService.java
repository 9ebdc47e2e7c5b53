/*
 * Fetches delivery slots for a location, booking type, date range, pickup station and city, and
 * returns them through OnGetSlotsListener. getResponsde copies the auth token, read through
 * mContext, and its eight string arguments into a GetDeliverySlotsRequest via setters, then
 * enqueues the call. The callback forwards the body or the Throwable while the listener is set.
 * cancelRequest acts only once a request exists, and then clears both the listener and the
 * context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetDeliverSlotsResponse;
import com.cylatec.onnpartner.Model.GetDeliverySlotsRequest;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetDeliverySlotService extends BaseService {
    
    private Context mContext;
    private Call<GetDeliverSlotsResponse> mCall = null;
    private OnGetSlotsListener mCallback;

    public GetDeliverySlotService(Context context, OnGetSlotsListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // Cancelling before getResponsde changes nothing, so the service stays usable. Cancelling
        // afterwards means a second getResponsde would pass a null context to the token lookup.
        if (mCall != null) {
            mCallback = null;
            mContext = null;
        }
    }

    /**
     * None of the values are parsed or validated here. The pickup station name and id fill the
     * bike-station fields, and the id is set before the name, in the reverse of the parameter
     * order.
     */
    public void getResponsde(String latitude, String longitude, String bookingType, String fromDate,
                             String toDate,String pickupStationName, String pickupStationId, String cityName) {
        GetDeliverySlotsRequest request = new GetDeliverySlotsRequest();

        request.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,
                ManageSharedPreferences.KEY_AUTH_TOKEN));
        request.setDeliveryLocLatitude(latitude);
        request.setDeliveryLocLongitude(longitude);
        request.setBookingType(bookingType);
        request.setFromDate(fromDate);
        request.setToDate(toDate);
        request.setBikeStationId(pickupStationId);
        request.setBikeStationName(pickupStationName);
        request.setCityName(cityName);

        // Each call overwrites mCall, and earlier requests still report to the current listener.
        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetDeliverSlotsResponse>() {
            @Override
            public void onResponse(Response<GetDeliverSlotsResponse> response, Retrofit retrofit) {
                // The body is null when the server answers with a non-2xx status.
                if (mCallback != null) {
                    mCallback.onGetSlotSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetSlotFailure(t);
                }
            }
        });

    }

    public interface OnGetSlotsListener {
        void onGetSlotSuccess(GetDeliverSlotsResponse response);

        void onGetSlotFailure(Throwable t);
    }
}
