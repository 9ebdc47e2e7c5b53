/*
 * User record that Gson fills from a reply, read-only from Java since it has getters but no
 * setters, so fields change only through deserialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordData {

    /**
     * Integer, so a missing userId gives null; SignInResponseData keeps userId as a String
     * instead.
     */
    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * Primitive long: an absent userLevel reads as 0, not null, so 0 cannot tell a missing value
     * from a real zero.
     */
    @SerializedName("userLevel")
    @Expose
    private long userLevel;
    @SerializedName("authToken")
    @Expose
    private String authToken;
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
    @SerializedName("gender")
    @Expose
    private String gender;

    public Integer getUserId() {
        return userId;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }
}
