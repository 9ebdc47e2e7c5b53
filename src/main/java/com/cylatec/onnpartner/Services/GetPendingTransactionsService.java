/*
 * Asks the server for the pending transactions of the signed-in user, identified only by the auth
 * token stored in ManageSharedPreferences. getResponse builds the request, enqueues it on the
 * retrofit client from BaseService, and forwards the reply body or the error to a
 * GetPendingTransactionsListener. The listener is looked up through getCallback when each reply
 * arrives, so clearing it in cancelRequest silences late replies.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetPendingTransactionsRequest;
import com.cylatec.onnpartner.Model.GetPendingTransactionsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting pending transactions
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GetPendingTransactionsService extends BaseService {

    private Context mContext;
    private GetPendingTransactionsListener mCallback;
    private Call<GetPendingTransactionsResponse> mCall = null;
    public interface GetPendingTransactionsListener {
        void GetPendingTransactionsSuccess(GetPendingTransactionsResponse getPendingTransactionsResponse);
        void GetPendingTransactionsFailure(Throwable t);
    }

    public GetPendingTransactionsService(Context context, GetPendingTransactionsListener callback){
        super(context);
        this.mContext = context;
        this.mCallback = callback;

    }

    @Override
    public void cancelRequest() {
        // The listener is cleared only after getResponse has set mCall; mContext is cleared
        // regardless, after which a getResponse would do the token lookup with a null context.
        if(mCall != null)
        {
            mCallback = null;
        }
        mContext = null;
    }
    /*Below function is to get response from retrofit interface*/
    public void getResponse(){

        final GetPendingTransactionsRequest getPendingTransactionsRequest =new GetPendingTransactionsRequest();
        // The token lookup needs mContext, so this has to run before cancelRequest.
        getPendingTransactionsRequest.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN));
        mCall = retrofit.create(IServiceApis.class).getResponse(getPendingTransactionsRequest);
        mCall.enqueue(new Callback<GetPendingTransactionsResponse>() {
            @Override
            public void onResponse(Response<GetPendingTransactionsResponse> response, Retrofit retrofit) {
                if (getCallback(GetPendingTransactionsService.this) != null)
                    getCallback(GetPendingTransactionsService.this).GetPendingTransactionsSuccess(response.body());

            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GetPendingTransactionsService.this) != null)
                    getCallback(GetPendingTransactionsService.this).GetPendingTransactionsFailure(t);
            }
        });
    }
    /**
     * Static accessor used by the anonymous callback; it returns null after cancelRequest, which
     * both reply paths check.
     */
    public static GetPendingTransactionsListener getCallback(GetPendingTransactionsService service) {
        return service.mCallback;
    }
}
