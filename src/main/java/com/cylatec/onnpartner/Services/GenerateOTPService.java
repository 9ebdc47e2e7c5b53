/*
 * Asks the server to generate an OTP for a customer from a contact number, name, email, booking id
 * and order id, and reports the answer to a listener. getResponse builds the request from those
 * arguments and enqueues it on the inherited retrofit instance. The async callbacks forward the
 * body or the error through getCallback. cancelRequest clears the listener, the context and the
 * call reference in every case, so replies after it are dropped.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GenerateOTPRequest;
import com.cylatec.onnpartner.Model.GenerateOTPResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GenerateOTPService extends BaseService {

    private Context mContext;

    private OnGenerateOTPListener mCallback;

    public interface OnGenerateOTPListener{
       void onGenerateOTPSuccess(GenerateOTPResponse response);
       void onGenerateOTPFailure(Throwable t);
    }

    private Call<GenerateOTPResponse> mCall = null;

    public GenerateOTPService(Context mContext, OnGenerateOTPListener mCallback) {
        super(mContext);
        this.mContext = mContext;
        this.mCallback = mCallback;
    }

    @Override
    public void cancelRequest() {

        mCallback = null;
        mContext = null;
        mCall = null;
    }

    /**
     * Uses no stored auth token and never reads mContext, so it does not depend on the context
     * still being set.
     */
    public void getResponse(String contactNumber,String customerName,String customerEmail,String bookingId,String orderId){
        GenerateOTPRequest generateOTPRequest = new GenerateOTPRequest(contactNumber, customerName, customerEmail,bookingId,orderId);
        IServiceApis serviceApis = retrofit.create(IServiceApis.class);
        mCall = serviceApis.getResponse(generateOTPRequest);
        mCall.enqueue(new Callback<GenerateOTPResponse>() {
            @Override
            public void onResponse(Response<GenerateOTPResponse> response, Retrofit retrofit) {
                // An error status still lands here, with response.body() as null.
                if (getCallback(GenerateOTPService.this) != null) {
                    getCallback(GenerateOTPService.this).onGenerateOTPSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GenerateOTPService.this) != null) {
                    getCallback(GenerateOTPService.this).onGenerateOTPFailure(t);
                }
            }
        });
    }


    /**
     * Returns the current listener field, which is null after cancelRequest; the callbacks treat
     * null as a signal to drop the reply.
     */
    public static OnGenerateOTPListener getCallback(GenerateOTPService service){
        return service.mCallback;
    }
}
