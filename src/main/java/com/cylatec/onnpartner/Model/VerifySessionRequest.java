package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;

public class VerifySessionRequest {

    /**
     * Every field starts null and is filled only through setters, since there is only the implicit
     * no-arg constructor. Fields left null are omitted from the JSON under Gson's default
     * settings.
     */
    @Expose
    private String accesstoken;
    @Expose
    private String appVersion;
    @Expose
    private String deviceName;
    @Expose
    private String deviceType;
    @Expose
    private String deviceUdid;
    @Expose
    private String osVersion;
    @Expose
    private String pushToken;

    /**
     * 
     * @return
     *     The accesstoken
     */
    public String getAccesstoken() {
        return accesstoken;
    }

    /**
     * 
     * @return
     *     The appVersion
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * 
     * @return
     *     The deviceName
     */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * 
     * @return
     *     The deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 
     * @return
     *     The deviceUdid
     */
    public String getDeviceUdid() {
        return deviceUdid;
    }

    /**
     * 
     * @return
     *     The osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * 
     * @return
     *     The pushToken
     */
    public String getPushToken() {
        return pushToken;
    }

    /**
     * 
     * @param accesstoken
     *     The accesstoken
     */
    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * 
     * @param appVersion
     *     The appVersion
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * 
     * @param deviceName
     *     The deviceName
     */
    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * 
     * @param deviceType
     *     The deviceType
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 
     * @param deviceUdid
     *     The deviceUdid
     */
    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    /**
     * 
     * @param osVersion
     *     The osVersion
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    /**
     * 
     * @param pushToken
     *     The pushToken
     */
    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

}
