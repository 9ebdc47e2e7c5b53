/*
 * Holds one cash transaction as Gson reads it from JSON: each @SerializedName key fills the field
 * beneath it, and the getters and setters only read and write those fields, with no checks or
 * conversion. No constructor is declared, so the implicit no-argument one is what Gson and callers
 * use.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashTransactionList {

    /**
     * Boxed Double rather than double, so a response without an amount key leaves this null, and
     * callers must check before unboxing.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Kept as a raw Long number, and a missing key leaves it null; this class does no conversion
     * to a date.
     */
    @SerializedName("transactionDate")
    @Expose
    private Long transactionDate;
    @SerializedName("transferFrom")
    @Expose
    private String transferFrom;
    @SerializedName("transferTo")
    @Expose
    private String transferTo;
    /**
     * txnReference and txnReferenceId come from separate JSON keys and fill separate fields;
     * neither is derived from the other here.
     */
    @SerializedName("txnReference")
    @Expose
    private String txnReference;
    @SerializedName("txnReferenceId")
    @Expose
    private String txnReferenceId;
    @SerializedName("txnType")
    @Expose
    private String txnType;

    public Double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public String getTransferFrom() {
        return transferFrom;
    }

    public String getTransferTo() {
        return transferTo;
    }

    public String getTxnReference() {
        return txnReference;
    }

    public String getTxnReferenceId() {
        return txnReferenceId;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionDate(Long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }

    public void setTransferTo(String transferTo) {
        this.transferTo = transferTo;
    }

    public void setTxnReference(String txnReference) {
        this.txnReference = txnReference;
    }

    public void setTxnReferenceId(String txnReferenceId) {
        this.txnReferenceId = txnReferenceId;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
