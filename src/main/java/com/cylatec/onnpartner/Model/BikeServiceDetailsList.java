/*
 * Holds one service or blocking period for a bike as Gson reads it, with who blocked it, the
 * reason, a status, and start and end values.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BikeServiceDetailsList {
    @SerializedName("blockedBy")
    @Expose
    private String blockedBy;

    /**
     * serviceFrom and serviceTo are boxed Longs, so an absent key gives null. Gson expects a whole
     * JSON number for each of them, and the class leaves their ordering to callers.
     */
    @SerializedName("serviceFrom")
    @Expose
    private Long serviceFrom;

    @SerializedName("serviceReason")
    @Expose
    private String serviceReason;

    @SerializedName("serviceTo")
    @Expose
    private Long serviceTo;

    @SerializedName("status")
    @Expose
    private String status;

    public String getBlockedBy() {
        return blockedBy;
    }

    public Long getServiceFrom() {
        return serviceFrom;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public Long getServiceTo() {
        return serviceTo;
    }

    public String getStatus() {
        return status;
    }

    public void setBlockedBy(String blockedBy) {
        this.blockedBy = blockedBy;
    }

    public void setServiceFrom(Long serviceFrom) {
        this.serviceFrom = serviceFrom;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    public void setServiceTo(Long serviceTo) {
        this.serviceTo = serviceTo;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
