/*
 * Records one extension of a booking as Gson decodes it from JSON: who made it, the end values
 * before and after, and the amounts involved. Timestamps are primitive longs and amounts are
 * primitive doubles, so keys absent from the payload read back as 0 rather than null. Because the
 * class implements Serializable, a whole instance can be passed through Java serialization, and
 * each field type it holds is either a primitive or String.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingExtensionLogData implements Serializable {

    @Expose
    @SerializedName("createdDate")
    private long createdDate;

    /**
     * Paired with previousToDate. Both are raw long values taken from the payload, and no
     * conversion or ordering check between them happens here.
     */
    @Expose
    @SerializedName("extendedToDate")
    private long extendedToDate;

    @Expose
    @SerializedName("extensionByEmail")
    private String extensionByEmail;

    @Expose
    @SerializedName("extensionByName")
    private String extensionByName;

    /**
     * The charge, penalty and tariff are kept as separate doubles and nothing here combines them.
     * Sums that callers make in double arithmetic can carry small rounding errors on money values.
     */
    @Expose
    @SerializedName("extensionCharge")
    private double extensionCharge;

    @Expose
    @SerializedName("extensionPenalty")
    private double extensionPenalty;

    @Expose
    @SerializedName("extensionSource")
    private String extensionSource;

    @Expose
    @SerializedName("extensionTariff")
    private double extensionTariff;

    @Expose
    @SerializedName("extraDistanceAdded")
    private double extraDistanceAdded;

    @Expose
    @SerializedName("previousToDate")
    private long previousToDate;

    @SerializedName("totalExtensionPrice")
    private double totalExtensionPrice;

    public long getCreatedDate() {
        return createdDate;
    }

    public long getExtendedToDate() {
        return extendedToDate;
    }

    public String getExtensionByEmail() {
        return extensionByEmail;
    }

    public String getExtensionByName() {
        return extensionByName;
    }

    public double getExtensionCharge() {
        return extensionCharge;
    }

    public double getExtensionPenalty() {
        return extensionPenalty;
    }

    public String getExtensionSource() {
        return extensionSource;
    }

    public double getExtensionTariff() {
        return extensionTariff;
    }

    public double getExtraDistanceAdded() {
        return extraDistanceAdded;
    }

    public long getPreviousToDate() {
        return previousToDate;
    }

    public double getTotalExtensionPrice() {
        return totalExtensionPrice;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setExtendedToDate(long extendedToDate) {
        this.extendedToDate = extendedToDate;
    }

    public void setExtensionByEmail(String extensionByEmail) {
        this.extensionByEmail = extensionByEmail;
    }

    public void setExtensionByName(String extensionByName) {
        this.extensionByName = extensionByName;
    }

    public void setExtensionCharge(double extensionCharge) {
        this.extensionCharge = extensionCharge;
    }

    public void setExtensionPenalty(double extensionPenalty) {
        this.extensionPenalty = extensionPenalty;
    }

    public void setExtensionSource(String extensionSource) {
        this.extensionSource = extensionSource;
    }

    public void setExtensionTariff(double extensionTariff) {
        this.extensionTariff = extensionTariff;
    }

    public void setExtraDistanceAdded(double extraDistanceAdded) {
        this.extraDistanceAdded = extraDistanceAdded;
    }

    public void setPreviousToDate(long previousToDate) {
        this.previousToDate = previousToDate;
    }

    public void setTotalExtensionPrice(double totalExtensionPrice) {
        this.totalExtensionPrice = totalExtensionPrice;
    }
}
