/*
 * Holds one vehicle record that Gson maps to and from JSON, with each field bound to its key by
 * @SerializedName, and the class can go through Java serialization. Accessors only store and
 * return values; nothing is checked or derived. Every numeric field is a primitive double and the
 * one flag is a primitive boolean, so keys missing from the JSON read as 0.0 or false, never null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Neither equals nor hashCode is overridden, so two Bike objects with the same bikeId are still
 * different keys in a HashMap or HashSet.
 */
public class Bike implements Serializable {

    @SerializedName("engineId")
    @Expose
    private String engineId;
    @SerializedName("deliveryCharge")
    @Expose
    private double deliveryCharge;
    @SerializedName("excessDistancePrice")
    @Expose
    private double excessDistancePrice;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("securityDeposit")
    @Expose
    private double securityDeposit;
    @SerializedName("bikeImage")
    @Expose
    private String bikeImage;
    /**
     * The chasisNumber key matches the field name as spelled; the annotation binds them, so the
     * Java name could change without changing the wire key.
     */
    @SerializedName("chasisNumber")
    @Expose
    private String chasisNumber;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("lateReturnPenalty")
    @Expose
    private double lateReturnPenalty;
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * Defaults to false when the key is absent, so a record without vehicleAvailable reads as
     * unavailable.
     */
    @SerializedName("vehicleAvailable")
    @Expose
    private boolean vehicleAvailable;
    @SerializedName("hourlyPrice")
    @Expose
    private double hourlyPrice;
    @SerializedName("manufacturerName")
    @Expose
    private String manufacturerName;
    /**
     * Free text with no check against a fixed set of values in this class.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("maxSpeedLimit")
    @Expose
    private double maxSpeedLimit;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Kept as a String, so comparing or sorting years works on text unless the caller parses it
     * first.
     */
    @SerializedName("bikeYear")
    @Expose
    private String bikeYear;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    /**
     * Here allowedDistance is a primitive double that reads 0.0 when absent, whereas
     * AssignedBookingsModel keeps its allowedDistance as a nullable Double. Passing this value to
     * that setter boxes it automatically, but copying the other way needs a null check first.
     */
    @SerializedName("allowedDistance")
    @Expose
    private double allowedDistance;

    public double getAllowedDistance() {
        return allowedDistance;
    }

    public void setAllowedDistance(double allowedDistance) {
        this.allowedDistance = allowedDistance;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public String getBikeImage() {
        return bikeImage;
    }

    public void setBikeImage(String bikeImage) {
        this.bikeImage = bikeImage;
    }

    public String getBikeYear() {
        return bikeYear;
    }

    public void setBikeYear(String bikeYear) {
        this.bikeYear = bikeYear;
    }

    public String getChasisNumber() {
        return chasisNumber;
    }

    public void setChasisNumber(String chasisNumber) {
        this.chasisNumber = chasisNumber;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getEngineId() {
        return engineId;
    }

    public void setEngineId(String engineId) {
        this.engineId = engineId;
    }

    public double getExcessDistancePrice() {
        return excessDistancePrice;
    }

    public void setExcessDistancePrice(double excessDistancePrice) {
        this.excessDistancePrice = excessDistancePrice;
    }

    public double getHourlyPrice() {
        return hourlyPrice;
    }

    public void setHourlyPrice(double hourlyPrice) {
        this.hourlyPrice = hourlyPrice;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public double getLateReturnPenalty() {
        return lateReturnPenalty;
    }

    public void setLateReturnPenalty(double lateReturnPenalty) {
        this.lateReturnPenalty = lateReturnPenalty;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public double getMaxSpeedLimit() {
        return maxSpeedLimit;
    }

    public void setMaxSpeedLimit(double maxSpeedLimit) {
        this.maxSpeedLimit = maxSpeedLimit;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * Nothing in this class links this deposit to the securityDeposit field of
     * AssignedBookingsModel; the two are set independently.
     */
    public double getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gson reads and writes the fields directly through reflection, so accessor names such as
     * isVehicleAvailable do not affect the JSON keys.
     */
    public boolean isVehicleAvailable() {
        return vehicleAvailable;
    }

    public void setVehicleAvailable(boolean vehicleAvailable) {
        this.vehicleAvailable = vehicleAvailable;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

}
