/*
 * Has the same envelope shape as BookingResponse, but the data key decodes into
 * DeliveryPenaltyCharges. Fields left out of the JSON stay null, errorCode included, so comparing
 * getErrorCode() with an int needs a null check first.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalculatePenaltyPaymentResponse {

    @SerializedName("data")
    @Expose
    private DeliveryPenaltyCharges data;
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
