/*
 * Fetches a month's booking calendar for one station within a sub-city and hands it, or the
 * failure, to a listener. getResponse builds the request from the stored auth token, station id,
 * sub-city id and month, then enqueues it asynchronously through the inherited retrofit instance.
 * cancelRequest clears the listener once a call exists, and the callbacks deliver only while it is
 * set.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBookingCalendarForStationRequest;
import com.cylatec.onnpartner.Model.GetBookingCalendarForStationResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBookingCalendarForStationService extends BaseService
{

    private OnGetBookingCalendarForStationListener mCallback;
    private Context mContext;

    /**
     * Null until getResponse runs; cancelRequest checks it before dropping the listener.
     */
    private Call<GetBookingCalendarForStationResponse> mCall  = null;

    public interface OnGetBookingCalendarForStationListener
    {
        void onGetBookingCalendarForStationSuccess(GetBookingCalendarForStationResponse responseObject);
        void onGetBookingCalendarForStationFailure(Throwable e);
    }

    //constructor
    public GetBookingCalendarForStationService(Context context,
                                    OnGetBookingCalendarForStationListener callback)
    {


        super(context);
        this.mContext = context;
        this.mCallback = callback;

    }

    @Override
    public void cancelRequest()
    {
        // If no request was made, mCallback is left in place and only the context is cleared.
        if(mCall != null)
        {
            mCallback = null;

        }
        mContext = null;

    }

    /**
     * All three ids and the month are strings passed straight into the request with no checks or
     * formatting.
     */
    public void getResponse( String StationId,String SubCityId,String Month)
    {
        // Constructor argument order is token, StationId, SubCityId, Month; swapping the string
        // arguments would compile but send the wrong fields.
        GetBookingCalendarForStationRequest getBookingCalendarForStationRequest= new GetBookingCalendarForStationRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),StationId,SubCityId,Month);
        IServiceApis service = retrofit.create(IServiceApis.class);

        mCall=service.getResponse(getBookingCalendarForStationRequest);



        // Asynchronous: results arrive later through these callbacks, never as a return value.
        mCall.enqueue(new Callback<GetBookingCalendarForStationResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetBookingCalendarForStationFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetBookingCalendarForStationResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // Error-status replies also come through here, and their body() is null.
                    mCallback.onGetBookingCalendarForStationSuccess(response.body());
                }
            }
        });
    }


}
