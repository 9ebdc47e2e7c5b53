/*
 * Builds the JSON body for rescheduling a booking, with Gson writing each field under the key in
 * its @SerializedName. The constructor takes thirteen values in a fixed order, and the setters can
 * change any field afterwards. The class only holds values. Any agreement between the tariff,
 * charge, penalty and total fields is up to the caller.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RescheduleBookingRequest {
    /**
     * bankTransactionId and transactionType are not constructor parameters, so they stay null
     * until their setters run. Under Gson's default settings a null field is omitted, so neither
     * key appears in the JSON unless it is set before serialization.
     */
    @SerializedName("bankTransactionId")
    @Expose
    private String bankTransactionId;
    @SerializedName("transactionType")
    @Expose
    private String transactionType;
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
    /**
     * The dates are plain Strings passed through unchanged. Their format must be whatever the
     * receiving side expects, because nothing here parses or checks them.
     */
    @SerializedName("rescheduleFromDate")
    @Expose
    private String rescheduleFromDate;
    @SerializedName("rescheduleToDate")
    @Expose
    private String rescheduleToDate;
    @SerializedName("rescheduleSource")
    @Expose
    private String rescheduleSource;
    /**
     * Money and distance values are boxed Doubles. Passing null for one of them in the constructor
     * leaves that key out of default Gson output rather than sending 0.
     */
    @SerializedName("tariff")
    @Expose
    private Double tariff;
    @SerializedName("allowedDistance")
    @Expose
    private Double allowedDistance;
    @SerializedName("rescheduleCharge")
    @Expose
    private Double rescheduleCharge;
    @SerializedName("totalTariff")
    @Expose
    private Double totalTariff;
    @SerializedName("reschedulePenalty")
    @Expose
    private Double reschedulePenalty;
    @SerializedName("paymentVia")
    @Expose
    private String paymentVia;
    @SerializedName("paymentTransactionId")
    @Expose
    private String paymentTransactionId;
    @SerializedName("paymentBankName")
    @Expose
    private String paymentBankName;

    /**
     * Adjacent parameters often share a type. The first five are Strings, the next five are
     * Doubles, and the last three are Strings again. Swapping two neighbours, for example tariff
     * and allowedDistance, still compiles and sends each value under the wrong key.
     */
    public RescheduleBookingRequest(String authToken, String bookingId, String rescheduleFromDate, String rescheduleToDate, String rescheduleSource, Double tariff, Double allowedDistance, Double rescheduleCharge, Double totalTariff, Double reschedulePenalty, String paymentVia, String paymentTransactionId, String paymentBankName) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.rescheduleFromDate = rescheduleFromDate;
        this.rescheduleToDate = rescheduleToDate;
        this.rescheduleSource = rescheduleSource;
        this.tariff = tariff;
        this.allowedDistance = allowedDistance;
        this.rescheduleCharge = rescheduleCharge;
        this.totalTariff = totalTariff;
        this.reschedulePenalty = reschedulePenalty;
        this.paymentVia = paymentVia;
        this.paymentTransactionId = paymentTransactionId;
        this.paymentBankName = paymentBankName;
    }

    public Double getAllowedDistance() {
        return allowedDistance;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getPaymentBankName() {
        return paymentBankName;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public Double getRescheduleCharge() {
        return rescheduleCharge;
    }

    public String getRescheduleFromDate() {
        return rescheduleFromDate;
    }

    public Double getReschedulePenalty() {
        return reschedulePenalty;
    }

    public String getRescheduleSource() {
        return rescheduleSource;
    }

    public String getRescheduleToDate() {
        return rescheduleToDate;
    }

    public Double getTariff() {
        return tariff;
    }

    public Double getTotalTariff() {
        return totalTariff;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAllowedDistance(Double allowedDistance) {
        this.allowedDistance = allowedDistance;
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

    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public void setRescheduleCharge(Double rescheduleCharge) {
        this.rescheduleCharge = rescheduleCharge;
    }

    public void setRescheduleFromDate(String rescheduleFromDate) {
        this.rescheduleFromDate = rescheduleFromDate;
    }

    public void setReschedulePenalty(Double reschedulePenalty) {
        this.reschedulePenalty = reschedulePenalty;
    }

    public void setRescheduleSource(String rescheduleSource) {
        this.rescheduleSource = rescheduleSource;
    }

    public void setRescheduleToDate(String rescheduleToDate) {
        this.rescheduleToDate = rescheduleToDate;
    }

    public void setTariff(Double tariff) {
        this.tariff = tariff;
    }

    public void setTotalTariff(Double totalTariff) {
        this.totalTariff = totalTariff;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
