/*
 * Bundles an amount with booking, transaction and url strings into one Serializable object whose
 * fields Gson maps to same-named JSON keys. It is filled through setters, since only the implicit
 * no-argument constructor exists.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddLogForTranxationTable implements Serializable {

    /**
     * Boxed Double, so an unset amount is null; with Gson's default settings, null fields are left
     * out when the object is serialized.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("bookingId")
    @Expose
    private String bookingId;

    @SerializedName("bookingType")
    @Expose
    private String bookingType;

    /**
     * Every field here starts null until its setter runs.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;

    @SerializedName("url")
    @Expose
    private String url;

    public Double getAmount() {
        return amount;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUrl() {
        return url;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
