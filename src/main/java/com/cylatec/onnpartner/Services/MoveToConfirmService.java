package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.MoveToConfirmRequest;
import com.cylatec.onnpartner.Model.MoveToConfirmResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * <h1>Marks a Booking as confirmed</h1>
 */
public class MoveToConfirmService extends BaseService {


    private Call<MoveToConfirmResponse> mCall = null;
    private OnMoveToConfirmListener mCallback;
    private Context mContext;

    public MoveToConfirmService(Context context, OnMoveToConfirmListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * The listener is cleared only once a request has been started, so cancelling before
     * getResponse leaves it attached. mContext is always cleared, and getResponse reads the auth
     * token through it, so it should not follow a cancel.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * Makes a HTTP Request and returns a Booking marked as confirmed response
     */
    public void getResponse(String bookingId) {

        // The target status is fixed to "Confirmed" for every call.
        MoveToConfirmRequest moveToConfirmRequest = new MoveToConfirmRequest(ManageSharedPreferences.newInstance().
    getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, "Confirmed");


        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        // Each call replaces mCall. Replies to earlier requests still reach the current listener,
        // since the callbacks hold the service, not the call.
        mCall = serviceApis.getResponse(moveToConfirmRequest);

        mCall.enqueue(new Callback<MoveToConfirmResponse>() {


            @Override
            public void onFailure(Throwable t) {
                if (getMoveToConfirmListener(MoveToConfirmService.this) != null) {
                    getMoveToConfirmListener(MoveToConfirmService.this).onMoveToConfirmFailure(t);
                }
            }

            // Runs for any HTTP reply, error statuses included, with body() null in that case.
            @Override
            public void onResponse(Response<MoveToConfirmResponse> response, Retrofit retrofit) {
                if (getMoveToConfirmListener(MoveToConfirmService.this) != null) {
                    getMoveToConfirmListener(MoveToConfirmService.this).onMoveToConfirmSuccess(response.body());
                }
            }
        });
    }

    public static OnMoveToConfirmListener getMoveToConfirmListener(MoveToConfirmService mMoveToConfirmService) {
        return mMoveToConfirmService.mCallback;
    }

    /**
     * <h1>Interface methods to access Move To Confirmed Response</h1>
     */
    public interface OnMoveToConfirmListener {
        /**
         * Method called on Successfully Creating HTTP Request for Move to confirmed
         *
         * @param moveToConfirmResponse Response object.
         */
        void onMoveToConfirmSuccess(MoveToConfirmResponse moveToConfirmResponse);

        /**
         * Method Called on Failure for Create HTTP request for Move to confirmed
         *
         * @param t Throwable object with the reason of why request is failed.
         */
        void onMoveToConfirmFailure(Throwable t);
    }
}
