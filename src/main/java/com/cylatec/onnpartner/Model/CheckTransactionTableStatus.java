package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.SerializedName;

/** Whether a UPI payment link (delivery/addLogForTransactionTable) was paid: status SUCCESS, else PENDING. */
public class CheckTransactionTableStatus {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
