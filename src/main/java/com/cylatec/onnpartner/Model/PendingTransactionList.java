/*
 * Describes one pending transaction entry as Gson reads it from JSON, with each field tied to the
 * key in its @SerializedName. All fields are boxed types, so a missing key yields null from the
 * getter. The class only stores and returns values; it does no validation or conversion.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PendingTransactionList {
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
     * Being a Long, this field accepts a JSON whole number beyond the int range. A fractional JSON
     * value makes Gson throw while parsing. The unit and epoch come from whatever sends the data.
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
     * txnReference and txnReferenceId are separate string keys, and Gson fills each only from its
     * own key. One being present says nothing about the other.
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
    /**
     * Being an Integer, this field makes Gson throw during parsing if the JSON value is outside
     * the 32-bit range or has a fraction.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;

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

    public Integer getUserId() {
        return userId;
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

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
