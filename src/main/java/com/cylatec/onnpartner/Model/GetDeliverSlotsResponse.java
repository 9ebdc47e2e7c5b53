/*
 * Receives a delivery-slots reply: Gson maps the "data" object to GetDeliverSlotsData and fills in
 * the error code and message, which callers read through the getters.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliverSlotsResponse {

    @SerializedName("data")
    @Expose
    private GetDeliverSlotsData data;
    /**
     * Boxed, so a reply without errorCode leaves this null; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;


    public GetDeliverSlotsData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(GetDeliverSlotsData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
