/*
 * Builds the JSON body of a customer lookup from an auth token and a phone number. The constructor
 * sets both, and Gson writes them under "authToken" and "customerPhone".
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoRequest
{
    @SerializedName("authToken")
    @Expose

    private String authToken;
    /**
     * The phone number is sent exactly as given, with no normalisation or format check.
     */
    @SerializedName("customerPhone")
    @Expose
    private String customerPhone;

    public GetUserInfoRequest(String authToken, String customerPhone) {
        this.authToken = authToken;
        this.customerPhone = customerPhone;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
