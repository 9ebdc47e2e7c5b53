/*
 * Loads global constants for an auth token supplied by the caller: callGlobalConstantService
 * builds a GlobalConstantsRequest, enqueues it through getGlobalResponse, and passes the body or
 * the error to OnGlobalConstantListener. The constructor takes the listener before the context.
 * Once a call exists, cancelRequest clears the call and the listener together, so a reply arriving
 * later is ignored by the null checks.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GlobalConstantResponse;
import com.cylatec.onnpartner.Model.GlobalConstantsRequest;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting global constants
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GlobalConstantService extends BaseService {

    private OnGlobalConstantListener mCallback;
    private Call<GlobalConstantResponse> mCall=null;
    private Context context;

    public GlobalConstantService(OnGlobalConstantListener listener,Context context){

        super(context);
        mCallback=listener;
        this.context=context;
    }
    /*Below function is to get response from retrofit interface*/
    public void callGlobalConstantService(String authToken){

        final GlobalConstantsRequest globalConstantsRequest=new GlobalConstantsRequest();
        globalConstantsRequest.setAuthToken(authToken);
        // getGlobalResponse is a separately named endpoint method rather than the overloaded
        // getResponse used by the other services.
        mCall=retrofit.create(IServiceApis.class).getGlobalResponse(globalConstantsRequest);
        mCall.enqueue(new Callback<GlobalConstantResponse>() {
            @Override
            public void onResponse(Response<GlobalConstantResponse> response, Retrofit retrofit) {

               // The listener is read at reply time; it is null after cancelRequest.
               if(getCallback(GlobalConstantService.this)!=null)
                   getCallback(GlobalConstantService.this).onGlobalConstantSuccess(response.body());     }

            @Override
            public void onFailure(Throwable t) {

                if(getCallback(GlobalConstantService.this)!=null)
                    getCallback(GlobalConstantService.this).onGlobalConstantFailure(t);
            }
        });

    }

    @Override
    public void cancelRequest(){

        // Without a started call this does nothing, so cancelling before the first request leaves
        // the listener attached.
        if(mCall!=null){

            mCall=null;
            mCallback=null;
        }
    }
    public static OnGlobalConstantListener getCallback(GlobalConstantService service)
    {
        return service.mCallback;
    }


    public interface OnGlobalConstantListener {

        void onGlobalConstantSuccess(GlobalConstantResponse globalConstantResponse);

        void onGlobalConstantFailure(Throwable t);

    }
}
