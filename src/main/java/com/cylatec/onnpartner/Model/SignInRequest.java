/*
 * Collects a sign-in payload, meaning credentials plus device and app details, through one
 * constructor call so Gson can write it as JSON. No field has @SerializedName, so each JSON key is
 * the Java field name itself, and renaming a field changes the key that is sent. facebookId,
 * firstName, googleId and lastName start as empty strings and the rest come from the constructor;
 * setters can overwrite any of them afterward.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;

public class SignInRequest {
    @Expose
    private String email;

    /**
     * These defaults make Gson write an empty string instead of dropping the key, since by default
     * Gson omits only null fields. Setting one of them to null through its setter removes that key
     * from the output.
     */
    @Expose
    private String facebookId="";

    @Expose
    private String firstName="";

    @Expose
    private String googleId="";

    @Expose
    private String lastName="";

    @Expose
    private String phoneNumber;

    @Expose
    private String password;

    @Expose
    private String osVersion;

    @Expose
    private String deviceType;

    @Expose
    private String deviceUdid;

    @Expose
    private String deviceName;

    @Expose
    private String pushToken;

    @Expose
    private String appVersion;

    /**
     * Sets nine fields in parameter order. All are Strings, so swapping two arguments still
     * compiles but sends values under the wrong keys. facebookId, googleId, firstName and lastName
     * are not parameters and keep their empty defaults.
     */
    public SignInRequest(String email, String phoneNumber, String password, String osVersion, String deviceType, String deviceUdid, String deviceName, String pushToken,String appVersion) {

        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.osVersion = osVersion;
        this.deviceType = deviceType;
        this.deviceUdid = deviceUdid;
        this.deviceName = deviceName;
        this.pushToken = pushToken;
        this.appVersion=appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * This accessor pair is spelled FaceBook, while the field, and so the JSON key, is facebookId.
     */
    public String getFaceBookId() {
        return facebookId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPushToken() {
        return pushToken;
    }



    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFaceBookId(String faceBookId) {
        this.facebookId = faceBookId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }


}
