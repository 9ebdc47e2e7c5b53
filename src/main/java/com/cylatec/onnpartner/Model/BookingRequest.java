/*
 * Carries the body of a booking payment request, which Gson turns into JSON with one key per field
 * as named in each @SerializedName. It identifies the booking and auth token and describes how the
 * payment was made. All fields start null and are filled through the setters before sending.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bankTransactionId")
    @Expose
    private String bankTransactionId;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("paymentBank")
    @Expose
    private String paymentBank;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("paymentVia")
    @Expose
    private String paymentVia;
    /**
     * A boxed Double, so leaving it unset keeps it null, and a default Gson then leaves the
     * totalAmount key out of the JSON instead of sending 0.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    public String getAuthToken() {
        return authToken;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getPaymentBank() {
        return paymentBank;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setPaymentBank(String paymentBank) {
        this.paymentBank = paymentBank;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
