/*
 * Describes one city as Gson reads it, with JSON keys mapped to differently named fields:
 * "boundry" to cityboundary, "centreLatitude" and "centreLongitude" to the coordinates, and "name"
 * and "status" to cityname and citystatus. Serializable lets the object go through Java
 * serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityNameDetails implements Serializable{

    @SerializedName("cityId")
    @Expose
    private String cityId;
    /**
     * This class keeps the boundary as one unparsed string.
     */
    @SerializedName("boundry")
    @Expose
    private String cityboundary;
    /**
     * Unlike the other fields, this one is public, so code can read or write it directly as well
     * as through the accessors.
     */
    @SerializedName("centreLatitude")
    @Expose
    public Double citylatitude;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0.
     */
    @SerializedName("centreLongitude")
    @Expose
    private Double citylongitude;
    @SerializedName("name")
    @Expose
    private String cityname;
    @SerializedName("status")
    @Expose
    private String citystatus;

    public String getCityId() {
        return cityId;
    }

    public String getCityboundary() {
        return cityboundary;
    }

    public Double getCitylatitude() {
        return citylatitude;
    }

    public Double getCitylongitude() {
        return citylongitude;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCitystatus() {
        return citystatus;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityboundary(String cityboundary) {
        this.cityboundary = cityboundary;
    }


    public void setCitylatitude(Double citylatitude) {
        this.citylatitude = citylatitude;
    }

    public void setCitylongitude(Double citylongitude) {
        this.citylongitude = citylongitude;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCitystatus(String citystatus) {
        this.citystatus = citystatus;
    }
}
