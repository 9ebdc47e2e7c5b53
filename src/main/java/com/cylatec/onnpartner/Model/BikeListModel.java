package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeListModel implements Serializable {
    
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("bikeImage")
    @Expose
    private String bikeImage;
    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;
    @SerializedName("bikeStationArea")
    @Expose
    private String bikeStationArea;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    @SerializedName("bikeYear")
    @Expose
    private String bikeYear;
    /**
     * This is a boxed Double, so it stays null when the key is missing from the JSON. In that
     * case, unboxing it, as in double d = getDeliveryCharge(), throws NullPointerException.
     */
    @SerializedName("deliveryCharge")
    @Expose
    private Double deliveryCharge;
    /**
     * The discount percentage is kept as text, while discountValue is a number. The key must match
     * the JSON exactly as written, "discountPecentage", because Gson compares names character for
     * character.
     */
    @SerializedName("discountPecentage")
    @Expose
    private String discountPecentage;
    @SerializedName("discountValue")
    @Expose
    private Double discountValue;
    @SerializedName("manufacturerName")
    @Expose
    private String manufacturerName;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    /**
     * Like deliveryCharge and discountValue, the price stays null when its key is absent, so check
     * for null before doing arithmetic with it.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("stationId")
    @Expose
    private String stationId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is a primitive, so an absent key leaves it false rather than null, and
     * isVehicleAvailable() needs no null check.
     */
    @SerializedName("vehicleAvailable")
    @Expose
    private boolean vehicleAvailable;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    private Bike mBike = new Bike();
    /**
     * As with mBike, it starts non-null so callers can read it before anything is set.
     */
    private BikeStation mBikeStationModel = new BikeStation();

    public String getBikeId() {
        return bikeId;
    }

    public String getBikeImage() {
        return bikeImage;
    }

    public String getBikeStationAddress() {
        return bikeStationAddress;
    }

    public String getBikeStationArea() {
        return bikeStationArea;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public String getBikeYear() {
        return bikeYear;
    }

    public Double getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDiscountPecentage() {
        return discountPecentage;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModelName() {
        return modelName;
    }

    public Double getPrice() {
        return price;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Returns the held instance itself, so changes made through it show up in this model.
     */
    public Bike getmBike() {
        return mBike;
    }

    public BikeStation getmBikeStationModel() {
        return mBikeStationModel;
    }

    public boolean isVehicleAvailable() {
        return vehicleAvailable;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public void setBikeImage(String bikeImage) {
        this.bikeImage = bikeImage;
    }

    public void setBikeStationAddress(String bikeStationAddress) {
        this.bikeStationAddress = bikeStationAddress;
    }

    public void setBikeStationArea(String bikeStationArea) {
        this.bikeStationArea = bikeStationArea;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setBikeYear(String bikeYear) {
        this.bikeYear = bikeYear;
    }

    public void setDeliveryCharge(Double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDiscountPecentage(String discountPecentage) {
        this.discountPecentage = discountPecentage;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleAvailable(boolean vehicleAvailable) {
        this.vehicleAvailable = vehicleAvailable;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Replaces the default instance, and passing null makes getmBike() return null afterwards.
     */
    public void setmBike(Bike mBike) {
        this.mBike = mBike;
    }

    public void setmBikeStationModel(BikeStation mBikeStationModel) {
        this.mBikeStationModel = mBikeStationModel;
    }
}
