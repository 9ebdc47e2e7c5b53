/*
 * Wraps the server's answer to a price lookup. Gson fills errorCode and errorMessage from the top
 * level and decodes the "data" object into a GetPriceData, which is null if that key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPriceResponse
{
    /**
     * This is a boxed Integer, so a reply without an errorCode key leaves it null. Comparing it
     * with == against an int then unboxes the value and throws.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("data")
    @Expose
    private GetPriceData priceData;

    public Integer getErrorCode()
    {
        return errorCode;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public GetPriceData getPriceData()
    {
        return priceData;
    }

    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setPriceData(GetPriceData priceData)
    {
        this.priceData = priceData;
    }
}
