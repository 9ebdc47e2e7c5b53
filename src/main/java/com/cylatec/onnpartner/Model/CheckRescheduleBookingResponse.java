/*
 * Holds a reschedule check reply as Gson reads it: a data object plus an error code and message,
 * each null when its key is missing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the reply go through Java serialization, which also needs the data object's
 * class to be serializable whenever data is not null.
 */
public class CheckRescheduleBookingResponse implements Serializable{

    @SerializedName("data")
    @Expose
    private GetCheckRescheduleBookingData data;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetCheckRescheduleBookingData getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setData(GetCheckRescheduleBookingData data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
