/*
 * Asks the server to connect an agent number to a destination number and reports the outcome to a
 * listener. It extends BaseServiceIVR, whose retrofit instance builds the IServiceApis proxy.
 * getResponse enqueues the clickToCall request, and the async callbacks forward the body or the
 * error through getCallback. cancelRequest always clears the listener and the call reference, so
 * replies that arrive afterward are silently dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ClickToCallRequest;
import com.cylatec.onnpartner.Model.ClickToCallServiceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClickToCallService extends BaseServiceIVR {

    private Context mContext;
    private onClickToCallListener mCallBack;

    private Call<ClickToCallServiceResponse> mCall;

    public ClickToCallService(Context mContext, onClickToCallListener mCallBack) {
        super(mContext);
        this.mCallBack = mCallBack;
        this.mContext = mContext;
    }

    @Override
    public void cancelRequest() {
        mCallBack = null;
        mCall = null;
    }

    public interface onClickToCallListener {

        void onClickToCallSuccess(ClickToCallServiceResponse response);

        void onClickToCallFailure(Throwable t);
    }


    public void getResponse(String agentNumber, String destinationNumber) {

        ClickToCallRequest request = new ClickToCallRequest(agentNumber, destinationNumber);

        IServiceApis apis = retrofit.create(IServiceApis.class);
        mCall = apis.clickToCall(request);

        // In this callback form onResponse also receives the Call. It runs for any HTTP reply, so
        // response.body() can be null on an error status and still reaches the success method.
        mCall.enqueue(new Callback<ClickToCallServiceResponse>() {

            @Override
            public void onResponse(Call<ClickToCallServiceResponse> call, Response<ClickToCallServiceResponse> response) {
                if (getCallback(ClickToCallService.this) != null) {
                    getCallback(ClickToCallService.this).onClickToCallSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClickToCallServiceResponse> t, Throwable t1) {
                if (getCallback(ClickToCallService.this) != null) {
                    getCallback(ClickToCallService.this).onClickToCallFailure(t1);
                }
            }


        });
    }

    public static onClickToCallListener getCallback(ClickToCallService service) {
        return service.mCallBack;
    }

}
