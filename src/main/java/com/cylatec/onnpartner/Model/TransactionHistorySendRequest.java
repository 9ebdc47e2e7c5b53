/*
 * Packages the record of one payment transaction into an object for Gson to write as JSON. It
 * holds booking and order IDs, the amount, card and terminal fields, and how and for what the
 * payment was made. The single constructor takes all twenty-one values by position, and the
 * setters can replace any of them later; nothing is checked or derived. @SerializedName fixes each
 * JSON key, and several keys differ from their field names.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistorySendRequest {
    @Expose
    @SerializedName("authToken")
    private String authToken;

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    /**
     * The field is bankname but the JSON key is bankName. The getter and setter follow the field
     * spelling, so search for both when tracing this value.
     */
    @Expose
    @SerializedName("bankName")
    private String bankname;

    /**
     * The date travels as a String, so its format is whatever the caller passes; no parsing or
     * formatting happens here.
     */
    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * The upper-case fields MID, TID and STAN are written under the lower-case keys mid, tid and
     * stan. The accessors keep the upper-case spelling.
     */
    @Expose
    @SerializedName("mid")
    private String MID;

    @Expose
    @SerializedName("tid")
    private String TID;

    @Expose
    @SerializedName("batchNo")
    private String batchNo;

    @Expose
    @SerializedName("invoiceNumber")
    private String invoiceNumber;

    @Expose
    @SerializedName("transactionType")
    private String transactionType;

    @Expose
    @SerializedName("cardType")
    private String cardType;

    @Expose
    @SerializedName("cardHolderName")
    private String cardHolderName;

    /**
     * amount is the only numeric field. With Gson's default settings a null amount is left out of
     * the JSON rather than sent as zero.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("authCode")
    private String authCode;

    @Expose
    @SerializedName("rrNo")
    private String rrNo;

    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    @Expose
    @SerializedName("stan")
    private String STAN;

    /**
     * pinVerified is a String, not a boolean, so the JSON carries whatever text the caller
     * supplies as a quoted string.
     */
    @Expose
    @SerializedName("pinVerified")
    private String pinVerified;

    @Expose
    @SerializedName("paymentVia")
    private String paymentVia;

    @Expose
    @SerializedName("paymentFor")
    private String paymentFor;

    @Expose
    @SerializedName("signatureURL")
    private String signatureURL;

    /**
     * bookingId and orderId are independent fields; neither is filled from the other.
     */
    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * Arguments are assigned in declaration order. All but amount are Strings, so neighbours such
     * as MID and TID, or paymentVia and paymentFor, can be swapped without a compile error and
     * would then be sent under each other's keys.
     */
    public TransactionHistorySendRequest(String authToken, String bookingId, String bankname, String transactionDate, String MID, String TID, String batchNo, String invoiceNumber, String transactionType, String cardType, String cardHolderName, Double amount, String authCode, String rrNo, String appVersion, String STAN, String pinVerified, String paymentVia, String paymentFor, String signatureURL, String orderId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.bankname = bankname;
        this.transactionDate = transactionDate;
        this.MID = MID;
        this.TID = TID;
        this.batchNo = batchNo;
        this.invoiceNumber = invoiceNumber;
        this.transactionType = transactionType;
        this.cardType = cardType;
        this.cardHolderName = cardHolderName;
        this.amount = amount;
        this.authCode = authCode;
        this.rrNo = rrNo;
        this.appVersion = appVersion;
        this.STAN = STAN;
        this.pinVerified = pinVerified;
        this.paymentVia = paymentVia;
        this.paymentFor = paymentFor;
        this.signatureURL = signatureURL;
        this.orderId = orderId;
    }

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

    public String getBankname() {
        return bankname;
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

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getMID() {
        return MID;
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

    public String getSTAN() {
        return STAN;
    }

    public String getSignatureURL() {
        return signatureURL;
    }

    public String getTID() {
        return TID;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Each setter overwrites one field with no validation, so a request built by the constructor
     * can be corrected field by field before serialization.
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

    public void setBankname(String bankname) {
        this.bankname = bankname;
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

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setMID(String MID) {
        this.MID = MID;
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

    public void setSTAN(String STAN) {
        this.STAN = STAN;
    }

    public void setSignatureURL(String signatureURL) {
        this.signatureURL = signatureURL;
    }

    public void setTID(String TID) {
        this.TID = TID;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
