/*
 * Request body with an auth token, a transaction reference and optional comments, which Gson
 * writes under the annotated key names.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveExpenseRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;

    @SerializedName("txnReferenceId")
    @Expose
    private String txnReferenceId;

    /**
     * No getter or setter exists for this field, so it can only be set through the three-argument
     * constructor.
     */
    @SerializedName("additionalComments")
    @Expose
    private String additionalComments;

    public ApproveExpenseRequest(String authToken, String txnReferenceId, String additionalComments) {
        this.authToken = authToken;
        this.txnReferenceId = txnReferenceId;
        this.additionalComments = additionalComments;
    }

    /**
     * Leaves additionalComments null; with Gson's default settings a null field is omitted, so the
     * request then carries no additionalComments key.
     */
    public ApproveExpenseRequest(String authToken, String txnReferenceId) {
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
