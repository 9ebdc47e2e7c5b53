/*
 * Posts one transaction-history entry and reports the server reply to a listener. The entry covers
 * contact details, station and partner ids, attachments, booking, amount, payment source and entry
 * data. getResponse reads the auth token from shared preferences and passes it, with all twenty
 * arguments, to the TransactionHistorySendRequest constructor. It then enqueues the request on the
 * retrofit instance inherited from BaseService. Callbacks fetch the listener through getCallback
 * at reply time, so cancelRequest silences replies still pending.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.TransactionHistorySendRequest;
import com.cylatec.onnpartner.Model.TransactionHistorySendResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TransactionHistorySendService extends BaseService {


    private Context mContext;
    private OnTransactionHistorySendListener mCallback;
    private Call<TransactionHistorySendResponse> mCall = null;

    public interface OnTransactionHistorySendListener {

        void onTransactionHistorySendSuccess(TransactionHistorySendResponse response);

        void onTransactionHistorySendFailure(Throwable t);

    }

    public TransactionHistorySendService(Context context, OnTransactionHistorySendListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Clears the listener, context and call unconditionally. The HTTP call is left running and its
     * outcome is dropped.
     */
    @Override
    public void cancelRequest() {
        this.mCallback = null;
        this.mContext = null;
        mCall = null;
    }


    /**
     * The twenty arguments follow the token positionally in the request constructor. All are
     * Strings except amount, which is a Double, so a swapped pair of Strings still compiles.
     */
    public void getResponse(String mobile,String email,  String type,String station_id, String partner_id,String attach,String name,
                            String image,String status,String booking_id, Double amount,String payment_source, String pay_mobile,
                            String attach1,String user_name,String create_type,String bike_station_id,String entry_mode,
                            String entry_no,String bike_id) {

        // Any exception while building or enqueuing the request is printed and swallowed, so the
        // listener gets neither success nor failure for it. Network failures after enqueue still
        // go to onFailure.
        try {
            TransactionHistorySendRequest  request = new TransactionHistorySendRequest
                    (ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),
                            mobile, email,  type, station_id,  partner_id,  attach,  name,  image,  status,
                  booking_id,  amount,  payment_source,  pay_mobile,  attach1,  user_name,  create_type,  bike_station_id,
                  entry_mode,  entry_no,  bike_id);
            mCall = retrofit.create(IServiceApis.class).getResponse(request);

            mCall.enqueue(new Callback<TransactionHistorySendResponse>() {
                @Override
                public void onFailure(Throwable t) {
                    if (getCallback(TransactionHistorySendService.this) != null) {
                        getCallback(TransactionHistorySendService.this).onTransactionHistorySendFailure(t);
                    }
                }

                @Override
                public void onResponse(Response<TransactionHistorySendResponse> response, Retrofit retrofit) {
                    // Logged at error level on every reply, whatever its HTTP status.
                    Log.e("JSON1_transaction", "Success");
                    if (getCallback(TransactionHistorySendService.this) != null) {
                        // For error statuses response.body() is null, and that null is passed on.
                        getCallback(TransactionHistorySendService.this).onTransactionHistorySendSuccess(response.body());
                    }
                }
            });

        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    public static OnTransactionHistorySendListener getCallback(TransactionHistorySendService instance) {
        return instance.mCallback;
    }


}
