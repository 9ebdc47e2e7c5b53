/*
 * Bundles the new password, the auth token and the otp for a password reset, which Gson serializes
 * under the keys in the annotations. The constructor sets all three fields, and the setters can
 * replace any of them afterwards.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("otp")
    @Expose
    private String otp;

    /**
     * All three parameters are Strings, so passing them in the wrong order still compiles and
     * sends, for example, the otp under the "password" key.
     */
    public ResetPasswordRequest(String password, String authToken, String otp) {
        this.password = password;
        this.authToken = authToken;
        this.otp = otp;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
