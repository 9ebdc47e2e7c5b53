/*
 * Loads the bike models available for a given city and passes the response or failure to a
 * listener. getResponse fills a request with the stored auth token and the city name, then
 * enqueues it through the inherited retrofit instance. Delivery happens asynchronously and only
 * while mCallback is set, so cancelRequest can stop results from reaching a screen that no longer
 * wants them.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;
import android.util.Log;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetBikeModelsRequest;
import com.cylatec.onnpartner.Model.GetBikeModelsResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class GetBikeModelsService extends BaseService
{

    private OnGetBikeModelsListener mCallback;
    private Context mContext;


    /**
     * Null until the first getResponse; cancelRequest reads this to decide whether to drop the
     * listener.
     */
    private Call<GetBikeModelsResponse> mCall  = null;

    public interface OnGetBikeModelsListener
    {
        void onGetBikeModelsSuccess(GetBikeModelsResponse responseObject);
        void onGetBikeModelsFailure(Throwable e);
    }

    //constructor
    public GetBikeModelsService(Context context,
                             OnGetBikeModelsListener callback)
    {


        super(context);
        this.mContext = context;
        this.mCallback = callback;

    }

    @Override
    public void cancelRequest()
    {
        // When no call has been made yet the listener survives and only mContext is cleared.
        if(mCall != null)
        {
            mCallback = null;

        }
        mContext = null;

    }

    /**
     * CityName is copied into the request as given; the token is looked up through mContext, which
     * must still be set.
     */
    public void getResponse( String CityName )
    {
        GetBikeModelsRequest getBikeModelsRequest= new GetBikeModelsRequest();
        getBikeModelsRequest.setAuthToken(ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN));
        getBikeModelsRequest.setCityName(CityName);
        IServiceApis service = retrofit.create(IServiceApis.class);
        mCall=service.getResponse(getBikeModelsRequest);





        // The call is queued and this method returns immediately; results come back through the
        // anonymous callback.
        mCall.enqueue(new Callback<GetBikeModelsResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (mCallback != null) {
                    mCallback.onGetBikeModelsFailure(t);
                    Log.e("11111111","222222222");
                }
            }

            @Override
            public void onResponse(Response<GetBikeModelsResponse> response, Retrofit retrofit) {
                if (mCallback != null) {
                    // An error-status reply still lands here with a null body(), so the listener
                    // must tolerate null.
                    mCallback.onGetBikeModelsSuccess(response.body());
                    Log.e("11111111","000000");
                }
            }
        });
    }


}
