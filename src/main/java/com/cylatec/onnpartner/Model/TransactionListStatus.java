/*
 * Holds one transaction's txnGuid, txnAmount and message, which Gson maps to and from JSON under
 * those same keys. All three fields are String or Double, so the Serializable object can go
 * through Java serialization whole; an absent txnAmount stays null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactionListStatus implements Serializable {
    @Expose
    @SerializedName("txnGuid")
    private String txnGuid;

    @Expose
    @SerializedName("txnAmount")
    private Double txnAmount;

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public Double getTxnAmount() {
        return txnAmount;
    }

    public String getTxnGuid() {
        return txnGuid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTxnAmount(Double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnGuid(String txnGuid) {
        this.txnGuid = txnGuid;
    }
}
