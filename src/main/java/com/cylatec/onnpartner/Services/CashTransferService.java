/*
 * Sends a cash transfer request between two parties, with its mode, quantity, amount and remark,
 * and hands the reply to a listener. getResponse reads the auth token saved in preferences through
 * the stored context and enqueues the call on BaseService's Retrofit instance. cancelRequest
 * clears the listener only once a call has been made, and the callbacks check for it through
 * getCallback each time they fire.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.CashTransferRequest;
import com.cylatec.onnpartner.Model.CashTransferResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CashTransferService extends BaseService
{
    private CashTransferListener mCallback;
    private Context mContext;
    private Call<CashTransferResponse> mCall = null;

    public CashTransferService(Context context,CashTransferListener listener ) {
        super(context);
        mContext=context;
        mCallback=listener;
    }

    public interface CashTransferListener
    {
        void GetCashTransferSuccess(CashTransferResponse response);
        void GetCashTransferFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {
        if(mCall!=null)
        {
            mCallback=null;
        }
        // Cleared even before any call, so getResponse must come before cancelRequest on an
        // instance.
        mContext = null;
    }

    public void getResponse(String from,String to,String mode,
                                  Integer quantity,Double amount,String remark) {
        CashTransferRequest request = new CashTransferRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), from, to, mode, quantity,
                amount, remark);
        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<CashTransferResponse>() {
            @Override
            public void onResponse(Response<CashTransferResponse> response, Retrofit retrofit)
            {
                // The listener is looked up when the reply arrives, not when the call is queued,
                // so a cancelRequest in between suppresses delivery.
                if(getCallback(CashTransferService.this)!=null)
                    getCallback(CashTransferService.this).GetCashTransferSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t)
            {
                if(getCallback(CashTransferService.this)!=null)
                    getCallback(CashTransferService.this).GetCashTransferFailure(t);
            }
        });
    }

    public static CashTransferListener getCallback(CashTransferService cashTransferService) {
        return cashTransferService.mCallback;
    }
}
