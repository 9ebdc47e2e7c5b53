/*
 * Gson target for the bike models reply, holding a GetBikeModelsData payload under the key data
 * with an error code and message alongside.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikeModelsResponse {

    /**
     * Null when the reply has no data key or sends it as null, so callers must test it before
     * reaching into the payload.
     */
    @SerializedName("data")
    @Expose
    private GetBikeModelsData data;
    /**
     * A boxed Integer, so an absent errorCode stays null instead of reading as zero.
     */
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;

    /**
     * 
     * @return
     *     The data
     */
    public GetBikeModelsData getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(GetBikeModelsData data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * 
     * @param errorCode
     *     The errorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 
     * @return
     *     The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 
     * @param errorMessage
     *     The errorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
