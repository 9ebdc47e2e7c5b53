/*
 * Builds a JSON request body carrying an amount, a mobile number, an OTP, and booking, order and
 * payment-route details. The only constructor sets all nine fields, and Gson writes each one under
 * the key in its annotation. The getters and setters give plain field access afterwards.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmWithdrawnRequest {
    @Expose
    @SerializedName("otp")
    private String otp;
    @Expose
    @SerializedName("transactionType")
    private String transactionType;
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("paymentVia")
    private String paymentVia;
    @Expose
    @SerializedName("paymentFor")
    private String paymentFor;

    /**
     * Takes nine positional parameters, eight of them Strings, so two passed in the wrong order
     * still compile and the values land in the wrong keys. The order here is authToken, bookingId,
     * mobileNumber, amount, otp, transactionType, paymentVia, paymentFor, orderId, which differs
     * from the field declaration order.
     */
    public PaytmWithdrawnRequest(String authToken, String bookingId, String mobileNumber, Double amount, String otp, String transactionType, String paymentVia, String paymentFor, String orderId) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.otp = otp;
        this.transactionType = transactionType;
        this.paymentVia = paymentVia;
        this.paymentFor = paymentFor;
        this.orderId = orderId;
    }

    /**
     * Declaring these fields after the constructor changes nothing, because they have no
     * initializers. An initializer added later would still run before the constructor body, so the
     * constructor's assignments would win.
     */
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * A boxed Double, so null is accepted. With Gson's default settings, a null amount is left out
     * of the JSON rather than written as null.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Double getAmount() {
        return amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
