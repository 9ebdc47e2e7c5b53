/*
 * Holds the figures returned by a reschedule check: an allowed distance, a date window stored as
 * strings, and several charge amounts, each filled in by Gson from the JSON key in its
 * @SerializedName. Every number is a boxed Double, so a key missing from the reply leaves its
 * field null rather than 0.0, and arithmetic on such a field without a null check throws
 * NullPointerException.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCheckRescheduleBookingData {

    @SerializedName("allowedDistance")
    @Expose
    private Double allowedDistance;
    /**
     * Dates are kept as raw strings; nothing here parses or validates their format, so callers
     * must parse fromDate and toDate themselves.
     */
    @SerializedName("fromDate")
    @Expose
    private String fromDate;
    @SerializedName("rescheduleCharge")
    @Expose
    private Double rescheduleCharge;
    @SerializedName("reschedulePenalty")
    @Expose
    private Double reschedulePenalty;
    @SerializedName("tariff")
    @Expose
    private Double tariff;
    @SerializedName("toDate")
    @Expose
    private String toDate;
    /**
     * totalTariff is stored exactly as received; nothing in this class derives it from tariff,
     * rescheduleCharge or reschedulePenalty, so calling those setters does not change it.
     */
    @SerializedName("totalTariff")
    @Expose
    private Double totalTariff;

    public Double getAllowedDistance() {
        return allowedDistance;
    }

    public String getFromDate() {
        return fromDate;
    }

    public Double getRescheduleCharge() {
        return rescheduleCharge;
    }

    public Double getReschedulePenalty() {
        return reschedulePenalty;
    }

    public Double getTariff() {
        return tariff;
    }

    public String getToDate() {
        return toDate;
    }

    public Double getTotalTariff() {
        return totalTariff;
    }

    public void setAllowedDistance(Double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setRescheduleCharge(Double rescheduleCharge) {
        this.rescheduleCharge = rescheduleCharge;
    }

    public void setReschedulePenalty(Double reschedulePenalty) {
        this.reschedulePenalty = reschedulePenalty;
    }

    public void setTariff(Double tariff) {
        this.tariff = tariff;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalTariff(Double totalTariff) {
        this.totalTariff = totalTariff;
    }
}
