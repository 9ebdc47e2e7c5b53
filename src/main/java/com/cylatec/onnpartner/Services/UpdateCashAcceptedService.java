/*
 * Posts a list of cash-accepted entries, with the stored auth token, to the server and passes the
 * result to an UpdateCashAcceptedListener. getResponse builds the request and enqueues it. The two
 * callbacks fetch the listener through the static getter each time they fire, so nulling it in
 * cancelRequest stops any later delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.UpdateCashAccepted;
import com.cylatec.onnpartner.Model.UpdateCashAcceptedRequest;
import com.cylatec.onnpartner.Model.UpdateCashAcceptedResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class UpdateCashAcceptedService extends BaseService {

    /**
     * Nulled by cancelRequest; while null, both callbacks discard their result.
     */
    private UpdateCashAcceptedListener mCallback;
    private Context mContext;
    private Call<UpdateCashAcceptedResponse> mCall = null;

    public UpdateCashAcceptedService(Context context, UpdateCashAcceptedListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // After this, mContext is null, so getResponse must not run again on this instance.
        mCallback = null;
        mContext = null;
        this.mCall = null;
    }

    //API call Requests.
    public void getResponse(List<UpdateCashAccepted> mRequestedCashObject) {

        // No check is made here for an empty or null list before it goes into the request.
        UpdateCashAcceptedRequest mRequest = new UpdateCashAcceptedRequest(ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN),mRequestedCashObject);

        // The IServiceApis overload is chosen by the UpdateCashAcceptedRequest argument type.
        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<UpdateCashAcceptedResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getUpdateCashAcceptedCallback(UpdateCashAcceptedService.this) != null)
                    getUpdateCashAcceptedCallback(UpdateCashAcceptedService.this).UpdateCashAcceptedFailure(t);
            }

            @Override
            public void onResponse(Response<UpdateCashAcceptedResponse> response, Retrofit retrofit) {
                // onResponse also runs for HTTP error statuses, where body() is null, and that
                // null still reaches UpdateCashAcceptedSuccess.
                if (getUpdateCashAcceptedCallback(UpdateCashAcceptedService.this) != null)
                    getUpdateCashAcceptedCallback(UpdateCashAcceptedService.this).UpdateCashAcceptedSuccess(response.body());
            }
        });
    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static UpdateCashAcceptedListener getUpdateCashAcceptedCallback(
            UpdateCashAcceptedService service) {
        // Read on every callback, so it reflects a cancelRequest made after the request was
        // enqueued.
        return service.mCallback;
    }

    //Interface to get the response of a cash accepted update.
    public interface UpdateCashAcceptedListener {
        void UpdateCashAcceptedSuccess(UpdateCashAcceptedResponse response);

        void UpdateCashAcceptedFailure(Throwable error);
    }
}
