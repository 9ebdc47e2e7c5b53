/*
 * Holds a city's station data: a list of CityStationDetails read from "bikeStationList", the city
 * name, a bike station id and a promo URL, all filled by Gson from the keys in their
 * @SerializedName. The class is Serializable, so its element type must be Serializable too for
 * Java serialization to succeed.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * data model for api to get city stations
 */
public class GetCityStationData implements Serializable {

    /**
     * The field is public as well as exposed through a getter and setter, so outside code can
     * replace it directly; it starts as an empty list, so a fresh instance returns an empty list
     * rather than null.
     */
    @SerializedName("bikeStationList")
    @Expose
    public List<CityStationDetails> cityStationDetailses = new ArrayList<>();
    @SerializedName("cityName")
    @Expose
    private String cityName;

    /**
     * These accessors appear before the field they use; declaration order inside a class does not
     * matter in Java.
     */
    public String getBikeStationId() {
        return bikeStationId;
    }

    public void setBikeStationId(String bikeStationId) {
        this.bikeStationId = bikeStationId;
    }

    @SerializedName("bikeStationId")
    @Expose
    private String bikeStationId;


    @SerializedName("promoUrl")
    @Expose
    private String promoUrl;

    public String getCityName() {
        return cityName;
    }

    public String getPromoUrl() {
        return promoUrl;
    }

    public List<CityStationDetails> getCityStationDetailses() {
        return cityStationDetailses;
    }

    public void setCityStationDetailses(List<CityStationDetails> cityStationDetailses) {
        this.cityStationDetailses = cityStationDetailses;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPromoUrl(String promoUrl) {
        this.promoUrl = promoUrl;
    }
}
