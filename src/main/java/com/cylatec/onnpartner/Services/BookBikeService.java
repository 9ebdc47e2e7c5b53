/*
 * Submits a booking with its payment details and reports the reply to a listener. Unlike the other
 * services here, getResponse takes the auth token as an argument instead of reading it from
 * preferences, so the stored context is not needed to send the request. The request is filled
 * field by field and enqueued on BaseService's Retrofit instance. Each callback forwards to the
 * listener only if getCallback still returns one.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.BookingRequest;
import com.cylatec.onnpartner.Model.BookingResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class BookBikeService extends BaseService
{
    private OnBookBikeListener mCallback;
    private Context mContext;
    private Call<BookingResponse> mCall = null;

    public BookBikeService(Context context,OnBookBikeListener listener ) {
        super(context);
        mContext=context;
        mCallback=listener;
    }

    public interface OnBookBikeListener
    {
        void onBookingSuccess(BookingResponse response);
        void onBookingFailure(Throwable throwable);

    }

    @Override
    public void cancelRequest() {
        // Does nothing until getResponse has set mCall. After that it drops both the call
        // reference and the listener, so the request keeps running but its reply goes unread.
        if(mCall!=null)
        {
            mCall=null;
            mCallback=null;
        }
    }

    public void getResponse(String authToken,String bookingId,String paymentVia,String paymentBank,String paymentMode,
                            String bankTransactionId,double totalAmount) {

            BookingRequest request = new BookingRequest();
            request.setAuthToken(authToken);
            request.setBookingId(bookingId);
            request.setPaymentVia(paymentVia);
            request.setPaymentBank(paymentBank);
            request.setPaymentMode(paymentMode);
            request.setBankTransactionId(bankTransactionId);
            // totalAmount is a primitive double, so this setter always receives a number and never
            // null.
            request.setTotalAmount(totalAmount);


            mCall = retrofit.create(IServiceApis.class).getResponse(request);


        mCall.enqueue(new Callback<BookingResponse>() {
            @Override
            public void onResponse(Response<BookingResponse> response, Retrofit retrofit)
            {
                if(getCallback(BookBikeService.this)!=null)
                    getCallback(BookBikeService.this).onBookingSuccess(response.body());
            }

            @Override
            public void onFailure(Throwable t)
            {
                if(getCallback(BookBikeService.this)!=null)
                    getCallback(BookBikeService.this).onBookingFailure(t);
            }
        });
    }

    public static OnBookBikeListener getCallback(BookBikeService getBikeInfoService) {
        return getBikeInfoService.mCallback;
    }
}
