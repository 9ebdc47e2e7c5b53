/*
 * Retrieves the service details of a single bike and forwards them, or the failure, to a listener.
 * getResponse builds a request from the stored auth token and the bike id, then enqueues it
 * asynchronously through the inherited retrofit instance. cancelRequest clears the listener once a
 * call exists, and both callbacks skip delivery when the listener is null.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBikeServiceDetailsRequest;
import com.cylatec.onnpartner.Model.GetBikeServiceDetailsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBikeServiceDetailsService extends BaseService {

    private OnGetBikeServiceDetailsListener mCallback;
    private Context mContext;

    /**
     * Set by getResponse and used as the marker that a request has been started.
     */
    private Call<GetBikeServiceDetailsResponse> mCall  = null;

    public interface OnGetBikeServiceDetailsListener
    {
        void onGetBikeServiceDetailsSuccess(GetBikeServiceDetailsResponse GetBikeServiceDetailsResponse);
        void onGetBikeServiceDetailsFailure(Throwable e);
    }

    //constructor
    public GetBikeServiceDetailsService(Context context,
                                OnGetBikeServiceDetailsListener callback){

        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest()
    {
        // Before any getResponse the listener is kept; in every case mContext is cleared, so
        // getResponse should not follow cancelRequest.
        if(mCall != null)
        {
            mCallback = null;
        }
        mContext = null;
    }
    //API call for getting the service details of a bike
    public void getResponse(String BikeId)
    {
        // The token lookup happens here through mContext, so the context must still be present
        // when this runs.
        GetBikeServiceDetailsRequest getBikeServiceDetailsRequest=new GetBikeServiceDetailsRequest(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN),BikeId);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getBikeServiceDetailsRequest);



        // Enqueued asynchronously; the caller learns the outcome only through the listener
        // methods.
        mCall.enqueue(new Callback<GetBikeServiceDetailsResponse>()
        {
            @Override
            public void onFailure(Throwable t)
            {
                if (mCallback != null)
                {
                    mCallback.onGetBikeServiceDetailsFailure(t);
                }
            }

            @Override
            public void onResponse(Response<GetBikeServiceDetailsResponse> response, Retrofit retrofit)
            {
                if (mCallback != null)
                {
                    // Retrofit passes error-status replies to onResponse with a null body(), which
                    // the listener then receives as null.
                    mCallback.onGetBikeServiceDetailsSuccess(response.body());
                }
            }
        });
    }
}
