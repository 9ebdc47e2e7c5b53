/*
 * Carries an auth token and an order id as a request body for fetching over-speed details.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOverSpeedDetailsRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("orderId")
    @Expose
    private String orderId;

    /**
     * Both values are stored as given; because both are Strings, swapping the arguments still
     * compiles.
     */
    public GetOverSpeedDetailsRequest(String authToken, String orderId) {
        this.authToken = authToken;
        this.orderId = orderId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
