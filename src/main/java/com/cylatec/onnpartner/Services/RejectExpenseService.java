/*
 * Rejects an expense by id and reports the outcome to a RejectExpenseListener. getResponse reads
 * the auth token from shared preferences and builds an ApproveExpenseRequest, reusing the approval
 * request and response types. It sends that request through getResponseReject and enqueues it on
 * the inherited retrofit instance. The completion handlers fetch the listener through
 * getRejectExpenseListener when the request finishes, so a cancelRequest made after getResponse
 * drops the result.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ApproveExpenseRequest;
import com.cylatec.onnpartner.Model.ApproveExpenseResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * <p>This Class rejects an expense and returns the response.
 * </p>
 *
 * @see ApproveExpenseRequest
 * @see ApproveExpenseResponse
 */
public class RejectExpenseService extends BaseService {

    private Call<ApproveExpenseResponse> mCall = null;
    private RejectExpenseListener mCallback;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  Context of the caller.
     * @param callback Callback Interface instance.
     */
    public RejectExpenseService(Context context, RejectExpenseListener callback) {

        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Cancels ongoing request
     */
    @Override
    public void cancelRequest() {
        // The listener is cleared only once getResponse has set mCall, so a cancel before any
        // request keeps it. The context is cleared either way, and mCall keeps its value.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * API Request function
     *
     * @param expenseId id of the expense to reject
     */
    public void getResponse(String expenseId) {

        // The third field is passed as an empty string in this reject path.
        ApproveExpenseRequest rejectExpenseRequest = new ApproveExpenseRequest(ManageSharedPreferences
                .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),
                expenseId, "");

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        // Request and response types are shared with approval; this is the place where the reject
        // endpoint method is chosen.
        mCall = serviceApis.getResponseReject(rejectExpenseRequest);
        mCall.enqueue(new Callback<ApproveExpenseResponse>() {

            @Override
            public void onFailure(Throwable t) {
                if (getRejectExpenseListener(RejectExpenseService.this) != null) {
                    // The failure callback covers network or conversion errors, not HTTP error
                    // statuses.
                    getRejectExpenseListener(RejectExpenseService.this).GetRejectExpenseFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ApproveExpenseResponse> response, Retrofit arg1) {
                if (getRejectExpenseListener(RejectExpenseService.this) != null) {
                    // HTTP error statuses arrive here with a null body, so GetRejectExpenseSuccess
                    // can receive null.
                    getRejectExpenseListener(RejectExpenseService.this).GetRejectExpenseSuccess(response.body());
                }
            }
        });
    }

    /**
     * @return Interface Instance
     */
    public static RejectExpenseListener getRejectExpenseListener(RejectExpenseService mRejectExpenseService) {
        return mRejectExpenseService.mCallback;
    }

    /**
     * <p>Interface methods
     * </p>
     */
    public interface RejectExpenseListener {

        void GetRejectExpenseSuccess(ApproveExpenseResponse cprResp);

        void GetRejectExpenseFailure(Throwable t);
    }

}
