/*
 * Wraps the answer to a return-slot query. The errorCode and errorMessage come from the top level,
 * and Gson decodes the "data" object into GetDeliverSlotsData. The fields of that type therefore
 * decide which slot details are read.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetReturnSlotsResponse
{
    @SerializedName("data")
    @Expose
    private GetDeliverSlotsData data;
    /**
     * This is a boxed Integer, so it stays null when the key is missing rather than defaulting to
     * 0.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    public GetDeliverSlotsData getData()
    {
        return data;
    }

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public void setData(GetDeliverSlotsData data)
    {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }
}
