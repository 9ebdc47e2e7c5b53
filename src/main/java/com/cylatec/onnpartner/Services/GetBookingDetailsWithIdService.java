/*
 * Loads the full details of one booking by its id and passes the result or failure to a listener.
 * getResponse pairs the stored auth token with the booking id, then enqueues the request
 * asynchronously through the inherited retrofit instance. Each callback checks the listener first,
 * so cancelRequest can stop delivery after a call has started.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdRequest;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBookingDetailsWithIdService extends BaseService
{

    private OnGetBookingDetailsWithIdListener mCallback;
    private Context mContext;
    /**
     * Assigned by getResponse; cancelRequest clears the listener only when this is non-null.
     */
    private Call<GetBookingDetailsWithIdResponse> mCall  = null;

    public interface OnGetBookingDetailsWithIdListener
    {
        void onGetBookingDetailsWithIdSuccess(GetBookingDetailsWithIdResponse responseObject);
        void onGetBookingDetailsWithIdFailure(Throwable e);
    }

    //constructor
    public GetBookingDetailsWithIdService(Context context,
                                    OnGetBookingDetailsWithIdListener callback)
    {


        super(context);
        this.mContext = context;
        this.mCallback = callback;

    }

    @Override
    public void cancelRequest()
    {
        // Called before any request, this keeps the listener and clears just mContext, which
        // getResponse later needs for the token.
        if(mCall != null)
        {
            mCallback = null;

        }
        mContext = null;

    }

    /**
     * BookingId goes into the request unchanged; a repeat call replaces mCall but both replies go
     * to the same listener.
     */
    public void getResponse( String BookingId )
    {
        GetBookingDetailsWithIdRequest getBookingDetailsWithIdRequest =new GetBookingDetailsWithIdRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),BookingId);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getBookingDetailsWithIdRequest);




        // Enqueued so the network work happens off the caller; getResponse returns at once.
        mCall.enqueue(new Callback<GetBookingDetailsWithIdResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetBookingDetailsWithIdFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetBookingDetailsWithIdResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // body() comes back null for an error-status reply, so the listener should
                    // handle null.
                    mCallback.onGetBookingDetailsWithIdSuccess(response.body());
                }
            }
        });
    }


}
