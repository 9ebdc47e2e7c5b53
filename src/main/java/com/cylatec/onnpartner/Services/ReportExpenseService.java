/*
 * Reports an expense with its description, image list, status and comments, and passes the server
 * reply to an onReportExpenseListener. getResponse reads the auth token from shared preferences,
 * builds a ReportExpenseRequest and enqueues it on the retrofit instance inherited from
 * BaseService. The completion handlers look up the listener through getReportExpenseListener when
 * the request finishes, so a cancelRequest made in between discards the result.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ReportExpenseRequest;
import com.cylatec.onnpartner.Model.ReportExpenseResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Service class to make request to report an expense
 */
public class ReportExpenseService extends BaseService {

    private onReportExpenseListener mCallback;
    private Call<ReportExpenseResponse> mCall = null;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context  Context of the caller.
     * @param callback Callback Interface instance.
     */
    public ReportExpenseService(Context context, onReportExpenseListener callback) {
        super(context);
        this.mContext = context;
        mCallback = callback;
    }

    /**
     * Method to cancel Request
     */
    @Override
    public void cancelRequest() {
        // All fields are cleared unconditionally. The enqueued request keeps running; only its
        // delivery is stopped.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    /**
     * Method to make Request
     */
    public void getResponse(String expenseId , String expDescription , List<String> expImages, String status, String comments) {

        // The expImages list and the other arguments are handed to the request as given, with no
        // checks here.
        ReportExpenseRequest reportExpRequest = new ReportExpenseRequest(ManageSharedPreferences
                .newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), expenseId, expDescription,
                expImages, status,comments);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponse(reportExpRequest);

        mCall.enqueue(new Callback<ReportExpenseResponse>() {



            @Override
            public void onFailure(Throwable t) {
                if (getReportExpenseListener(ReportExpenseService.this) != null) {
                    // This receives only transport or conversion failures; HTTP error statuses go
                    // to onResponse.
                    getReportExpenseListener(ReportExpenseService.this).onReportExpenseFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ReportExpenseResponse> response, Retrofit retrofit) {
                if (getReportExpenseListener(ReportExpenseService.this) != null) {
                    // body() is null for an unsuccessful HTTP status, and that null is passed
                    // through the success method.
                    getReportExpenseListener(ReportExpenseService.this).onReportExpenseSuccess(response.body());
                }
            }
        });
    }

    public static onReportExpenseListener getReportExpenseListener(ReportExpenseService mReportExpenseService) {
        return mReportExpenseService.mCallback;
    }

    public interface onReportExpenseListener {

        void onReportExpenseSuccess(ReportExpenseResponse reportExpenseResponse);

        void onReportExpenseFailure(Throwable t);
    }
}
