/*
 * Submits a bike reservation and reports the server's reply to a listener. The request carries the
 * rental period, customer details, delivery and return locations, pricing and payment data. Unlike
 * most sibling services, the caller supplies the auth token directly instead of it being read from
 * shared preferences. getReserveBikeResponse copies every argument onto a fresh ReserveBikeRequest
 * through its setters and enqueues it on the retrofit instance inherited from BaseService. Replies
 * reach whichever listener getCallback returns at that moment, so cancelRequest can silence a
 * pending reservation reply.
 */
package com.cylatec.onnpartner.Services;

import android.content.Context;

import com.cylatec.onnpartner.IServiceApis;
import com.cylatec.onnpartner.Model.ReserveBikeRequest;
import com.cylatec.onnpartner.Model.ReserverBikeResponse;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReserveBikeService extends BaseService {

    /**
     * Set by the constructor and nulled by cancelRequest; both callbacks check it for null before
     * use.
     */
    private OnReserveBikeListener mCallback;
    private Context mContext;
    private Call<ReserverBikeResponse> mCall = null;

    public interface OnReserveBikeListener {

        void onReserverBikeSuccess(ReserverBikeResponse response);

        void onReserveBikeFailure(Throwable t);

    }

    public ReserveBikeService(Context context, OnReserveBikeListener callback) {
        super(context);
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * Both fields are cleared only once a call has been created. Called before any reservation, it
     * leaves the listener and context in place.
     */
    @Override
    public void cancelRequest() {
        if (mCall != null) {
            mCallback = null;
            mContext = null;
        }
    }

    /**
     * The twenty-eight parameters map one-to-one, in order, onto the twenty-eight setters below.
     * Most are Strings, coordinates and prices included, so a swapped pair still compiles. Only
     * the tariff, amount, charge and insurance figures are Doubles.
     */
    public void getReserveBikeResponse(String authToken, String bikeId, String bikeStationId, String toDate, String fromDate, String name, String email, String phoneNumber,
                                       String deliveryLocLatitude, String deliveryLocLongitude, String bookingType, String cityName,
                                       String bookingSource, String lateReturnPenalty, String hourlyPrice,
                                       String returnLocLatitude, String returnLocLongitude, String deliveryAddress, String returnAddress,
                                       String allowedDistance,String paymentVia, Double discountedTariff, Double totalAmount, Double baseTariff, Double deliveryCharge,
                                       String paymentBank, String bankTransactionId,Double insuranceAmount) {

        // Every argument is copied onto the request without validation or conversion, so a null
        // argument becomes a null field.
        ReserveBikeRequest request = new ReserveBikeRequest();
        request.setAuthToken(authToken);
        request.setBikeId(bikeId);
        request.setBikeStationId(bikeStationId);
        request.setToDate(toDate);
        request.setFromDate(fromDate);
        request.setName(name);
        request.setEmail(email);
        request.setPhoneNumber(phoneNumber);
        request.setDeliveryLocLatitude(deliveryLocLatitude);
        request.setDeliveryLocLongitude(deliveryLocLongitude);
        request.setBookingType(bookingType);
        request.setCityName(cityName);
        request.setBookingSource(bookingSource);
        request.setLateReturnPenalty(lateReturnPenalty);
        request.setHourlyPrice(hourlyPrice);
        request.setReturnLocLatitude(returnLocLatitude);
        request.setReturnLocLongitude(returnLocLongitude);
        request.setDeliveryAddress(deliveryAddress);
        request.setReturnAddress(returnAddress);
        request.setAllowedDistance(allowedDistance);
        request.setPaymentVia(paymentVia);
        request.setDiscountedTariff(discountedTariff);
        request.setTotalAmount(totalAmount);
        request.setBaseTariff(baseTariff);
        request.setDeliveryCharge(deliveryCharge);
        request.setPaymentBank(paymentBank);
        request.setBankTransactionId(bankTransactionId);
        request.setInsuranceAmount(insuranceAmount);

        // Enqueuing is asynchronous, so this method returns before the server replies.
        mCall = retrofit.create(IServiceApis.class).getResponse(request);

        mCall.enqueue(new Callback<ReserverBikeResponse>() {
            @Override
            public void onFailure(Throwable t) {
                if (getCallback(ReserveBikeService.this) != null) {
                    getCallback(ReserveBikeService.this).onReserveBikeFailure(t);
                }
            }

            @Override
            public void onResponse(Response<ReserverBikeResponse> response, Retrofit retrofit) {
                if (getCallback(ReserveBikeService.this) != null) {
                    // Non-success HTTP statuses also arrive here, with a null body handed to the
                    // listener.
                    getCallback(ReserveBikeService.this).onReserverBikeSuccess(response.body());
                }
            }

        });
    }

    public static OnReserveBikeListener getCallback(ReserveBikeService instance) {
        return instance.mCallback;
    }
}
