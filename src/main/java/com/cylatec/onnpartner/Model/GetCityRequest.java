/*
 * Carries only the auth token to send; there is no getter, so the value leaves only through
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCityRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
