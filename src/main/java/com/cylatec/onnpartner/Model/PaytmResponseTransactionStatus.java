/*
 * Wraps the txnList array of a status reply as a List of TransactionListStatus. The field is
 * public as well as reached through its accessors, and it stays null when txnList is absent.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaytmResponseTransactionStatus implements Serializable{
    @SerializedName("txnList")
    @Expose
    public List<TransactionListStatus> transactionListStatusList;

    public List<TransactionListStatus> getTransactionListStatusList() {
        return transactionListStatusList;
    }

    public void setTransactionListStatusList(List<TransactionListStatus> transactionListStatusList) {
        this.transactionListStatusList = transactionListStatusList;
    }
}
