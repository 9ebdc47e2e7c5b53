/*
 * Wraps the JSON key pendingTransactionList so Gson parses it into a list of
 * PendingTransactionList entries. If the key is absent or null, the field stays null rather than
 * an empty list, so iterate only after a null check.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingTransactionData {

    @SerializedName("pendingTransactionList")
    @Expose
    private java.util.List<PendingTransactionList> pendingTransactionList = null;

    public List<PendingTransactionList> getPendingTransactionList() {
        return pendingTransactionList;
    }

    public void setPendingTransactionList(List<PendingTransactionList> pendingTransactionList) {
        this.pendingTransactionList = pendingTransactionList;
    }

}
