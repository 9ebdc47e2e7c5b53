/*
 * Rejects a transfer by id and reports the outcome to a RejectTransferListener. getResponse reads
 * the auth token from shared preferences, wraps it with the id in an ApproveTransferRequest and
 * sends it through getResponseReject. The request is enqueued on the inherited retrofit instance.
 * Both handlers read the listener through getRejectTransferListener when the request completes, so
 * cancelRequest, once a call exists, keeps any result from being delivered.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ApproveTransferRequest;
import com.cylatec.onnpartner.Model.ApproveTransferResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * <p>This Class rejects a transfer and returns the response.
 * </p>
 *
 * @see ApproveTransferRequest
 * @see ApproveTransferResponse
 */
public class RejectTransferService extends BaseService {

    private Call<ApproveTransferResponse> mCall = null;
    private RejectTransferListener mCallback;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  Context of the caller.
     * @param callback Callback Interface instance.
     */
    public RejectTransferService(Context context, RejectTransferListener callback) {

        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Cancels ongoing request
     */
    @Override
    public void cancelRequest() {
        // The listener is cleared only after getResponse has created mCall; calling this earlier
        // leaves the listener in place. mContext is always cleared, so getResponse cannot follow
        // this.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * API Request function
     *
     * @param transferId id of the transfer to reject
     */
    public void getResponse(String transferId) {

        // Unlike the expense variant, this constructor takes only the token and the transfer id.
        ApproveTransferRequest rejectTransferRequest = new ApproveTransferRequest(ManageSharedPreferences
                .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),
                transferId);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        // The approval request and response types are reused, and the reject endpoint method is
        // what is chosen here.
        mCall = serviceApis.getResponseReject(rejectTransferRequest);
        mCall.enqueue(new Callback<ApproveTransferResponse>() {

            @Override
            public void onFailure(Throwable t) {
                if (getRejectTransferListener(RejectTransferService.this) != null) {
                    // Only transport or parsing failures come here; an HTTP error status goes to
                    // onResponse.
                    getRejectTransferListener(RejectTransferService.this).GetRejectTransferFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ApproveTransferResponse> response, Retrofit arg1) {
                if (getRejectTransferListener(RejectTransferService.this) != null) {
                    // body() is null for an unsuccessful HTTP status, so the success method must
                    // accept null.
                    getRejectTransferListener(RejectTransferService.this).GetRejectTransferSuccess(response.body());
                }
            }
        });
    }

    /**
     * @return Interface Instance
     */
    public static RejectTransferListener getRejectTransferListener(RejectTransferService mRejectTransferService) {
        return mRejectTransferService.mCallback;
    }

    /**
     * <p>Interface methods
     * </p>
     */
    public interface RejectTransferListener {

        void GetRejectTransferSuccess(ApproveTransferResponse cprResp);

        void GetRejectTransferFailure(Throwable t);
    }

}
