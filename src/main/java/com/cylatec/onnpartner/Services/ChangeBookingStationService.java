/*
 * Requests that a booking be moved to another station and hands the reply to a listener.
 * getResponse sends the booking id and new station id, together with the auth token read from
 * preferences. The call is enqueued on the Retrofit instance built by BaseService, and both
 * callbacks go through getCallback, so a listener removed by cancelRequest receives nothing.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ChangeBookingStationRequest;
import com.cylatec.onnpartner.Model.ChangeBookingStationResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ChangeBookingStationService extends BaseService {
    private OnChangeBookingStationListener mCallback;
    private Context mContext;
    private Call<ChangeBookingStationResponse> mCall = null;

    public ChangeBookingStationService(Context context, OnChangeBookingStationListener listener) {
        super(context);
        mContext = context;
        mCallback = listener;
    }

    public interface OnChangeBookingStationListener {
        void onChangeBookingStationSuccess(ChangeBookingStationResponse response);

        void onChangeBookingStationFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {
        // The listener stays set if no call has been made yet, but mContext is cleared either way,
        // which rules out any later getResponse.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse(String bookingId, String newStationId) {
        ChangeBookingStationRequest request = new ChangeBookingStationRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingId, newStationId);
        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<ChangeBookingStationResponse>() {
            @Override
            public void onResponse(Response<ChangeBookingStationResponse> response, Retrofit retrofit) {
                // A non-success HTTP status still arrives here with a null body(), so the listener
                // sees null rather than a failure.
                if (getCallback(ChangeBookingStationService.this) != null)
                    getCallback(ChangeBookingStationService.this).onChangeBookingStationSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(ChangeBookingStationService.this) != null)
                    getCallback(ChangeBookingStationService.this).onChangeBookingStationFailure(t);
            }
        });
    }

    /**
     * Static accessor used by the anonymous callbacks. It returns null once cancelRequest has
     * cleared the listener after a call.
     */
    public static OnChangeBookingStationListener getCallback(ChangeBookingStationService cashTransferService) {
        return cashTransferService.mCallback;
    }
}
