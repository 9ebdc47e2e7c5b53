package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.MoveToReturnRequest;
import com.cylatec.onnpartner.Model.MoveToReturnResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * <h1>Marks a Booking as returned</h1>
 */
public class MoveToReturnService extends BaseService {


    private Call<MoveToReturnResponse> mCall = null;
    private OnMoveToReturnListener mCallback;
    private Context mContext;

    public MoveToReturnService(Context context, OnMoveToReturnListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The listener is cleared only when a request was made, so a cancel before getResponse keeps
     * it. mContext is cleared either way, and getResponse reads the auth token through it, so do
     * not call it after cancelling.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * Makes a HTTP Request and returns a Booking marked as return response
     */
    public void getResponse(String bookingId) {

        // Every request carries the fixed status "Returned".
        MoveToReturnRequest moveToReturnRequest = new MoveToReturnRequest(ManageSharedPreferences
 .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, "Returned");


        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponse(moveToReturnRequest);

        // The callbacks look up the listener when the reply comes in, so clearing it in
        // cancelRequest drops the result.
        mCall.enqueue(new Callback<MoveToReturnResponse>() {


            @Override
            public void onFailure(Throwable t) {
                if (getMoveToReturnListener(MoveToReturnService.this) != null) {
                    getMoveToReturnListener(MoveToReturnService.this).onMoveToReturnFailure(t);
                }
            }

            // Also called for error statuses; body() is null then and is handed on unchanged.
            @Override
            public void onResponse(Response<MoveToReturnResponse> response, Retrofit retrofit) {
                if (getMoveToReturnListener(MoveToReturnService.this) != null) {
                    getMoveToReturnListener(MoveToReturnService.this).onMoveToReturnSuccess(response.body());
                }
            }
        });
    }

    public static OnMoveToReturnListener getMoveToReturnListener(MoveToReturnService mMoveToReturnService) {
        return mMoveToReturnService.mCallback;
    }

    /**
     * <h1>Interface methods to access Move To Return Response</h1>
     */
    public interface OnMoveToReturnListener {
        /**
         * Method called on Successfully Creating HTTP Request for Move to returned
         *
         * @param moveToReturnResponse Response object.
         */
        void onMoveToReturnSuccess(MoveToReturnResponse moveToReturnResponse);

        /**
         * Method Called on Failure for Create HTTP request for Move to returned
         *
         * @param t Throwable object with the reason of why request is failed.
         */
        void onMoveToReturnFailure(Throwable t);
    }
}
