/*
 * Wraps a base address lookup reply: an error code and message beside a GetBaseUrlData payload
 * stored under the JSON key data. Of the wrappers shown here, it is the only one marked
 * Serializable.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetBaseUrlResponse implements Serializable {

    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    /**
     * The Java field is named getBaseUrlData but the JSON key is data, so the accessors come out
     * as getGetBaseUrlData and setGetBaseUrlData; the annotation, not the field name, decides
     * parsing.
     */
    @SerializedName("data")
    @Expose
    private GetBaseUrlData getBaseUrlData;

    /**
     *
     * @return
     * The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The data
     */
    public GetBaseUrlData getGetBaseUrlData() {
        return getBaseUrlData;
    }

    /**
     *
     * @param getBaseUrlData
     * The getBaseUrlData
     */
    public void setGetBaseUrlData(GetBaseUrlData getBaseUrlData) {
        this.getBaseUrlData = getBaseUrlData;
    }


}
