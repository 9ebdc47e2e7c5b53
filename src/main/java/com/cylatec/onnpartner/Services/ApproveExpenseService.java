/*
 * Sends one expense approval to the server and hands the reply to a listener. The constructor
 * keeps the context and listener; getResponse reads the saved auth token through that context,
 * builds the request for the given expense id and enqueues it on the Retrofit instance built by
 * BaseService. Each callback looks the listener up through getCallback when it fires, so if
 * cancelRequest clears the listener while the call is in flight, the reply is dropped.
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

public class ApproveExpenseService extends BaseService
{
    private ApproveExpenseListener mCallback;
    /**
     * Hides the public mContext of BaseService, which the base constructor leaves unset.
     */
    private Context mContext;
    private Call<ApproveExpenseResponse> mCall = null;

    public ApproveExpenseService(Context context,ApproveExpenseListener listener ) {
        super(context);
        mContext=context;
        mCallback=listener;
    }

    public interface ApproveExpenseListener
    {
        void GetApproveExpenseSuccess(ApproveExpenseResponse response);
        void GetApproveExpenseFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {
        // Before any getResponse mCall is null, so the listener is kept. The enqueued call itself
        // is never stopped here; only its reply is ignored.
        if(mCall!=null)
        {
            mCallback=null;
        }
        mContext = null;
    }

    public void getResponse(String expenseID) {
        ApproveExpenseRequest request = new ApproveExpenseRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), expenseID,"");
        mCall = retrofit.create(IServiceApis.class).getResponseApprove(request);

        mCall.enqueue(new Callback<ApproveExpenseResponse>() {
            @Override
            public void onResponse(Response<ApproveExpenseResponse> response, Retrofit retrofit)
            {
                if(getCallback(ApproveExpenseService.this)!=null)
                    getCallback(ApproveExpenseService.this).GetApproveExpenseSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t)
            {
                if(getCallback(ApproveExpenseService.this)!=null)
                    getCallback(ApproveExpenseService.this).GetApproveExpenseFailure(t);
            }
        });
    }

    public static ApproveExpenseListener getCallback(ApproveExpenseService approveExpenseService) {
        return approveExpenseService.mCallback;
    }
}
