/*
 * Decodes the all-lowercase cashcollectedlist key into a list of CashCollectedList entries; the
 * list stays null when that key is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashCollectedData {

    @SerializedName("cashcollectedlist")
    @Expose
    private List<CashCollectedList> cashCollectedList = null;

    public List<CashCollectedList> getCashCollectedList() {
        return cashCollectedList;
    }

    public void setCashCollectedList(List<CashCollectedList> cashCollectedList) {
        this.cashCollectedList = cashCollectedList;
    }

}
