/*
 * Pairs an amount with the date it was reported, under the JSON keys amount and reportedDate. The
 * date is a String, so its format is set by whoever fills it in.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCashAccepted {
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("reportedDate")
    private String reportedDate;

    public Double getAmount() {
        return amount;
    }

    public String getReportedDate() {
        return reportedDate;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setReportedDate(String reportedDate) {
        this.reportedDate = reportedDate;
    }
}
