/*
 * Holds one location result that Gson decodes from snake_case JSON keys: a list of address
 * components, a formatted address string and a list of type strings.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResultsList
{

    /**
     * Both lists start as null rather than empty. When the reply lacks these keys, the getters
     * return null, so callers must check for null before iterating.
     */
    @SerializedName("address_components")
    @Expose
    private List<LocationAddressComponentList> locationAddressComponentList = null;
    @SerializedName("formatted_address")
    @Expose
    private String formatted_address;
    @SerializedName("types")
    @Expose
    private List<String> types;

    /**
     * No args constructor for use in serialization
     *
     */
    public LocationResultsList() {
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public List<LocationAddressComponentList> getLocationAddressComponentList() {
        return locationAddressComponentList;
    }

    public void setLocationAddressComponentList(List<LocationAddressComponentList> locationAddressComponentList) {
        this.locationAddressComponentList = locationAddressComponentList;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
