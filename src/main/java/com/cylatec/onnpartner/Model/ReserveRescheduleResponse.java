/*
 * Holds the reply to a reschedule request as Gson reads it: the payload under "data", a numeric
 * errorCode and an errorMessage, each with a plain getter and setter.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance with a non-null data field succeeds only if
 * GetReserveRescheduleData is also Serializable; otherwise it throws NotSerializableException.
 */
public class ReserveRescheduleResponse implements Serializable{

    @SerializedName("data")
    @Expose
    private GetReserveRescheduleData data;
    /**
     * Boxed Integer, so a reply without errorCode leaves it null, and comparing it with an int
     * unboxes it and throws NullPointerException.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetReserveRescheduleData getData() {
        return data;
    }

    public void setData(GetReserveRescheduleData data) {
        this.data = data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
