/*
 * Describes one station together with the bikes offered there, as Gson maps it from a JSON object
 * whose "bikes" array fills bikeList. The station fields sit next to the list: address, area, id,
 * text location, name, landmark, delivery radius, distance, travel time and a free-delivery flag.
 * Unlike BikeStation, the numeric fields here are primitives, so missing keys read as zero instead
 * of null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BikesAvalableList implements Serializable {

    @SerializedName("bikeStationAddress")
    @Expose
    private String bikeStationAddress;
    @SerializedName("bikeStationArea")
    @Expose
    private String bikeStationArea;
    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;
    @SerializedName("bikeStationLocation")
    @Expose
    private String bikeStationLocation;
    @SerializedName("bikeStationName")
    @Expose
    private String bikeStationName;
    /**
     * This is a long, so Gson expects a whole number. A fractional radius such as 2.5 in the JSON
     * makes Gson throw rather than round.
     */
    @SerializedName("deliveryRadius")
    @Expose
    private long deliveryRadius;
    @SerializedName("distance")
    @Expose
    private double distance;
    /**
     * This is a String, not a boolean, so callers compare its text, and an absent key leaves it
     * null.
     */
    @SerializedName("isFreeDelivery")
    @Expose
    private String isFreeDelivery;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("travelTime")
    @Expose
    private double travelTime;
    /**
     * It starts as an empty ArrayList, so a response without a "bikes" key still gives an empty
     * list. An explicit JSON null, or a call to setBikeList(null), replaces it with null.
     */
    @SerializedName("bikes")
    @Expose
    private List<Bike> bikeList = new ArrayList<>();


    /**
     * Returns the stored list itself, so adding or removing bikes through it changes this object.
     */
    public List<Bike> getBikeList() {
        return bikeList;
    }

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

    public long getDeliveryRadius() {
        return deliveryRadius;
    }

    public double getDistance() {
        return distance;
    }

    public String getIsFreeDelivery() {
        return isFreeDelivery;
    }

    public String getLandmark() {
        return landmark;
    }

    public double getTravelTime() {
        return travelTime;
    }

    public void setBikeList(List<Bike> bikeList) {
        this.bikeList = bikeList;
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

    public void setDeliveryRadius(long deliveryRadius) {
        this.deliveryRadius = deliveryRadius;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setIsFreeDelivery(String isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setTravelTime(double travelTime) {
        this.travelTime = travelTime;
    }
}
