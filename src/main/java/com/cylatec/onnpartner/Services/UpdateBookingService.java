/*
 * Sends a booking update to the server and hands the outcome to an onUpdateBookingListener. The
 * constructor keeps the context and listener; getResponse reads the stored auth token, packs it
 * with the caller's times, status, position, distances, fare and penalty charges into one request,
 * and enqueues it. Each callback looks up the listener through the static getter at the moment it
 * fires, so a cancelRequest that runs before the reply arrives stops delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.UpdateBookingRequest;
import com.cylatec.onnpartner.Model.UpdateBookingResponse;
import com.cylatec.onnpartner.Model.UpdatePenaltyCharges;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UpdateBookingService extends BaseService {

    /**
     * Set in the constructor and nulled by cancelRequest; a null value is what makes late results
     * get dropped.
     */
    private onUpdateBookingListener mCallback;
    private Context mContext;
    private Call<UpdateBookingResponse> mCall = null;

    public UpdateBookingService(Context context, onUpdateBookingListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // Nulling the listener makes both callbacks below skip delivery; nulling mContext means
        // getResponse must not be called again on this instance, since it reads the token through
        // it.
        mCallback = null;
        mContext = null;
        this.mCall = null;
    }

    //API call Requests.
    public void getResponse(HashMap<String, Object> UpdateTimeObject, HashMap<String, Object> BookingStatusObject,
                            String reason, Double currentLatitude, Double currentLongitude, Double distanceTravelledInKM,
                            Double totalFareAmount, Double distanceTravelled, UpdatePenaltyCharges mChargesObject) {

        // The token is read at call time, not in the constructor, so a token saved after the
        // service was built is still sent.
        UpdateBookingRequest mRequest = new UpdateBookingRequest(ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN),
                UpdateTimeObject,  BookingStatusObject,reason, currentLatitude, currentLongitude, distanceTravelledInKM,
                 totalFareAmount, distanceTravelled, mChargesObject);

        // The getResponse overload on IServiceApis is picked by the UpdateBookingRequest argument
        // type.
        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<UpdateBookingResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getUpdateBookingCallback(UpdateBookingService.this) != null)
                    getUpdateBookingCallback(UpdateBookingService.this).onUpdateBookingFailure(t);
            }

            @Override
            public void onResponse(Response<UpdateBookingResponse> response, Retrofit retrofit) {
                if (getUpdateBookingCallback(UpdateBookingService.this) != null)
                    getUpdateBookingCallback(UpdateBookingService.this).onUpdateBookingSuccess(response.body());
            }
        });
    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static onUpdateBookingListener getUpdateBookingCallback(
            UpdateBookingService service) {
        return service.mCallback;
    }

    //Interface to get the response of a booking update.
    public interface onUpdateBookingListener {
        void onUpdateBookingSuccess(UpdateBookingResponse response);

        void onUpdateBookingFailure(Throwable error);
    }

}
