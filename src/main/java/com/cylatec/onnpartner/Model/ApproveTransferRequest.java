/*
 * Request body pairing an auth token with a transaction reference; the only constructor sets both,
 * and Gson writes them under the keys authToken and txnReferenceId.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveTransferRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("txnReferenceId")
    @Expose
    private String txnReferenceId;

    public ApproveTransferRequest(String authToken, String txnReferenceId) {
        this.authToken = authToken;
        this.txnReferenceId = txnReferenceId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getTxnReferenceId() {
        return txnReferenceId;
    }

    /**
     * Setters can replace either value after construction, and Gson writes whatever value is held
     * when the object is serialized.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setTxnReferenceId(String txnReferenceId) {
        this.txnReferenceId = txnReferenceId;
    }
}
