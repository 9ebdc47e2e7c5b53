/*
 * Sends one transfer approval to the server and hands the reply to a listener, in the same way as
 * the expense approval service. getResponse builds the request from the saved auth token and the
 * transfer id, and the Java overload of getResponseApprove is picked by this request type.
 * Callbacks read the listener through getCallback when they fire, so clearing it in cancelRequest
 * silences a reply still on its way.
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

public class ApproveTransferService extends BaseService
{
    private ApproveTransferListener mCallback;
    private Context mContext;
    private Call<ApproveTransferResponse> mCall = null;

    public ApproveTransferService(Context context,ApproveTransferListener listener ) {
        super(context);
        mContext=context;
        mCallback=listener;
    }

    public interface ApproveTransferListener
    {
        void GetApproveTransferSuccess(ApproveTransferResponse response);
        void GetApproveTransferFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {
        if(mCall!=null)
        {
            mCallback=null;
        }
        // Cleared whether or not a call was made. getResponse needs it to read the token, so call
        // getResponse only before cancelling.
        mContext = null;
    }

    public void getResponse(String transferID) {
        ApproveTransferRequest request = new ApproveTransferRequest(ManageSharedPreferences.newInstance().
                getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN), transferID);
        mCall = retrofit.create(IServiceApis.class).getResponseApprove(request);

        mCall.enqueue(new Callback<ApproveTransferResponse>() {
            @Override
            public void onResponse(Response<ApproveTransferResponse> response, Retrofit retrofit)
            {
                // onResponse also runs for error HTTP statuses, where body() is null, so the
                // listener must handle a null reply.
                if(getCallback(ApproveTransferService.this)!=null)
                    getCallback(ApproveTransferService.this).GetApproveTransferSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t)
            {
                if(getCallback(ApproveTransferService.this)!=null)
                    getCallback(ApproveTransferService.this).GetApproveTransferFailure(t);
            }
        });
    }

    public static ApproveTransferListener getCallback(ApproveTransferService approveTransferService) {
        return approveTransferService.mCallback;
    }
}
