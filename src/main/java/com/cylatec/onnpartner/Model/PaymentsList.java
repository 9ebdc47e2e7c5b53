/*
 * Despite its name, each instance holds a single transaction's fields, and nothing in it is a
 * collection; a list of transactions would be a List of these objects. Gson binds every field to
 * the key in its @SerializedName, and the accessors do nothing beyond reading and writing fields.
 * The keys and field types are the same as in PaymentTransactionLogData, so one JSON payload can
 * be read into either type. The class is Serializable, so an instance can be written out with Java
 * object serialization as well as JSON.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization computes the serialVersionUID from the fields. Changing a field's name or
 * type makes previously serialized instances unreadable, throwing InvalidClassException.
 */
public class PaymentsList implements Serializable{
    @SerializedName("mid")
    @Expose
    private String mid;
    @SerializedName("tid")
    @Expose
    private String tid;
    @SerializedName("txnId")
    @Expose
    private String txnId;
    /**
     * A boxed Double that is null whenever the amount key is missing or null.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("batchNo")
    @Expose
    private String batchNo;
    @SerializedName("stan")
    @Expose
    private String stan;
    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("rrNo")
    @Expose
    private String rrNo;
    @SerializedName("authCode")
    @Expose
    private String authCode;
    /**
     * A primitive long, so a missing or null key leaves 0, and 0 reads the same as no date at all.
     */
    @SerializedName("transactionDate")
    @Expose
    private long transactionDate;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("appVersion")
    private String appVersion;
    @Expose
    @SerializedName("invoiceNumber")
    private String invoiceNumber;
    @Expose
    @SerializedName("signatureURL")
    private String signatureURL;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * This is a String rather than a boolean, so the value is stored exactly as sent and any check
     * on it is a text comparison.
     */
    @Expose
    @SerializedName("pinVerified")
    private String pinVerified;
    @Expose
    @SerializedName("cardHolderName")
    private String cardHolderName;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("authToken")
    private String authToken;
    @Expose
    @SerializedName("paymentFor")
    private String paymentFor;
    @Expose
    @SerializedName("paymentVia")
    private String paymentVia;

    /**
     * May return null. Assigning the result to a double without a null check throws
     * NullPointerException.
     */
    public Double getAmount() {
        return amount;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getMid() {
        return mid;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public String getPinVerified() {
        return pinVerified;
    }

    public String getRrNo() {
        return rrNo;
    }

    public String getSignatureURL() {
        return signatureURL;
    }

    public String getStan() {
        return stan;
    }

    public String getTid() {
        return tid;
    }

    /**
     * Returns 0 if the JSON carried no transactionDate.
     */
    public long getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTxnId() {
        return txnId;
    }

    /**
     * Null is allowed here. Gson omits null fields from its output by default, so the amount key
     * disappears unless serializeNulls() is set.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public void setPinVerified(String pinVerified) {
        this.pinVerified = pinVerified;
    }

    public void setRrNo(String rrNo) {
        this.rrNo = rrNo;
    }

    public void setSignatureURL(String signatureURL) {
        this.signatureURL = signatureURL;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * No range check is applied. Being primitive, the value is always written to JSON, including
     * 0.
     */
    public void setTransactionDate(long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
