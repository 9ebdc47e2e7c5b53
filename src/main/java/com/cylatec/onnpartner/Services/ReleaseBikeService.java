/*
 * Releases the bike of a booking and reports the outcome to an OnBikeReleaseListener.
 * callReleaseBikeResponse takes the auth token and the booking id from its caller, fills a
 * BikeReleaseRequest through setters and enqueues it on the inherited retrofit instance. Each
 * handler reads the listener through getReleaseBikeListener when the request completes.
 * cancelRequest clears the listener only after a request has been made, and from then on results
 * are discarded.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.BikeReleaseRequest;
import com.cylatec.onnpartner.Model.BikeReleaseResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * This Class releases the bike of a booking.
 * It provides a response for success and failure.
 *
 * @see OnBikeReleaseListener
 * @see BikeReleaseRequest
 * @see BikeReleaseResponse
 */
public class ReleaseBikeService extends BaseService
{
    private OnBikeReleaseListener mCallback;
    private Call<BikeReleaseResponse> mCall=null;
    private Context context;

    public ReleaseBikeService(Context context, OnBikeReleaseListener callback)
    {
        super(context);
        this.mCallback = callback;
        this.context=context;
    }

    /**
     * Method to make Request
     */
    public void callReleaseBikeResponse(String authToken, String bookingId)
    {
        // The token comes from the caller, not from shared preferences, so the stored context
        // plays no part in building the request.
        BikeReleaseRequest bikeReleaseRequest = new BikeReleaseRequest();

        bikeReleaseRequest.setAuthToken(authToken);
        bikeReleaseRequest.setBookingId(bookingId);

        IServiceApis serviceApis = retrofit.create(IServiceApis.class);

        // A later call replaces mCall, so cancellation is tied to whichever request was made last.
        mCall = serviceApis.getResponse(bikeReleaseRequest);

        mCall.enqueue(new Callback<BikeReleaseResponse>()
        {

            @Override
            public void onFailure(Throwable t)
            {
                if (getReleaseBikeListener(ReleaseBikeService.this) != null)
                    {
                    getReleaseBikeListener(ReleaseBikeService.this).onReleaseFailure(t);
                    }
            }

            @Override
            public void onResponse(Response<BikeReleaseResponse> response, Retrofit arg1)
            {
                if (getReleaseBikeListener(ReleaseBikeService.this) != null)
                    {
                    // This runs for any HTTP response, so getBikeReleaseResponse is null when the
                    // status is an error.
                    getReleaseBikeListener(ReleaseBikeService.this).onReleaseSuccess(response.body());
                    }
            }
        });
    }

    @Override
    public void cancelRequest()
    {
        // This does nothing before the first request or after an earlier cancel, so the listener
        // then stays set. The enqueued request is not stopped; its result simply reaches no
        // listener.
        if(mCall!=null)
        {
            mCall=null;
            mCallback = null;
        }
    }

    /**
     * @return Interface Instance
     */
    public static OnBikeReleaseListener getReleaseBikeListener(ReleaseBikeService mGetBikeReleaseService)
    {
        return mGetBikeReleaseService.mCallback;
    }

    /**
     * Interface to listen events from the Service.
     */
    public interface OnBikeReleaseListener
    {
        void onReleaseSuccess(BikeReleaseResponse getBikeReleaseResponse);


        void onReleaseFailure(Throwable t);
    }
}
