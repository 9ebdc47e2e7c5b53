/*
 * Sends the figures for a penalty and payment calculation to the server and reports the reply to a
 * listener. These are booked and delivered items, per-day amount and tax, penalty, late days,
 * payments, returned accessories, flags and remarks. getResponse passes them, with the saved auth
 * token first, straight into the request constructor and enqueues the call. cancelRequest clears
 * the listener, context and call reference at once; after that a pending reply is still logged but
 * not delivered.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.AccessoryReturnListData;
import com.cylatec.onnpartner.Model.CalculatePaymentPenaltyRequest;
import com.cylatec.onnpartner.Model.CalculatePenaltyPaymentResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CalculatePaymentPenaltyService extends BaseService
{
    private Context mContext;
    private onCalculatePaymentPenaltyListener mCallback;
    private Call<CalculatePenaltyPaymentResponse> mCall = null;

    public CalculatePaymentPenaltyService(Context context, onCalculatePaymentPenaltyListener callback) {
        super(context);
        mContext = context;
        mCallback = callback;
    }

    public interface onCalculatePaymentPenaltyListener {
        void onCalculatePaymentPenaltySuccess(CalculatePenaltyPaymentResponse response);
        void onCalculatePaymentPenaltyFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {

        // Unlike some sibling services, this clears state even if no call was started. Because
        // mContext becomes null, getResponse must not be called again on this instance.
        mCallback = null;
        mContext = null;
        mCall = null;
    }

    public void getResponse(HashMap<String, Object> bookingItems, List<String> deliveryItems, String searchRideId, Double perDayAmount,Double perDayTax,
                            String penaltyNote,Double penalty,Long lateDays, Double totalPaid, Double walletMoneyPayment, List<AccessoryReturnListData> accessoryReturnList,
                            boolean markDirty, String preProvidedDate ,String penaltyRemark
    ) {

        // The arguments go to the constructor by position, so their order here must match the
        // request class. A swap between two Double parameters, such as perDayAmount and perDayTax,
        // would still compile.
        CalculatePaymentPenaltyRequest mPaymentPenaltyRequest = new CalculatePaymentPenaltyRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), bookingItems, deliveryItems, searchRideId, perDayAmount, perDayTax, penaltyNote, penalty, lateDays,
                totalPaid, walletMoneyPayment, accessoryReturnList, markDirty, preProvidedDate
        ,penaltyRemark);


        mCall = retrofit.create(IServiceApis.class).getResponse(mPaymentPenaltyRequest);


        mCall.enqueue(new Callback<CalculatePenaltyPaymentResponse>() {
            @Override
            public void onResponse(Response<CalculatePenaltyPaymentResponse> response, Retrofit retrofit) {
                // Both callbacks log under the JSON1 tag before the listener check, so the log
                // shows the outcome even after cancelRequest.
                Log.d("JSON1","Success");
                if (getCallback(CalculatePaymentPenaltyService.this) != null)
                    getCallback(CalculatePaymentPenaltyService.this).onCalculatePaymentPenaltySuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("JSON1","Failure" + t.getMessage());
                if (getCallback(CalculatePaymentPenaltyService.this) != null)
                    getCallback(CalculatePaymentPenaltyService.this).onCalculatePaymentPenaltyFailure(t);
            }
        });


    }


    public static onCalculatePaymentPenaltyListener getCallback(CalculatePaymentPenaltyService calculatePaymentPenaltyService) {
        return calculatePaymentPenaltyService.mCallback;
    }
}
