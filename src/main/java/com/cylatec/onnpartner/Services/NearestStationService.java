/*
 * Asks the server for the station nearest to a latitude and longitude and passes the answer to an
 * OnNearestStationListener. callNearestStationService takes the auth token from its caller rather
 * than from preferences. It fills a NearestStationRequest through setters and enqueues it
 * asynchronously on the inherited retrofit instance. Both completion handlers fetch the listener
 * through getNearestStationListener at that moment, so clearing it in cancelRequest silences a
 * pending result.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.NearestStationRequest;
import com.cylatec.onnpartner.Model.NearestStationResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NearestStationService extends BaseService {


    private Context context;
    private OnNearestStationListener mCallback;
    private Call<NearestStationResponse> mCall=null;

    public NearestStationService(OnNearestStationListener callback, Context context) {
        super(context);
        this.mCallback = callback;
        this.context = context;
    }

    /**
     * Method to make Request
     */
    public void callNearestStationService(String AuthToken, Double userLocLatitude, Double userLocLongitude) {

        NearestStationRequest mNearestStationRequestObj = new NearestStationRequest();

        mNearestStationRequestObj.setAuthToken(AuthToken);
        mNearestStationRequestObj.setUserLocLatitude(userLocLatitude);
        mNearestStationRequestObj.setUserLocLongitude( userLocLongitude );

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);


        // Each call builds a fresh request and replaces mCall, so only the latest call decides
        // whether cancelRequest takes effect.
        mCall = serviceApis.getResponse(mNearestStationRequestObj);


        mCall.enqueue(new Callback<NearestStationResponse>() {

            @Override
            public void onFailure(Throwable t) {
                if (getNearestStationListener(NearestStationService.this) != null) {
                    getNearestStationListener(NearestStationService.this).onNearestStationFailure(t);
                }
            }

            @Override
            public void onResponse(Response<NearestStationResponse> response, Retrofit arg1) {
                if (getNearestStationListener(NearestStationService.this) != null) {
                    // onResponse also runs for error statuses, and body() is then null, so the
                    // listener may receive null.
                    getNearestStationListener(NearestStationService.this).onNearestStationSuccess(response.body());
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        // The guard means that before any request, or after an earlier cancel has reset mCall,
        // this does nothing and the listener is kept. The enqueued call itself is not stopped;
        // only its result stops reaching the listener.
        if(mCall!=null) {
            mCall = null;
            mCallback = null;
        }
    }

    /**
     * <p>Interface methods
     * </p>
     *
     * @see NearestStationResponse
     */
    public interface OnNearestStationListener {

        void onNearestStationSuccess(NearestStationResponse nearestStationResponse);

        void onNearestStationFailure(Throwable t);
    }

    public static OnNearestStationListener getNearestStationListener(NearestStationService nearestStationService) {
        return nearestStationService.mCallback;
    }


}
