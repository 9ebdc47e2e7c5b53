/*
 * Searches orders by a free-text query: getResponse wraps the stored auth token and the query in a
 * GetSearchOrdersRequest, enqueues it through IServiceApis, and returns the body or the error to
 * OnGetSearchOrdersListener. Because the token is read using mContext, getResponse has to run
 * before cancelRequest, which clears the context.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetSearchOrdersRequest;
import com.cylatec.onnpartner.Model.GetSearchOrdersResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetSearchOrdersService extends BaseService {

    private Context mContext;
    private OnGetSearchOrdersListener mCallback;
    private Call<GetSearchOrdersResponse> mCall=null;

    public interface OnGetSearchOrdersListener
    {
        void onGetSearchOrdersSuccess(GetSearchOrdersResponse getSearchOrdersResponse);
        void onGetSearchOrdersFailure(Throwable t);
    }

    public GetSearchOrdersService(Context context, OnGetSearchOrdersListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // The listener is cleared only when a request was started; after that, replies still
        // arriving are dropped by the null checks in the callback.
        if(mCall!=null)
        {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse(String searchQuery) {
        final GetSearchOrdersRequest getSearchOrdersRequest = new GetSearchOrdersRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN)
                , searchQuery);

        mCall = retrofit.create(IServiceApis.class).getResponse(getSearchOrdersRequest);
        mCall.enqueue(new Callback<GetSearchOrdersResponse>() {
            @Override
            public void onResponse(Response<GetSearchOrdersResponse> response, Retrofit retrofit) {
                // onResponse fires for any HTTP reply, so the body handed on can be null for an
                // error status.
                if (getCallback(GetSearchOrdersService.this) != null)
                    getCallback(GetSearchOrdersService.this).onGetSearchOrdersSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GetSearchOrdersService.this) != null)
                    getCallback(GetSearchOrdersService.this).onGetSearchOrdersFailure(t);
            }
        });
    }
    public static OnGetSearchOrdersListener getCallback(GetSearchOrdersService service) {
        return service.mCallback;
    }
}
