/*
 * Receives a booking-penalty reply: Gson fills a DeliveryPenaltyCharges payload from the "data"
 * key, plus an error code and message, and callers read each value back through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBookingPenaltiesResponse {

    @SerializedName("data")
    @Expose
    private DeliveryPenaltyCharges data;
    /**
     * A boxed Integer, so a reply that omits errorCode leaves it null rather than 0, and unboxing
     * it to int without a null check throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;


    public DeliveryPenaltyCharges getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(DeliveryPenaltyCharges data) {


        this.data = data;

    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
