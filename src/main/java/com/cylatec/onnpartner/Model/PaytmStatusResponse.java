/*
 * Holds the status reply body: a status string, its message and, under the key response, the
 * object that carries the transaction list. Gson leaves each of these null when its key is absent.
 * Callers walking from PaytmCheckStatusResponse down to the list must therefore null-check each
 * level.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaytmStatusResponse  implements Serializable{
    /**
     * Null when the reply has no response key, so reading the transaction list must check this
     * first.
     */
    @SerializedName("response")
    @Expose
    private PaytmResponseTransactionStatus paytmResponseTransactionStatus;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public PaytmResponseTransactionStatus getPaytmResponseTransactionStatus() {
        return paytmResponseTransactionStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setPaytmResponseTransactionStatus(PaytmResponseTransactionStatus paytmResponseTransactionStatus) {
        this.paytmResponseTransactionStatus = paytmResponseTransactionStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
