/*
 * Fetches the documents for one bike at one bike station and reports them to an
 * OnViewVehicleDocumentsListener. Unlike the other services, the auth token comes from the caller
 * instead of shared preferences, and the constructor takes the listener before the context. The
 * callbacks read the listener through the static getter when they fire, so cancelRequest stops
 * delivery of a reply still in flight.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ViewVehicleDocumentsRequest;
import com.cylatec.onnpartner.Model.ViewVehicleDocumentsResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ViewVehicleDocumentsService extends BaseService {
    private OnViewVehicleDocumentsListener mCallback;
    private Context context;
    private Call<ViewVehicleDocumentsResponse> mCall = null;

    /**
     * Argument order is listener first, then context, the reverse of the sibling services.
     */
    public ViewVehicleDocumentsService(OnViewVehicleDocumentsListener callback, Context context) {
        super(context);
        this.mCallback = callback;
        this.context = context;
    }

    @Override
    public void cancelRequest() {
        // Both fields are cleared only after getResponse has set mCall; before any request,
        // cancelRequest does nothing.
        if (null != mCall) {
            mCallback = null;
            mCall = null;
        }
    }

    /**
     * Sends authToken exactly as given, so the caller supplies it.
     */
    public void getResponse(String authToken, String bikeStationID, String bikeID) {

        ViewVehicleDocumentsRequest mRequest = new ViewVehicleDocumentsRequest();
        mRequest.setAuthToken(authToken);
        mRequest.setBikeStationId(bikeStationID);
        mRequest.setBikeId(bikeID);
        // The IServiceApis overload is picked by the ViewVehicleDocumentsRequest argument type.
        mCall = (retrofit.create(IServiceApis.class)).getResponse(mRequest);
        mCall.enqueue(new Callback<ViewVehicleDocumentsResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getViewVehicleDocumentsCallback(ViewVehicleDocumentsService.this) != null)
                    getViewVehicleDocumentsCallback(ViewVehicleDocumentsService.this).onViewVehicleDocumentsFailure(t);
            }

            @Override
            public void onResponse(Response<ViewVehicleDocumentsResponse> response, Retrofit retrofit) {
                // body() is null on HTTP error statuses and reaches the listener that way.
                if (getViewVehicleDocumentsCallback(ViewVehicleDocumentsService.this) != null)
                    getViewVehicleDocumentsCallback(ViewVehicleDocumentsService.this).onViewVehicleDocumentsSuccess(response.body());
            }
        });

    }


    /*------------------------------------------- CallBacks for response---------------------------------------------*/
    public static OnViewVehicleDocumentsListener getViewVehicleDocumentsCallback(
            ViewVehicleDocumentsService service) {
        // Read at each callback, so it sees a listener nulled by cancelRequest after enqueueing.
        return service.mCallback;
    }

    public interface OnViewVehicleDocumentsListener {
        void onViewVehicleDocumentsSuccess(ViewVehicleDocumentsResponse response);

        void onViewVehicleDocumentsFailure(Throwable error);

    }
}
