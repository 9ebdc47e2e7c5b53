/*
 * Holds one payable entry that Gson reads from the payables array in PaymentCharges. It is
 * Serializable, and all of its field types (String, Double, Long) are serializable too.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayablesList implements Serializable {

    /**
     * The fields are public and also have getters and setters, so code can write them without
     * going through the setters; both paths change the same field.
     */
    @SerializedName("chargeType")
    @Expose
    public String chargeType;

    @SerializedName("amount")
    @Expose
    public Double amount;

    @SerializedName("collectAt")
    @Expose
    public String collectAt;

    @SerializedName("date")
    @Expose
    public Long date;

    public Double getAmount() {
        return amount;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getCollectAt() {
        return collectAt;
    }

    public Long getDate() {
        return date;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setCollectAt(String collectAt) {
        this.collectAt = collectAt;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
