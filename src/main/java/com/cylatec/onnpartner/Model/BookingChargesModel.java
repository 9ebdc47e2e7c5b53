/*
 * Holds the charge breakdown for a booking as Gson decodes it from a JSON object, with each field
 * bound to the key named in its @SerializedName. Every field is a boxed Double, so a key missing
 * from the payload leaves the field null rather than zero. Callers that unbox a getter into
 * arithmetic must check for null first. The getters and setters only read and write fields;
 * nothing here computes total or checks it against the other charges.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingChargesModel {

    @SerializedName("amountToCollect")
    @Expose
    private Double amountToCollect;
    @SerializedName("bookingAmount")
    @Expose
    private Double bookingAmount;
    @SerializedName("extensionCharges")
    @Expose
    private Double extensionCharges;
    @SerializedName("extraDistanceCharges")
    @Expose
    private Double extraDistanceCharges;
    /**
     * The distance fields sit beside the money fields in the same object, and no conversion
     * happens here, so their unit is whatever the payload uses.
     */
    @SerializedName("extraDistanceTravelled")
    @Expose
    private Double extraDistanceTravelled;
    @SerializedName("extraFuelCharges")
    @Expose
    private Double extraFuelCharges;
    @SerializedName("geoFencePenalty")
    @Expose
    private Double geoFencePenalty;
    @SerializedName("latePenalty")
    @Expose
    private Double latePenalty;
    @SerializedName("overSpeedingPenalty")
    @Expose
    private Double overSpeedingPenalty;
    @SerializedName("securityDeposit")
    @Expose
    private Double securityDeposit;
    /**
     * Taken as sent, because no code here derives it from the other charge fields; any match
     * between total and its parts comes from the payload.
     */
    @SerializedName("total")
    @Expose
    private Double total;
    @SerializedName("totalDistanceTravelled")
    @Expose
    private Double totalDistanceTravelled;

    /**
     * Returns null when the amountToCollect key was absent or null in the JSON, so unboxing the
     * result to a double without a check throws NullPointerException.
     */
    public Double getAmountToCollect() {
        return amountToCollect;
    }

    public Double getBookingAmount() {
        return bookingAmount;
    }

    public Double getExtensionCharges() {
        return extensionCharges;
    }

    public Double getExtraDistanceCharges() {
        return extraDistanceCharges;
    }

    public Double getExtraDistanceTravelled() {
        return extraDistanceTravelled;
    }

    public Double getExtraFuelCharges() {
        return extraFuelCharges;
    }

    public Double getGeoFencePenalty() {
        return geoFencePenalty;
    }

    public Double getLatePenalty() {
        return latePenalty;
    }

    public Double getOverSpeedingPenalty() {
        return overSpeedingPenalty;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public Double getTotal() {
        return total;
    }

    public Double getTotalDistanceTravelled() {
        return totalDistanceTravelled;
    }

    /**
     * Setting any field to null makes a default Gson leave that key out when this object is
     * serialized, since Gson skips null fields unless serializeNulls is enabled.
     */
    public void setAmountToCollect(Double amountToCollect) {
        this.amountToCollect = amountToCollect;
    }

    public void setBookingAmount(Double bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public void setExtensionCharges(Double extensionCharges) {
        this.extensionCharges = extensionCharges;
    }

    public void setExtraDistanceCharges(Double extraDistanceCharges) {
        this.extraDistanceCharges = extraDistanceCharges;
    }

    public void setExtraDistanceTravelled(Double extraDistanceTravelled) {
        this.extraDistanceTravelled = extraDistanceTravelled;
    }

    public void setExtraFuelCharges(Double extraFuelCharges) {
        this.extraFuelCharges = extraFuelCharges;
    }

    public void setGeoFencePenalty(Double geoFencePenalty) {
        this.geoFencePenalty = geoFencePenalty;
    }

    public void setLatePenalty(Double latePenalty) {
        this.latePenalty = latePenalty;
    }

    public void setOverSpeedingPenalty(Double overSpeedingPenalty) {
        this.overSpeedingPenalty = overSpeedingPenalty;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setTotalDistanceTravelled(Double totalDistanceTravelled) {
        this.totalDistanceTravelled = totalDistanceTravelled;
    }

}
