package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeModel implements Serializable {
    @SerializedName("basePrice")
    @Expose
    private Double basePrice;
    /**
     * This identifier is a Double, so a JSON value of 3 comes back as 3.0, and "" +
     * getCategoryId() yields "3.0", not "3". intValue() on the result gives 3.
     */
    @SerializedName("categoryId")
    @Expose
    private Double categoryId;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    /**
     * Daily, weekly and monthly distances are separate keys, and none is computed from another. A
     * weekly value is therefore only seven times the daily one if the server sends it that way.
     */
    @SerializedName("dailyDistance")
    @Expose
    private Double dailyDistance;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("excessDistancePrice")
    @Expose
    private Double excessDistancePrice;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;
    @SerializedName("manufacturerName")
    @Expose
    private String manufacturerName;
    @SerializedName("maxSpeedLimit")
    @Expose
    private Double maxSpeedLimit;
    @SerializedName("minimumHoursDistance")
    @Expose
    private Double minimumHoursDistance;
    @SerializedName("minimumPrice")
    @Expose
    private Double minimumPrice;
    @SerializedName("modelName")
    @Expose
    private String modelName;
    @SerializedName("monthlyDistance")
    @Expose
    private Double monthlyDistance;
    /**
     * The key is "montlhyPrice", spelled the same in the annotation and the accessors. Gson
     * matches it exactly, so a JSON key spelled any other way leaves this field null.
     */
    @SerializedName("montlhyPrice")
    @Expose
    private Double montlhyPrice;
    @SerializedName("securityDeposit")
    @Expose
    private Double securityDeposit;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("weekdayPrice")
    @Expose
    private Double weekdayPrice;
    @SerializedName("weeklyDistance")
    @Expose
    private Double weeklyDistance;

    /**
     * Returns the boxed value, and assigning it to a double when the key was absent throws
     * NullPointerException.
     */
    public Double getBasePrice() {
        return basePrice;
    }

    public Double getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Double getDailyDistance() {
        return dailyDistance;
    }

    public String getDescription() {
        return description;
    }

    public Double getExcessDistancePrice() {
        return excessDistancePrice;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public Double getMaxSpeedLimit() {
        return maxSpeedLimit;
    }

    public Double getMinimumHoursDistance() {
        return minimumHoursDistance;
    }

    public Double getMinimumPrice() {
        return minimumPrice;
    }

    public String getModelName() {
        return modelName;
    }

    public Double getMonthlyDistance() {
        return monthlyDistance;
    }

    public Double getMontlhyPrice() {
        return montlhyPrice;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public Double getWeekdayPrice() {
        return weekdayPrice;
    }

    public Double getWeeklyDistance() {
        return weeklyDistance;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCategoryId(Double categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDailyDistance(Double dailyDistance) {
        this.dailyDistance = dailyDistance;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExcessDistancePrice(Double excessDistancePrice) {
        this.excessDistancePrice = excessDistancePrice;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public void setMaxSpeedLimit(Double maxSpeedLimit) {
        this.maxSpeedLimit = maxSpeedLimit;
    }

    public void setMinimumHoursDistance(Double minimumHoursDistance) {
        this.minimumHoursDistance = minimumHoursDistance;
    }

    public void setMinimumPrice(Double minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setMonthlyDistance(Double monthlyDistance) {
        this.monthlyDistance = monthlyDistance;
    }

    public void setMontlhyPrice(Double montlhyPrice) {
        this.montlhyPrice = montlhyPrice;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setWeekdayPrice(Double weekdayPrice) {
        this.weekdayPrice = weekdayPrice;
    }

    public void setWeeklyDistance(Double weeklyDistance) {
        this.weeklyDistance = weeklyDistance;
    }
}
