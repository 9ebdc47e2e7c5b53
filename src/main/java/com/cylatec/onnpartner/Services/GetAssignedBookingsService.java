/*
 * Requests one page of bookings assigned to the signed-in user and returns the result to a
 * listener. The caller builds the service with a context and listener, then calls getResponse with
 * paging values. getResponse reads the stored auth token, wraps everything in a request and
 * enqueues it asynchronously through the inherited retrofit instance. cancelRequest clears the
 * listener, so later replies are ignored.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetAssignedBookingRequest;
import com.cylatec.onnpartner.Model.GetAssignedBookingResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetAssignedBookingsService extends BaseService
{
    private onGetAssignedBookingsListener mCallback;

    private Context mContext;

    /**
     * Replaced on every getResponse call; only the newest call is referenced.
     */
    private Call<GetAssignedBookingResponse> mCall  = null;

    public interface onGetAssignedBookingsListener{
        void onGetAssignedBookingsSuccess(GetAssignedBookingResponse responseObject);
        void onGetAssignedBookingsFailure(Throwable e);
    }

    //constructor
    public GetAssignedBookingsService(Context context,
                            onGetAssignedBookingsListener callback){
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears all references without cancelling the call itself, so a pending reply still arrives
     * but finds no listener.
     */
    @Override
    public void cancelRequest() {
        mCallback = null;
        mContext = null;
        mCall = null;
    }


    /**
     * pageno and noPerPage travel as strings; they go to the request constructor after the token
     * and before n and c, in that order.
     */
    public void getResponse(String pageno,String noPerPage,String n, String c) {

        String authToken= ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetAssignedBookingRequest getAssignedBookingRequest=new GetAssignedBookingRequest(authToken,pageno,noPerPage,n,c);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getAssignedBookingRequest);
        Log.e("callback",mCallback.toString());



        // Both callbacks re-check mCallback because cancelRequest may have run while the request
        // was pending.
        mCall.enqueue(new Callback<GetAssignedBookingResponse>() {
            @Override
            public void onFailure(Throwable t) {

                if (mCallback != null) {
                    mCallback.onGetAssignedBookingsFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetAssignedBookingResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // body() is null for an error-status reply, so listeners receive null in that
                    // case.
                    mCallback.onGetAssignedBookingsSuccess(response.body());
                }
            }
        });
    }



}
