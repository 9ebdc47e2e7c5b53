/*
 * Carries an auth token and a one-time code, which Gson writes under the keys authToken and otp.
 * The only constructor takes both values.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateOTPForgotPwd {

    public ValidateOTPForgotPwd(String authToken, String OTP) {
        this.authToken = authToken;
        this.OTP = OTP;
    }

    @Expose
    @SerializedName("authToken")
    private String authToken;
    /**
     * The Java field is named OTP, but it is written under the lowercase key otp.
     */
    @Expose
    @SerializedName("otp")
    private String OTP;

    public String getAuthToken() {
        return authToken;
    }

    public String getOTP() {
        return OTP;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }
}
