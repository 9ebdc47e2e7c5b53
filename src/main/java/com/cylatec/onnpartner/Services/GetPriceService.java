/*
 * Requests a price for a bike booking: getResponse copies the caller's token, bike, booking type,
 * city field, device type and the pickup and delivery times into a GetPriceRequest and enqueues
 * it. Unlike the services that read the token from preferences, here the auth token comes from the
 * caller. The reply body or the error goes to OnGetPriceListener, looked up through getCallback at
 * reply time.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.GetPriceRequest;
import com.cylatec.onnpartner.Model.GetPriceResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/*This Service is for getting price details
 * Params are taken from the constructor or service
 * also callback is given back to the calling class*/
public class GetPriceService extends BaseService {

    private Context context;
    private OnGetPriceListener priceCallBack;

    /**
     * Public and replaced on each getResponse; cancelRequest acts only while it is non-null and
     * resets it to null.
     */
    public Call<GetPriceResponse> call=null;

    public GetPriceService(Context context,OnGetPriceListener priceCallBack) {
        super(context);
        this.context=context;
        this.priceCallBack=priceCallBack;
    }


    public interface OnGetPriceListener
    {
        void onGetPriceSuccess(GetPriceResponse priceResponse);
        void onGetPriceFailure(Throwable t);
    }

    @Override
    public void cancelRequest() {

        // Nulling call and listener together means a second cancelRequest does nothing, and a
        // reply still in flight finds no listener.
        if(call!=null){

            call=null;
            priceCallBack=null;
        }

    }

    /*Below function is to get response from retrofit interface*/
    public void getResponse(String authToken, String BikeId,String BookingType,String pinCodeNo,
                            String deviceType,String pickupDateTime,String deliveryDateTime){

        final GetPriceRequest priceRequest=new GetPriceRequest();
        priceRequest.setAuthToken(authToken);
        priceRequest.setBikeId(BikeId);
        priceRequest.setBookingType(BookingType);
        priceRequest.setCityName(pinCodeNo);
        priceRequest.setDeviceType(deviceType);
        // Pickup maps to the start date and delivery to the end date.
        priceRequest.setEndDate(deliveryDateTime);
        priceRequest.setStartDate(pickupDateTime);

        call = retrofit.create(IServiceApis.class).getResponse(priceRequest);

        call.enqueue(new Callback<GetPriceResponse>() {
            @Override
            public void onResponse(Response<GetPriceResponse> response, Retrofit retrofit) {
                if(getCallback(GetPriceService.this) !=null)
                    getCallback(GetPriceService.this).onGetPriceSuccess(response.body());

                 }

            @Override
            public void onFailure(Throwable t) {
                if(getCallback(GetPriceService.this) !=null)
                    getCallback(GetPriceService.this).onGetPriceFailure(t);
               }
        });
    }
    public static OnGetPriceListener getCallback(GetPriceService service)
    {
        return service.priceCallBack;
    }
}
