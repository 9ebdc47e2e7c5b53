/*
 * Describes a bike station as Gson maps it from JSON, with name, address, area, city, landmark,
 * promo link, a text location, a delivery radius, a distance and an android Location object. The
 * location is held twice: once as the bikeStationLocation string and once as a Location. The class
 * never converts one into the other, so a caller that sets one sees the other unchanged. Both
 * numeric fields are boxed Doubles and stay null when their keys are missing.
 */
package com.cylatec.onnpartner.Model;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BikeStation implements Serializable {

    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;
    @SerializedName("bikeStationArea")
    @Expose
    private String bikeStationArea;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    /**
     * Holds the raw text from the JSON, and its format is neither parsed nor checked here.
     */
    @SerializedName("bikeStationLocation")
    @Expose
    private String bikeStationLocation;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("deliveryRadius")
    @Expose
    private Double deliveryRadius;
    /**
     * This value is only stored, never computed here. A caller that wants it derived from
     * StationLocation has to work it out and pass it to setDistance.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("promoUrl")
    @Expose
    private String promoUrl;
    /**
     * Bound to the JSON key "StationLocatioin" exactly as written, not to the field name, so a
     * response using any other spelling leaves it null.
     */
    @SerializedName("StationLocatioin")
    @Expose
    private Location StationLocation;

    public String getBikeStationAddress() {
        return bikeStationAddress;
    }

    public String getBikeStationArea() {
        return bikeStationArea;
    }

    public String getBikeStationId() {
        return bikeStationId;
    }

    public String getBikeStationLocation() {
        return bikeStationLocation;
    }

    public String getBikeStationName() {
        return bikeStationName;
    }

    public String getCityName() {
        return cityName;
    }

    public Double getDeliveryRadius() {
        return deliveryRadius;
    }

    public Double getDistance() {
        return distance;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public Location getStationLocation() {
        return StationLocation;
    }

    public void setBikeStationAddress(String bikeStationAddress) {
        this.bikeStationAddress = bikeStationAddress;
    }

    public void setBikeStationArea(String bikeStationArea) {
        this.bikeStationArea = bikeStationArea;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    public void setBikeStationLocation(String bikeStationLocation) {
        this.bikeStationLocation = bikeStationLocation;
    }

    public void setBikeStationName(String bikeStationName) {
        this.bikeStationName = bikeStationName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDeliveryRadius(Double deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }

    /**
     * The parameter's lower-case name differs from the capitalised field, so the plain assignment
     * reaches the field without a this. prefix.
     */
    public void setStationLocation(Location stationLocation) {
        StationLocation = stationLocation;
    }
}
