/*
 * Asks the server to cancel a delivery and passes the reply to a listener. getResponse reads the
 * saved auth token through the stored context, builds the cancel request and enqueues it on
 * BaseService's Retrofit instance. Each callback reaches the listener only while getCallback still
 * returns it.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.CancelRequest;
import com.cylatec.onnpartner.Model.CancelResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CancelDeliveryService extends BaseService
{
    private onCancelDeliveryListener mCallback;
    private Context mContext;
    private Call<CancelResponse> mCall = null;

    public CancelDeliveryService(Context context, onCancelDeliveryListener callback)
    {
        super(context);
        mContext = context;
        mCallback = callback;
    }

    public interface onCancelDeliveryListener{
        void onCancelDeliverySuccess(CancelResponse response);
        void onCancelDeliveryFailure(Throwable throwable);
    }

    @Override
    public void cancelRequest() {

        // All three are cleared without checking for a call, so a reply still in flight is dropped
        // and getResponse can no longer read the token.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    public void getResponse(String deliveryId,String bookingId,String cancelRemarks) {

        // The request constructor receives bookingId before deliveryId, the reverse of this
        // method's parameter order, so callers pass deliveryId first.
        CancelRequest mCancelRequest = new CancelRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId,deliveryId,cancelRemarks);

        mCall = retrofit.create(IServiceApis.class).getResponse(mCancelRequest);

        mCall.enqueue(new Callback<CancelResponse>() {
            @Override
            public void onResponse(Response<CancelResponse> response, Retrofit retrofit)
            {
                // body() is null when the server answers with an error status, and that null is
                // handed on as the response.
                if(getCallback(CancelDeliveryService.this)!=null)
                    getCallback(CancelDeliveryService.this).onCancelDeliverySuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t)
            {
                if(getCallback(CancelDeliveryService.this)!=null)
                    getCallback(CancelDeliveryService.this).onCancelDeliveryFailure(t);
            }
        });
    }

    public static onCancelDeliveryListener getCallback(CancelDeliveryService cancelDeliveryService) {
        return cancelDeliveryService.mCallback;
    }
}
