/*
 * Carries a request to move an existing booking to new dates, serialized by Gson with each field
 * under the key in its @SerializedName annotation. The constructor fills the booking, dates,
 * source, money amounts and paymentVia. The bank name, the payment and bank transaction ids and
 * the transaction type stay null until their setters are called, so a caller that needs them must
 * set them after construction and before serializing.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReserveRescheduleRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("bookingId")
    @Expose
    private String bookingId;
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
     * tariff, allowedDistance, rescheduleCharge, totalTariff and reschedulePenalty are boxed
     * Doubles, so any of them may be null, and it is then left out of the JSON under default Gson
     * settings.
     */
    @SerializedName("tariff")
    @Expose
    private Double tariff;

    /**
     * A Double here, so a value is sent as a JSON number such as 50.0, unlike the String
     * allowedDistance in ReserveBikeRequest.
     */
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

    /**
     * This field and transactionType, bankTransactionId and paymentTransactionId are not
     * constructor parameters, so they remain null unless their setters are called.
     */
    @SerializedName("paymentBankName")
    @Expose
    private String paymentBankName;

    @SerializedName("paymentTransactionId")
    @Expose
    private String paymentTransactionId;

    @SerializedName("paymentVia")
    @Expose
    private String paymentVia;

    @SerializedName("transactionType")
    @Expose
    private String transactionType;

    @SerializedName("bankTransactionId")
    @Expose
    private String bankTransactionId;


    /**
     * Assigns its eleven arguments by position, and five of them are consecutive Doubles, so
     * swapping two still compiles and sends the values under the wrong keys: passing a charge of
     * 200.0 in the tariff slot makes it appear as "tariff": 200.0. No argument is checked, and
     * totalTariff is stored as given rather than derived from tariff, rescheduleCharge and
     * reschedulePenalty.
     */
    public ReserveRescheduleRequest(String authToken, String bookingId, String rescheduleFromDate, String rescheduleToDate, String rescheduleSource, Double tariff, Double allowedDistance, Double rescheduleCharge, Double totalTariff, Double reschedulePenalty,String paymentVia ) {
        this.authToken = authToken;
        this.bookingId = bookingId;
        this.rescheduleFromDate = rescheduleFromDate;
        this.rescheduleToDate = rescheduleToDate;
        this.rescheduleSource = rescheduleSource;
        this.tariff = tariff;
        this.allowedDistance = allowedDistance;
        this.rescheduleCharge = rescheduleCharge;
        this.totalTariff =totalTariff;
        this.reschedulePenalty = reschedulePenalty;
        this.paymentVia = paymentVia;
    }

    /**
     * Returns null when the constructor or setter received null, and unboxing that result to
     * double throws NullPointerException.
     */
    public Double getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(Double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public Double getTariff() {
        return tariff;
    }

    public void setTariff(Double tariff) {
        this.tariff = tariff;
    }

    public Double getRescheduleCharge() {
        return rescheduleCharge;
    }

    public void setRescheduleCharge(Double rescheduleCharge) {
        this.rescheduleCharge = rescheduleCharge;
    }

    public Double getTotalTariff() {
        return totalTariff;
    }

    public void setTotalTariff(Double totalTariff) {
        this.totalTariff = totalTariff;
    }

    public Double getReschedulePenalty() {
        return reschedulePenalty;
    }

    public void setReschedulePenalty(Double reschedulePenalty) {
        this.reschedulePenalty = reschedulePenalty;
    }

    public String getPaymentBankName() {
        return paymentBankName;
    }

    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public String getPaymentVia() {
        return paymentVia;
    }

    public void setPaymentVia(String paymentVia) {
        this.paymentVia = paymentVia;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getBankTransactionId() {
        return bankTransactionId;
    }

    public void setBankTransactionId(String bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }
    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getRescheduleFromDate() {
        return rescheduleFromDate;
    }

    public void setRescheduleFromDate(String rescheduleFromDate) {
        this.rescheduleFromDate = rescheduleFromDate;
    }

    public String getRescheduleToDate() {
        return rescheduleToDate;
    }

    public void setRescheduleToDate(String rescheduleToDate) {
        this.rescheduleToDate = rescheduleToDate;
    }

    public String getRescheduleSource() {
        return rescheduleSource;
    }

    public void setRescheduleSource(String rescheduleSource) {
        this.rescheduleSource = rescheduleSource;
    }

}
