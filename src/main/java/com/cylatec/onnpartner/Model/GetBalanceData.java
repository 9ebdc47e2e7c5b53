/*
 * Carries the cashBalance number Gson reads from a JSON payload; it is a Double, so it stays null
 * when the key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalanceData {
    @SerializedName("cashBalance")
    @Expose
    private Double cashBalance;

    public Double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(Double cashBalance) {
        this.cashBalance = cashBalance;
    }


}
