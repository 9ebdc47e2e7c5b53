/*
 * Holds one payment-collection record as Gson maps it to and from JSON. Each private field is
 * bound to the JSON key named in its @SerializedName, and the getters and setters only read and
 * write those fields, with no checks or conversion. Every field is a reference type, so any key
 * missing from the incoming JSON leaves its field null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentData {
    @SerializedName("amountCollected")
    @Expose
    private Double amountCollected;
    @SerializedName("isDamaged")
    @Expose
    private String isDamaged;
    @SerializedName("levelOfDamage")
    @Expose
    private Double levelOfDamage;
    /**
     * Free text: no set of allowed modes or currencies is enforced here.
     */
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymentCurrency")
    @Expose
    private String paymentCurrency;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("bankTransactionID")
    @Expose
    private String bankTransactionID;
    @SerializedName("cardSwipeDeviceId")
    @Expose
    private String cardSwipeDeviceId;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("paymentStatus")
    @Expose
    private String paymentStatus;

    public Double getAmountCollected() {
        return amountCollected;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankTransactionID() {
        return bankTransactionID;
    }

    public String getCardSwipeDeviceId() {
        return cardSwipeDeviceId;
    }

    public String getComments() {
        return comments;
    }

    public String getIsDamaged() {
        return isDamaged;
    }

    public Double getLevelOfDamage() {
        return levelOfDamage;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setAmountCollected(Double amountCollected) {
        this.amountCollected = amountCollected;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTransactionID(String bankTransactionID) {
        this.bankTransactionID = bankTransactionID;
    }

    public void setCardSwipeDeviceId(String cardSwipeDeviceId) {
        this.cardSwipeDeviceId = cardSwipeDeviceId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setIsDamaged(String isDamaged) {
        this.isDamaged = isDamaged;
    }

    public void setLevelOfDamage(Double levelOfDamage) {
        this.levelOfDamage = levelOfDamage;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
