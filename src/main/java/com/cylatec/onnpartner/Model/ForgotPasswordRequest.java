/*
 * Carries a phone number and device details, all as strings, in a request body that Gson
 * serializes under the keys given in @SerializedName.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("udid")
    @Expose
    private String udid;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;

    /**
     * Takes its values in a fixed order: phone number, device type, udid, OS version, device name.
     * All are strings, so swapped arguments still compile and are sent under the wrong keys.
     */
    public ForgotPasswordRequest(String phoneNumber, String deviceType, String udid, String osVersion, String deviceName) {
        this.phoneNumber = phoneNumber;
        this.deviceType = deviceType;
        this.udid = udid;
        this.osVersion = osVersion;
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getUdid() {
        return udid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * Setters replace a value after construction. A field set to null is left out of the JSON by a
     * default Gson, which skips nulls unless serializeNulls is on.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

}
