/*
 * Carries an auth token and a transaction reference id as a request body for fetching the images
 * attached to an expense.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetExpenseImagesRequest {


    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("txnReferenceId")
    @Expose
    private String txnReferenceId;

    /**
     * Both values are stored as given, without null or empty checks.
     */
    public GetExpenseImagesRequest(String authToken, String txnReferenceId) {
        this.authToken = authToken;
        this.txnReferenceId = txnReferenceId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTxnReferenceId() {
        return txnReferenceId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setTxnReferenceId(String txnReferenceId) {
        this.txnReferenceId = txnReferenceId;
    }
}
