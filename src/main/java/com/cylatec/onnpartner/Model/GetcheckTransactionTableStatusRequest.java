/*
 * Builds the JSON body for a transaction status check from an auth token and a transaction id. The
 * constructor sets both, and Gson writes them under the keys in their @SerializedName annotations.
 * The setters can replace either value before the object is serialized.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetcheckTransactionTableStatusRequest
{
    @SerializedName("authToken")
    @Expose

    private String authToken;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    public GetcheckTransactionTableStatusRequest(String authToken, String transactionId) {
        this.authToken = authToken;
        this.transactionId = transactionId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
