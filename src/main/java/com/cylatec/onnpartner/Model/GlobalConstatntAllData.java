/*
 * Holds the app-wide settings that Gson reads from the "globalConstantsData" object: a version
 * string, an odometer-check flag, three string lists used as choices and one key string. The class
 * is Serializable, and every field type it holds (String, boolean, ArrayList of String) is
 * Serializable too, so the whole object can go through Java serialization.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GlobalConstatntAllData implements Serializable
{

    @SerializedName("partnerAppVersion")
    @Expose
    private String partnerAppVersion;
    /**
     * This is a primitive boolean, so a missing key reads as false.
     */
    @SerializedName("enableOdoMeterCheck")
    @Expose
    private boolean enableOdoMeterCheck;

    /**
     * Each list starts empty, so a reply that omits one of these keys still yields an empty list
     * from its getter. An explicit JSON null, however, replaces the list with null.
     */
    @SerializedName("swapBikeReasons")
    @Expose
    private ArrayList<String> swapBikeReasons = new ArrayList<>();
    /**
     * The JSON key is "paymentVia", even though the field is named paymentModeList. A rename of
     * this field must keep the annotation string unchanged.
     */
    @SerializedName("paymentVia")
    @Expose
    private ArrayList<String> paymentModeList = new ArrayList<>();
    @SerializedName("bookingSource")
    @Expose
    private ArrayList<String> bookingSourceList = new ArrayList<>();
    @SerializedName("accessoryDecryptKey")
    @Expose
    private String accessoryDecryptKey;

    public String getPartnerAppVersion() {
        return partnerAppVersion;
    }

    public boolean isEnableOdoMeterCheck() {
        return enableOdoMeterCheck;
    }

    public ArrayList<String> getSwapBikeReasons() {
        return swapBikeReasons;
    }

    public ArrayList<String> getPaymentModeList() {
        return paymentModeList;
    }

    public ArrayList<String> getBookingSourceList() {
        return bookingSourceList;
    }

    public String getAccessoryDecryptKey() {
        return accessoryDecryptKey;
    }

    public void setAccessoryDecryptKey(String accessoryDecryptKey) {
        this.accessoryDecryptKey = accessoryDecryptKey;
    }

    public void setBookingSourceList(ArrayList<String> bookingSourceList) {
        this.bookingSourceList = bookingSourceList;
    }

    public void setEnableOdoMeterCheck(boolean enableOdoMeterCheck) {
        this.enableOdoMeterCheck = enableOdoMeterCheck;
    }

    public void setPartnerAppVersion(String partnerAppVersion) {
        this.partnerAppVersion = partnerAppVersion;
    }

    public void setPaymentModeList(ArrayList<String> paymentModeList) {
        this.paymentModeList = paymentModeList;
    }

    public void setSwapBikeReasons(ArrayList<String> swapBikeReasons) {
        this.swapBikeReasons = swapBikeReasons;
    }
}
