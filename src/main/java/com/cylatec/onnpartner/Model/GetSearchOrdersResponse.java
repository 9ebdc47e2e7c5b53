/*
 * Holds the result of an order search. Gson reads the "data" object into a GetAssignedBookingData
 * and fills the error code and message from the top level.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSearchOrdersResponse implements Serializable
{
    @SerializedName("data")
    @Expose
    public GetAssignedBookingData data;
    /**
     * This is a primitive int, unlike the boxed Integer used by the other responses here. A
     * missing errorCode therefore reads as 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("errorCode")
    @Expose
    private int errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetAssignedBookingData getData()
    {
        return data;
    }

    public int getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setData(GetAssignedBookingData data)
    {
        this.data = data;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
