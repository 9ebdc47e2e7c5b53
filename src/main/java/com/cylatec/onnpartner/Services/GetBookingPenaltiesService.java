/*
 * Fetches the penalties recorded for one booking and reports them through
 * onGetBookingPenaltiesListener. getResponse reads the saved auth token through mContext, pairs it
 * with the booking id in a request, and enqueues the call asynchronously. The anonymous callback
 * then forwards either the response body or the Throwable. cancelRequest clears the listener,
 * context and call together, so a reply that arrives later reaches no one. Call getResponse before
 * cancelRequest, because it needs the context to read the token.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesRequest;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBookingPenaltiesService extends BaseService {

    private Context mContext;
    private Call<GetBookingPenaltiesResponse> mCall = null;
    private onGetBookingPenaltiesListener mCallback;

    public GetBookingPenaltiesService(Context context, onGetBookingPenaltiesListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        this.mCallback = null;
        this.mContext = null;
        this.mCall = null;
    }

    /**
     * Each call overwrites mCall, so the field holds only the latest request, but every request
     * still reports to the current mCallback.
     */
    public void getResponse(String bookingId) {

        String authToken = ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetBookingPenaltiesRequest request = new GetBookingPenaltiesRequest(authToken,bookingId);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetBookingPenaltiesResponse>() {
            @Override
            public void onResponse(Response<GetBookingPenaltiesResponse> response, Retrofit retrofit) {
                // This check is what makes cancelRequest work. For a non-2xx HTTP status
                // Retrofit's body() is null, so the listener must handle a null response.
                if (mCallback != null) {
                    mCallback.onGetBookingPenaltiesSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetBookingPenaltiesFailure(t);
                }
            }
        });
    }

    public interface onGetBookingPenaltiesListener {
        void onGetBookingPenaltiesSuccess(GetBookingPenaltiesResponse response);

        void onGetBookingPenaltiesFailure(Throwable t);
    }
}
