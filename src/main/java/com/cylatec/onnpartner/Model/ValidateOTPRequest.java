/*
 * Gson serializes this one-time-code check under the JSON names shown: an auth token, contact
 * details and the code. All six values are set once in the constructor, and no getters read them
 * back.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("otp")
    @Expose
    private String otp;

    /**
     * The arguments follow the field order. All six are Strings, so two swapped arguments still
     * compile and would send values under the wrong JSON names.
     */
    public ValidateOTPRequest(String authToken, String email, String firstName, String lastName, String phoneNumber, String otp) {
        this.authToken = authToken;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.otp = otp;
    }
}
