/*
 * Fetches over-speed details for one bike: getResponse builds a GetOverSpeedDetailsRequest from
 * the stored auth token and the bike id, enqueues it through IServiceApis, and reports the body or
 * the error to an OnGetOverSpeedDetailsListener. The auth token is read from
 * ManageSharedPreferences using mContext, so getResponse needs the context and has to run before
 * cancelRequest, which clears it.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetOverSpeedDetailsRequest;
import com.cylatec.onnpartner.Model.GetOverSpeedDetailsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetOverSpeedDetailsService extends BaseService {

    private Context mContext;
    private OnGetOverSpeedDetailsListener mCallback;
    private Call<GetOverSpeedDetailsResponse> mCall=null;

    public interface OnGetOverSpeedDetailsListener
    {
        void onGetOverSpeedDetailsSuccess(GetOverSpeedDetailsResponse getOverSpeedDetailsResponse);
        void onGetOverSpeedDetailsFailure(Throwable t);
    }

    public GetOverSpeedDetailsService(Context context, OnGetOverSpeedDetailsListener callback)
    {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // The listener is dropped only if a request was started, while the context is cleared in
        // every case.
        if(mCall!=null)
        {
            mCallback = null;
        }
        mContext = null;
    }

    public void getResponse(String bikeId){
        final GetOverSpeedDetailsRequest getOverSpeedDetailsRequest=new GetOverSpeedDetailsRequest(
                ManageSharedPreferences.newInstance().getString(mContext,ManageSharedPreferences.KEY_AUTH_TOKEN)
                ,bikeId);

        mCall = retrofit.create(IServiceApis.class).getResponse(getOverSpeedDetailsRequest );
        mCall.enqueue(new Callback<GetOverSpeedDetailsResponse>() {
            @Override
            public void onResponse(Response<GetOverSpeedDetailsResponse> response, Retrofit retrofit) {
                // Checked on each reply, since cancelRequest may have nulled the listener after
                // enqueue; onResponse runs for any HTTP reply, so the body handed on can be null
                // for an error status.
                if(getCallback(GetOverSpeedDetailsService.this) !=null)
                    getCallback(GetOverSpeedDetailsService.this).onGetOverSpeedDetailsSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if(getCallback(GetOverSpeedDetailsService.this) !=null)
                    getCallback(GetOverSpeedDetailsService.this).onGetOverSpeedDetailsFailure(t);
            }
        });
    }
    public static OnGetOverSpeedDetailsListener getCallback(GetOverSpeedDetailsService service)
    {
        return service.mCallback;
    }
}
