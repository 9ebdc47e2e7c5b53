/*
 * Request body of fifteen strings, set together in one constructor and written as JSON by Gson. It
 * implements Serializable, and every field is a String, so an instance can be put in a Bundle or
 * Intent extra. Only phoneNumber can change after construction.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpRequest implements Serializable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("facebookId")
    @Expose
    private String facebookId;
    @SerializedName("googleId")
    @Expose
    private String googleId;
    @SerializedName("deviceType")
    @Expose
    private String deviceType;
    @SerializedName("deviceName")
    @Expose
    private String deviceName;
    @SerializedName("osVersion")
    @Expose
    private String osVersion;
    @SerializedName("appVersion")
    @Expose
    private String appVersion;
    @SerializedName("deviceUdid")
    @Expose
    private String deviceUdid;
    @SerializedName("pushToken")
    @Expose
    private String pushToken;

    /**
     * Parameters follow the field order, userId through pushToken; all fifteen are Strings, so the
     * compiler cannot catch two swapped arguments, and any left null is omitted from the JSON
     * under Gson's default settings.
     */
    public SignUpRequest(String userId, String firstName, String lastName, String email, String phoneNumber, String password, String gender, String facebookId, String googleId, String deviceType, String deviceName, String osVersion, String appVersion, String deviceUdid, String pushToken) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.gender = gender;
        this.facebookId = facebookId;
        this.googleId = googleId;
        this.deviceType = deviceType;
        this.deviceName = deviceName;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceUdid = deviceUdid;
        this.pushToken = pushToken;
    }

    /**
     * Four getters cover email, the two names and phone; the remaining fields have no getters and
     * are read only through serialization.
     */
    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The one setter, letting phoneNumber be replaced after construction while every other field
     * stays as first set.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
