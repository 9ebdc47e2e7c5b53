/*
 * Fetches admin booking time slots for one search date and hands the parsed response or the
 * failure to a listener. getResponse fills a request with the stored auth token and the date, then
 * enqueues it asynchronously through the inherited retrofit instance. Both callbacks check
 * mCallback first, so clearing the listener drops any reply still in flight.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetAdminBookingTimeSlotsRequest;
import com.cylatec.onnpartner.Model.GetAdminBookingTimeSlotsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetAdminBookingTimeSlotsService  extends BaseService
{

    private OnGetAdminBookingTimeSlotsListener mCallback;
    private Context mContext;


    /**
     * Stays null until getResponse runs; cancelRequest uses that null to tell whether a call was
     * ever made.
     */
    private Call<GetAdminBookingTimeSlotsResponse> mCall  = null;

    public interface OnGetAdminBookingTimeSlotsListener
    {
        void onGetAdminBookingTimeSlotsSuccess(GetAdminBookingTimeSlotsResponse responseObject);
        void onGetAdminBookingTimeSlotsFailure(Throwable e);
    }

    //constructor
    public GetAdminBookingTimeSlotsService(Context context,
                                       OnGetAdminBookingTimeSlotsListener callback)
    {


        super(context);
        this.mContext = context;
        this.mCallback = callback;

    }

    @Override
    public void cancelRequest()
    {
        // The listener is cleared only once a call exists. If cancelRequest runs before
        // getResponse, mCallback stays set but mContext becomes null.
        if(mCall != null)
        {
            mCallback = null;

        }
        mContext = null;

    }

    public void getResponse(String SearchDate)
    {
        // Built with setters rather than a constructor: the stored auth token plus SearchDate,
        // which is passed through unchanged.
        GetAdminBookingTimeSlotsRequest getAdminBookingTimeSlotsRequest = new GetAdminBookingTimeSlotsRequest();
        getAdminBookingTimeSlotsRequest.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN));
        getAdminBookingTimeSlotsRequest.setSearchDate(SearchDate);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getAdminBookingTimeSlotsRequest);





        // Runs off the calling thread; getResponse returns before either callback fires.
        mCall.enqueue(new Callback<GetAdminBookingTimeSlotsResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetAdminBookingTimeSlotsFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetAdminBookingTimeSlotsResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // When the server answers with an error status, Retrofit's body() is null, so
                    // the success callback may deliver null.
                    mCallback.onGetAdminBookingTimeSlotsSuccess(response.body());
                }
            }
        });
    }


}
