/*
 * Holds five base address strings from a server reply, each mapped by Gson from the JSON key in
 * its annotation. The object has no logic: Gson writes the fields while parsing, and the rest of
 * the code reads them through the getters. Each field is independent, and any key missing from the
 * reply leaves its string null, so a reader must check it before building an address from it.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBaseUrlData {

    /**
     * Gson matches JSON keys by exact spelling, so the mixed casing in these annotation strings
     * must match the server's keys letter for letter; renaming the Java field is harmless, but
     * changing the annotation string is not.
     */
    @SerializedName("baseUrlGPS")
    @Expose
    private String baseUrlGPS;
    @SerializedName("baseUrlPaytm")
    @Expose
    private String baseUrlPaytm;
    /**
     * This key and the next two end in URL in capitals, unlike Url in the first two; each
     * annotation string is exactly what Gson looks for.
     */
    @SerializedName("customerServicesBaseURL")
    @Expose
    private String customerServicesBaseURL;
    @SerializedName("externalServicesBaseURL")
    @Expose
    private String externalServicesBaseURL;
    @SerializedName("partnerServicesBaseURL")
    @Expose
    private String partnerServicesBaseURL;

    /**
     *
     * @return
     * The baseUrlGPS
     */
    public String getBaseUrlGPS() {
        return baseUrlGPS;
    }

    /**
     *
     * @param baseUrlGPS
     * The baseUrlGPS
     */
    public void setBaseUrlGPS(String baseUrlGPS) {
        this.baseUrlGPS = baseUrlGPS;
    }

    /**
     *
     * @return
     * The baseUrlPaytm
     */
    public String getBaseUrlPaytm() {
        return baseUrlPaytm;
    }

    /**
     *
     * @param baseUrlPaytm
     * The baseUrlPaytm
     */
    public void setBaseUrlPaytm(String baseUrlPaytm) {
        this.baseUrlPaytm = baseUrlPaytm;
    }

    /**
     *
     * @return
     * The customerServicesBaseURL
     */
    public String getCustomerServicesBaseURL() {
        return customerServicesBaseURL;
    }

    /**
     *
     * @param customerServicesBaseURL
     * The customerServicesBaseURL
     */
    public void setCustomerServicesBaseURL(String customerServicesBaseURL) {
        this.customerServicesBaseURL = customerServicesBaseURL;
    }

    /**
     *
     * @return
     * The externalServicesBaseURL
     */
    public String getExternalServicesBaseURL() {
        return externalServicesBaseURL;
    }

    /**
     *
     * @param externalServicesBaseURL
     * The externalServicesBaseURL
     */
    public void setExternalServicesBaseURL(String externalServicesBaseURL) {
        this.externalServicesBaseURL = externalServicesBaseURL;
    }

    /**
     *
     * @return
     * The partnerServicesBaseURL
     */
    public String getPartnerServicesBaseURL() {
        return partnerServicesBaseURL;
    }

    /**
     *
     * @param partnerServicesBaseURL
     * The partnerServicesBaseURL
     */
    public void setPartnerServicesBaseURL(String partnerServicesBaseURL) {
        this.partnerServicesBaseURL = partnerServicesBaseURL;
    }

}
