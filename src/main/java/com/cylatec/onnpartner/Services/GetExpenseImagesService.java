/*
 * Retrieves the images of one expense and returns them through GetExpenseImagesListener.
 * getResponse reads the auth token through mContext, builds the request from the token and the
 * expense id, and enqueues it. The callback forwards the response body or the Throwable, but only
 * while mCallback is set. Once a call exists, cancelRequest clears the listener so later results
 * are dropped, and it always clears the context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetExpenseImagesRequest;
import com.cylatec.onnpartner.Model.GetExpenseImagesResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetExpenseImagesService extends BaseService {

    private Context mContext;
    private Call<GetExpenseImagesResponse> mCall = null;
    private GetExpenseImagesListener mCallback;

    public GetExpenseImagesService(Context context, GetExpenseImagesListener listener) {
        super(context);
        this.mContext = context;
        this.mCallback = listener;
    }

    @Override
    public void cancelRequest() {
        // The listener survives cancellation if getResponse has not yet run.
        if (mCall != null) {
            mCallback = null;
        }
        mContext = null;
    }

    /**
     * expenseId is passed through unchecked, and the token must be readable through mContext, so
     * call this before cancelRequest.
     */
    public void getResponse(String expenseId) {
        String authToken = ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN);

        GetExpenseImagesRequest request = new GetExpenseImagesRequest(authToken,expenseId);

        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<GetExpenseImagesResponse>() {
            @Override
            public void onResponse(Response<GetExpenseImagesResponse> response, Retrofit retrofit) {
                // A null mCallback means cancelled. A non-2xx reply gives a null body here.
                if (mCallback != null) {
                    mCallback.GetExpenseImagesSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.GetExpenseImagesFailure(t);
                }
            }
        });
    }

    public interface GetExpenseImagesListener {
        public void GetExpenseImagesSuccess(GetExpenseImagesResponse response);

        public void GetExpenseImagesFailure(Throwable t);
    }
}
