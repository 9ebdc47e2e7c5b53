/*
 * User record parsed by Gson from the data object of SignInResponse, holding an id, an access
 * token, a level, a type and profile fields.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResponseData {

    /**
     * A String here, while ForgotPasswordData and GetUserInfoData use Integer for userId.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    /**
     * Primitive long, so a missing userLevel reads as 0.
     */
    @SerializedName("userLevel")
    @Expose
    private long userLevel;
    @SerializedName("userType")
    @Expose
    private String userType;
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

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public String getUserType() {
        return userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * lastName and email have setters but no getters, so once set they are readable only through
     * serialization; firstName and phoneNumber have both.
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
