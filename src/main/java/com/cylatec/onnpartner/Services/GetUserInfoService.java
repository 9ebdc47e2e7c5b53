/*
 * Loads the profile of one user by id: getResponse builds a GetUserInfoRequest from the stored
 * auth token and UserId, enqueues it on the BaseService retrofit client, and reports the body or
 * the error to OnGetUserInfoListener. Replies look up the listener through getCallback when they
 * arrive, so a cancelRequest after enqueue prevents delivery.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetUserInfoRequest;
import com.cylatec.onnpartner.Model.GetUserInfoResponse;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting user info
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GetUserInfoService extends BaseService {

    private Context mContext;
    private OnGetUserInfoListener mCallback;
    private Call<GetUserInfoResponse> mCall = null;

    public interface OnGetUserInfoListener
    {
        void onGetUserInfoSuccess(GetUserInfoResponse getUserInfoResponse);
        void onGetUserInfoFailure(Throwable t);
    }
    public GetUserInfoService(Context context, OnGetUserInfoListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void cancelRequest() {
        // mContext is dropped in every case and the listener only after getResponse; a getResponse
        // made afterwards hands a null context to the token lookup.
        if (mCall != null)
        {
            mCallback = null;
        }
        mContext = null;
    }
    /*Below function is to get response from retrofit interface*/
    public void getResponse(String UserId){

        final GetUserInfoRequest getUserInfoRequest=new GetUserInfoRequest(
                ManageSharedPreferences.newInstance().getString(mContext, ManageSharedPreferences.KEY_AUTH_TOKEN)
                , UserId);
        mCall = retrofit.create(IServiceApis.class).getResponse(getUserInfoRequest);
        mCall.enqueue(new Callback<GetUserInfoResponse>() {
            @Override
            public void onResponse(Response<GetUserInfoResponse> response, Retrofit retrofit) {
                if (getCallback(GetUserInfoService.this) != null)
                    getCallback(GetUserInfoService.this).onGetUserInfoSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t) {
                if (getCallback(GetUserInfoService.this) != null)
                    getCallback(GetUserInfoService.this).onGetUserInfoFailure(t);
            }
        });

    }
    /**
     * Static so the anonymous callback can read the current listener through the outer instance at
     * reply time.
     */
    public static OnGetUserInfoListener getCallback(GetUserInfoService service) {
        return service.mCallback;
    }
}
