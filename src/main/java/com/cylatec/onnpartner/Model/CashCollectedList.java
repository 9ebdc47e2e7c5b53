/*
 * Holds one cash collection entry: an amount that is null when its key is missing, and a date
 * stored as a raw long that reads 0 when its key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashCollectedList {

    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("date")
    @Expose
    private long date;

    public Double getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDate(long date) {
        this.date = date;
    }

}
