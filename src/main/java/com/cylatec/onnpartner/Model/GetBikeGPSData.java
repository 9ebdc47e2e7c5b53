/*
 * Holds one tracking snapshot as Gson parses it from JSON: position, a text address, speed, two
 * voltages, ignStatus, imei and regNo. Every field is boxed or a string, so any key absent from
 * the reply leaves its field null, and callers that unbox latitude, speed or the timestamp must
 * guard against that. Values arrive exactly as sent, with no checking or conversion.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBikeGPSData {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Two separate voltages are kept, this one and deviceBatteryVoltage below; neither is
     * converted here, so callers see whatever unit the server sends.
     */
    @SerializedName("bikeBatteryVoltage")
    @Expose
    private Double bikeBatteryVoltage;
    /**
     * An Integer, so Gson rejects a fractional value such as 12.5 with a parse error rather than
     * rounding it.
     */
    @SerializedName("currentSpeed")
    @Expose
    private Integer currentSpeed;
    /**
     * A Long rather than an Integer, so values above 2147483647 parse without overflow; the unit
     * is whatever the server sends.
     */
    @SerializedName("dataTimeStamp")
    @Expose
    private Long dataTimeStamp;
    @SerializedName("deviceBatteryVoltage")
    @Expose
    private Double deviceBatteryVoltage;
    /**
     * ignStatus arrives as free text, not a boolean, so any comparison with it must match the
     * server's exact strings and case.
     */
    @SerializedName("ignStatus")
    @Expose
    private String ignStatus;
    /**
     * Kept as a String, which preserves any leading zeros a numeric type would drop.
     */
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Latitude and longitude are parsed separately; if either key is missing the pair is
     * incomplete, so check both for null before using a point.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("regNo")
    @Expose
    private String regNo;

    /**
     *
     * @return
     * The address
     */
    public String getAddress() {
        return address;
    }

    /**
     *
     * @param address
     * The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     *
     * @return
     * The bikeBatteryVoltage
     */
    public Double getBikeBatteryVoltage() {
        return bikeBatteryVoltage;
    }

    /**
     *
     * @param bikeBatteryVoltage
     * The bikeBatteryVoltage
     */
    public void setBikeBatteryVoltage(Double bikeBatteryVoltage) {
        this.bikeBatteryVoltage = bikeBatteryVoltage;
    }

    /**
     *
     * @return
     * The currentSpeed
     */
    public Integer getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     *
     * @param currentSpeed
     * The currentSpeed
     */
    public void setCurrentSpeed(Integer currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    /**
     *
     * @return
     * The dataTimeStamp
     */
    public Long getDataTimeStamp() {
        return dataTimeStamp;
    }

    /**
     *
     * @param dataTimeStamp
     * The dataTimeStamp
     */
    public void setDataTimeStamp(Long dataTimeStamp) {
        this.dataTimeStamp = dataTimeStamp;
    }

    /**
     *
     * @return
     * The deviceBatteryVoltage
     */
    public Double getDeviceBatteryVoltage() {
        return deviceBatteryVoltage;
    }

    /**
     *
     * @param deviceBatteryVoltage
     * The deviceBatteryVoltage
     */
    public void setDeviceBatteryVoltage(Double deviceBatteryVoltage) {
        this.deviceBatteryVoltage = deviceBatteryVoltage;
    }

    /**
     *
     * @return
     * The ignStatus
     */
    public String getIgnStatus() {
        return ignStatus;
    }

    /**
     *
     * @param ignStatus
     * The ignStatus
     */
    public void setIgnStatus(String ignStatus) {
        this.ignStatus = ignStatus;
    }

    /**
     *
     * @return
     * The imei
     */
    public String getImei() {
        return imei;
    }

    /**
     *
     * @param imei
     * The imei
     */
    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     *
     * @return
     * The latitude
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The longitude
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     * The regNo
     */
    public String getRegNo() {
        return regNo;
    }

    /**
     *
     * @param regNo
     * The regNo
     */
    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }


}
