/*
 * Despite its name, one instance holds a single alert entry, and OverSpeedDetailsData keeps a list
 * of them. Gson fills each field from its annotated key, and no method here converts or checks a
 * value.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverSpeedDetailsList {

    /**
     * Primitive long, so a missing alertDateTime key leaves 0 rather than null, and code reading
     * it cannot tell an absent time from a zero one.
     */
    @SerializedName("alertDateTime")
    @Expose
    private long alertDateTime;

    @SerializedName("alertType")
    @Expose
    private String alertType;

    /**
     * alertValue, latitude and longitude are Double wrappers and stay null when absent, unlike
     * alertDateTime, so unboxing them directly can throw NullPointerException.
     */
    @SerializedName("alertValue")
    @Expose
    private Double alertValue;

    @SerializedName("bikeRegNumber")
    @Expose
    private String bikeRegNumber;

    @SerializedName("customerPhoneNumber")
    @Expose
    private String customerPhoneNumber;

    @SerializedName("gpsProvider")
    @Expose
    private String gpsProvider;

    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public long getAlertDateTime() {
        return alertDateTime;
    }

    public String getAlertType() {
        return alertType;
    }

    public Double getAlertValue() {
        return alertValue;
    }

    public String getBikeRegNumber() {
        return bikeRegNumber;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public String getGpsProvider() {
        return gpsProvider;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setAlertDateTime(long alertDateTime) {
        this.alertDateTime = alertDateTime;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAlertValue(Double alertValue) {
        this.alertValue = alertValue;
    }

    public void setBikeRegNumber(String bikeRegNumber) {
        this.bikeRegNumber = bikeRegNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public void setGpsProvider(String gpsProvider) {
        this.gpsProvider = gpsProvider;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
