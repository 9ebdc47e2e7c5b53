/*
 * Read-only user profile mapped by Gson from the customer keys of a reply; with no setters, Java
 * code can only read it.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserInfoData {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    /**
     * long defaults to 0 when the key is missing, while userId, being an Integer, becomes null.
     */
    @SerializedName("userLevel")
    @Expose
    private long userLevel;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerPhone")
    @Expose
    private String customerPhone;

    public Integer getUserId() {
        return userId;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
