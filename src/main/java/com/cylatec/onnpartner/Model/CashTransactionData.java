/*
 * Holds an account balance, a list of transactions and their sum as Gson decodes them from JSON.
 * The JSON key is transactionList while the Java field is cashTransactionLists. Renaming the field
 * is harmless, but changing the @SerializedName string breaks decoding of the list.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashTransactionData {


    @SerializedName("accountBalance")
    @Expose
    private Double accountBalance;
    @SerializedName("transactionList")
    @Expose
    private List<CashTransactionList> cashTransactionLists;
    /**
     * Taken as sent; nothing here recomputes it from the list entries.
     */
    @SerializedName("transactionSum")
    @Expose
    private Double transactionSum;

    public Double getAccountBalance() {
        return accountBalance;
    }

    public List<CashTransactionList> getCashTransactionLists() {
        return cashTransactionLists;
    }

    public Double getTransactionSum() {
        return transactionSum;
    }

    public void setAccountBalance(Double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setCashTransactionLists(List<CashTransactionList> cashTransactionLists) {
        this.cashTransactionLists = cashTransactionLists;
    }

    public void setTransactionSum(Double transactionSum) {
        this.transactionSum = transactionSum;
    }
}
