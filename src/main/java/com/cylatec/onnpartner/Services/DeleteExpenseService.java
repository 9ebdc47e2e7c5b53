/*
 * Sends a delete request for the expense tied to an order id and reports the server's answer to a
 * listener. getResponse puts the stored auth token and the order id into an ApproveExpenseRequest
 * and sends it through the getResponseDelete endpoint. The callbacks forward the body or the error
 * through getCallback. cancelRequest clears the listener only once a call exists, and it always
 * clears the context.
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

public class DeleteExpenseService extends BaseService {

    private Context mContext;

    private DeleteExpenseListener mCallback;

    public interface DeleteExpenseListener{
        void GetDeleteExpenseSuccess(ApproveExpenseResponse response);
        void GetDeleteExpenseFailure(Throwable throwable);
    }

    /**
     * Non-null once getResponse has enqueued a request; cancelRequest checks it before dropping
     * the listener.
     */
    private Call<ApproveExpenseResponse> mCall = null;

    public DeleteExpenseService(Context mContext,DeleteExpenseListener mCallback) {
        super(mContext);
        this.mContext =mContext;
        this.mCallback = mCallback;
    }

    /**
     * With no call started the listener survives, but the context is still nulled. getResponse
     * needs mContext for the token lookup, so it must come before this.
     */
    @Override
    public void cancelRequest() {

        if (mCall != null){
            mCallback = null;
        }

        mContext = null;

    }

    public void getResponse(String orderId){

        // The auth token is read from shared preferences through mContext when the request is
        // built.
        ApproveExpenseRequest deleteExpenseRequest = new ApproveExpenseRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),orderId);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        mCall = serviceApis.getResponseDelete(deleteExpenseRequest);

        mCall.enqueue(new Callback<ApproveExpenseResponse>() {

            @Override
            public void onResponse(Response<ApproveExpenseResponse> response, Retrofit retrofit) {

                // If cancelRequest has cleared the listener, the reply is dropped here.
                if (getCallback(DeleteExpenseService.this) != null){

                    getCallback(DeleteExpenseService.this).GetDeleteExpenseSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {

                if (getCallback(DeleteExpenseService.this) != null){

                    getCallback(DeleteExpenseService.this).GetDeleteExpenseFailure(t);
                }

            }
        });
    }


    public static DeleteExpenseListener getCallback(DeleteExpenseService service) {
        return service.mCallback;
    }
}
