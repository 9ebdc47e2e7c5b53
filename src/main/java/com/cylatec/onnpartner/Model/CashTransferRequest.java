/*
 * Carries the inputs of a cash transfer call. The seven-argument constructor builds it in one
 * step, and Gson turns it into JSON under the keys named in each @SerializedName. There is no
 * no-argument constructor, so callers supply every value and pass null for any they lack; the
 * setters can then change single fields.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashTransferRequest {

    @SerializedName("authToken")
    @Expose
    private String authToken;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("desciption")
    @Expose

    private String desciption;

    public CashTransferRequest(String authToken, String mobileNumber, String email, String userName, Integer userId, Double amount, String desciption) {
        this.authToken = authToken;
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.userName = userName;
        this.userId = userId;
        this.amount = amount;
        this.desciption = desciption;
    }

    public Double getAmount() {
        return amount;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDesciption() {
        return desciption;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
