/*
 * Reports a booking handover to the server: getResponse bundles the stored auth token with payment
 * state, booking and bike ids, comments, location, GMT offset, a rate map, damage images, contact
 * and signature fields, accessories and station data into one MarkBookingAsDeliveredRequest, then
 * enqueues it. The result or the error goes to onMarkBookingAsDeliveredListener, looked up at
 * reply time through getCallback. Unlike the other services here, cancelRequest clears state
 * unconditionally, even before any request.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.AccessoryDeliveryListData;
import com.cylatec.onnpartner.Model.MarkBookingAsDeliveredRequest;
import com.cylatec.onnpartner.Model.MarkBookingAsDeliveredResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting Booking is delivered
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class MarkBookingAsDeliveredService extends BaseService {

    private Context mContext;
    private onMarkBookingAsDeliveredListener mCallback;
    private Call<MarkBookingAsDeliveredResponse> mCall = null;

    public interface onMarkBookingAsDeliveredListener {
        void onMarkBookingAsDeliveredSuccess(MarkBookingAsDeliveredResponse markBookingAsDeliveredResponse);

        void onMarkBookingAsDeliveredFailure(Throwable t);
    }

    public MarkBookingAsDeliveredService(Context context, onMarkBookingAsDeliveredListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // Runs without checking mCall, so it always detaches the listener; after this, getResponse
        // would read the token with a null context.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    /*Below function is to get response from retrofit interface*/
    public void getResponse(boolean amountPaid, String bookingId, String bikeId, String bookingComments, Double latitude, Double longitude, String gmtOffset, HashMap<String, Object> rateMap,
                            List<String> damageImages, String email, String signTitle, boolean pickup, Long startDate, String emaildId, List<AccessoryDeliveryListData> accessories,
                            boolean isAccessoryReturned, String string, String stationId, String mCurrentAddress, String additionalDetails, boolean isPickup) {
        // Arguments pass straight to the constructor in the order given, so its parameter order
        // has to be matched exactly; several neighbouring parameters share a type, such as the
        // trailing booleans and the runs of Strings, so a swap would still compile.
        final MarkBookingAsDeliveredRequest markBookingAsDeliveredRequest = new MarkBookingAsDeliveredRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), amountPaid, bookingId, bikeId, bookingComments, latitude
                , longitude, gmtOffset, rateMap, damageImages, email, signTitle, pickup, startDate, emaildId, accessories, isAccessoryReturned, string, stationId, mCurrentAddress, additionalDetails, isPickup);
        mCall = retrofit.create(IServiceApis.class).
                getResponse(markBookingAsDeliveredRequest);
        mCall.enqueue(new Callback<MarkBookingAsDeliveredResponse>() {
            @Override
            public void onResponse(Response<MarkBookingAsDeliveredResponse> response, Retrofit retrofit) {
                // onResponse runs for any HTTP reply, so a non-success status reaches the success
                // method with a possibly null body.
                if (getCallback(MarkBookingAsDeliveredService.this) != null)
                    getCallback(MarkBookingAsDeliveredService.this).onMarkBookingAsDeliveredSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(MarkBookingAsDeliveredService.this) != null)
                    getCallback(MarkBookingAsDeliveredService.this).onMarkBookingAsDeliveredFailure(t);
            }
        });
    }

    public static onMarkBookingAsDeliveredListener getCallback(MarkBookingAsDeliveredService service) {
        return service.mCallback;
    }
}
