/*
 * Holds a breakdown of charges and penalties that Gson reads from JSON, binding each field to the
 * key named in its @SerializedName. Every value is a boxed Double, so a key missing from the JSON
 * leaves its field null. Getters and setters only read and write the fields: there is no
 * arithmetic, and no check on sign or range. A value set here comes back unchanged, and Gson
 * writes it back out under the same key.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the object go through Java serialization. No serialVersionUID is declared, so
 * the runtime derives one from the class shape. Adding, removing or retyping a field therefore
 * makes streams written with the old shape fail to read back.
 */
public class PenaltyCharges implements Serializable{
    @SerializedName("amountToCollect")
    @Expose
    private Double amountToCollect;
    @SerializedName("bookingAmount")
    @Expose
    private Double bookingAmount;
    @SerializedName("damageCharges")
    private Double damageCharges;
    @SerializedName("deliveryWaitPenalty")
    @Expose
    private Double deliveryWaitPenalty;
    /**
     * This time value is a Double, like the other time and count fields, so a JSON number with or
     * without a fraction, such as 15 or 15.5, parses without error. Gson would reject 15.5 for an
     * int or Integer field.
     */
    @SerializedName("deliveryWaitPenaltyTime")
    @Expose
    private Double deliveryWaitPenaltyTime;
    @SerializedName("extensionCharges")
    @Expose
    private Double extensionCharges;
    /**
     * This count is kept as a Double, so using it as a whole number needs an explicit conversion
     * such as intValue(). That conversion truncates: 2.0 gives 2, and 2.9 also gives 2.
     */
    @SerializedName("extensionChargesCount")
    @Expose
    private Double extensionChargesCount;
    @SerializedName("extraCharges")
    private Double extraCharges;
    @SerializedName("extraDistancePenalty")
    @Expose
    private Double extraDistancePenalty;
    @SerializedName("extraDistancePenaltyCount")
    @Expose
    private Double extraDistancePenaltyCount;
    @SerializedName("extraDistanceTravelled")
    @Expose
    private Double extraDistanceTravelled;
    @SerializedName("extraFuelCharges")
    @Expose
    private Double extraFuelCharges;
    @SerializedName("extraFuelPenalty")
    @Expose
    private Double extraFuelPenalty;
    @SerializedName("extraFuelPenaltyCount")
    @Expose
    private Double extraFuelPenaltyCount;
    @SerializedName("geoFencePenalty")
    @Expose
    private Double geoFencePenalty;
    @SerializedName("geoFencePenaltyCount")
    @Expose
    private Double geoFencePenaltyCount;
    /**
     * Helmet charges arrive under three separate keys: helmet1Penalty, helmet2Penalty and
     * helmetPenalty. Each is mapped on its own, and nothing here derives one from the others.
     */
    @SerializedName("helmet1Penalty")
    @Expose
    private Double helmet1Penalty;
    @SerializedName("helmet1PenaltyCount")
    @Expose
    private Double helmet1PenaltyCount;
    @SerializedName("helmet2Penalty")
    @Expose
    private Double helmet2Penalty;
    @SerializedName("helmet2PenaltyCount")
    @Expose
    private Double helmet2PenaltyCount;
    @SerializedName("helmetPenalty")
    @Expose
    private Double helmetPenalty;
    @SerializedName("keyPenalty")
    @Expose
    private Double keyPenalty;
    @SerializedName("keyPenaltyCount")
    @Expose
    private Double keyPenaltyCount;
    @SerializedName("lateHourPenalty")
    @Expose
    private Double lateHourPenalty;
    @SerializedName("lateHourPenaltyTime")
    @Expose
    private Double lateHourPenaltyTime;
    @SerializedName("latePenalty")
    @Expose
    private Double latePenalty;
    @SerializedName("overSpeedingPenalty")
    @Expose
    private Double overSpeedingPenalty;
    @SerializedName("overSpeedingPenaltyCount")
    @Expose
    private Double overSpeedingPenaltyCount;
    @SerializedName("pickUpWaitPenalty")
    @Expose
    private Double pickUpWaitPenalty;
    @SerializedName("pickUpWaitPenaltyTime")
    @Expose
    private Double pickUpWaitPenaltyTime;
    /**
     * totalCharges, totalDistanceTravelled and totalPenalty are stored exactly as received.
     * Nothing in the class sums the individual fields. A caller that changes a penalty through its
     * setter must also set the matching total if the two are to agree.
     */
    @SerializedName("totalCharges")
    @Expose
    private Double totalCharges;
    @SerializedName("totalDistanceTravelled")
    @Expose
    private Double totalDistanceTravelled;
    @SerializedName("totalPenalty")
    @Expose
    private Double totalPenalty;
    @SerializedName("trafficViolations")
    @Expose
    private Double trafficViolations;
    @SerializedName("trafficViolationsCount")
    @Expose
    private Double trafficViolationsCount;

    /**
     * Setters assign the given reference as is and accept null. After a null, the matching getter
     * returns null, and Gson leaves that key out of any JSON it writes from this object unless
     * serializeNulls is enabled.
     */
    public void setAmountToCollect(Double amountToCollect) {
        this.amountToCollect = amountToCollect;
    }

    public void setBookingAmount(Double bookingAmount) {
        this.bookingAmount = bookingAmount;
    }

    public void setDamageCharges(Double damageCharges) {
        this.damageCharges = damageCharges;
    }

    public void setDeliveryWaitPenalty(Double deliveryWaitPenalty) {
        this.deliveryWaitPenalty = deliveryWaitPenalty;
    }

    public void setDeliveryWaitPenaltyTime(Double deliveryWaitPenaltyTime) {
        this.deliveryWaitPenaltyTime = deliveryWaitPenaltyTime;
    }

    public void setExtensionCharges(Double extensionCharges) {
        this.extensionCharges = extensionCharges;
    }

    public void setExtensionChargesCount(Double extensionChargesCount) {
        this.extensionChargesCount = extensionChargesCount;
    }

    public void setExtraCharges(Double extraCharges) {
        this.extraCharges = extraCharges;
    }

    public void setExtraDistancePenalty(Double extraDistancePenalty) {
        this.extraDistancePenalty = extraDistancePenalty;
    }

    public void setExtraDistancePenaltyCount(Double extraDistancePenaltyCount) {
        this.extraDistancePenaltyCount = extraDistancePenaltyCount;
    }

    public void setExtraDistanceTravelled(Double extraDistanceTravelled) {
        this.extraDistanceTravelled = extraDistanceTravelled;
    }

    public void setExtraFuelCharges(Double extraFuelCharges) {
        this.extraFuelCharges = extraFuelCharges;
    }

    public void setExtraFuelPenalty(Double extraFuelPenalty) {
        this.extraFuelPenalty = extraFuelPenalty;
    }

    public void setExtraFuelPenaltyCount(Double extraFuelPenaltyCount) {
        this.extraFuelPenaltyCount = extraFuelPenaltyCount;
    }

    public void setGeoFencePenalty(Double geoFencePenalty) {
        this.geoFencePenalty = geoFencePenalty;
    }

    public void setGeoFencePenaltyCount(Double geoFencePenaltyCount) {
        this.geoFencePenaltyCount = geoFencePenaltyCount;
    }

    public void setHelmet1Penalty(Double helmet1Penalty) {
        this.helmet1Penalty = helmet1Penalty;
    }

    public void setHelmet1PenaltyCount(Double helmet1PenaltyCount) {
        this.helmet1PenaltyCount = helmet1PenaltyCount;
    }

    public void setHelmet2Penalty(Double helmet2Penalty) {
        this.helmet2Penalty = helmet2Penalty;
    }

    public void setHelmet2PenaltyCount(Double helmet2PenaltyCount) {
        this.helmet2PenaltyCount = helmet2PenaltyCount;
    }

    public void setHelmetPenalty(Double helmetPenalty) {
        this.helmetPenalty = helmetPenalty;
    }

    public void setKeyPenalty(Double keyPenalty) {
        this.keyPenalty = keyPenalty;
    }

    public void setKeyPenaltyCount(Double keyPenaltyCount) {
        this.keyPenaltyCount = keyPenaltyCount;
    }

    public void setLateHourPenalty(Double lateHourPenalty) {
        this.lateHourPenalty = lateHourPenalty;
    }

    public void setLateHourPenaltyTime(Double lateHourPenaltyTime) {
        this.lateHourPenaltyTime = lateHourPenaltyTime;
    }

    public void setLatePenalty(Double latePenalty) {
        this.latePenalty = latePenalty;
    }

    public void setOverSpeedingPenalty(Double overSpeedingPenalty) {
        this.overSpeedingPenalty = overSpeedingPenalty;
    }

    public void setOverSpeedingPenaltyCount(Double overSpeedingPenaltyCount) {
        this.overSpeedingPenaltyCount = overSpeedingPenaltyCount;
    }

    public void setPickUpWaitPenalty(Double pickUpWaitPenalty) {
        this.pickUpWaitPenalty = pickUpWaitPenalty;
    }

    public void setPickUpWaitPenaltyTime(Double pickUpWaitPenaltyTime) {
        this.pickUpWaitPenaltyTime = pickUpWaitPenaltyTime;
    }

    public void setTotalCharges(Double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public void setTotalDistanceTravelled(Double totalDistanceTravelled) {
        this.totalDistanceTravelled = totalDistanceTravelled;
    }

    public void setTotalPenalty(Double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    public void setTrafficViolations(Double trafficViolations) {
        this.trafficViolations = trafficViolations;
    }

    public void setTrafficViolationsCount(Double trafficViolationsCount) {
        this.trafficViolationsCount = trafficViolationsCount;
    }

    /**
     * Getters return the boxed field directly, so null comes back when the JSON lacked the key.
     * Check for null before doing arithmetic: getAmountToCollect() + 10 unboxes and throws
     * NullPointerException on a missing value.
     */
    public Double getAmountToCollect() {
       
        return amountToCollect;
    }

    public Double getBookingAmount() {
      
        return bookingAmount;
    }

    public Double getDamageCharges() {
       
        return damageCharges;
    }

    public Double getDeliveryWaitPenalty() {
      
        return deliveryWaitPenalty;
    }

    public Double getDeliveryWaitPenaltyTime() {
      
        return deliveryWaitPenaltyTime;
    }

    public Double getExtensionCharges() {
      
        return extensionCharges;
    }

    public Double getExtensionChargesCount() {
      
        return extensionChargesCount;
    }

    public Double getExtraCharges() {
      
        return extraCharges;
    }

    public Double getExtraDistancePenalty() {
       
        return extraDistancePenalty;
    }

    public Double getExtraDistancePenaltyCount() {
       
        return extraDistancePenaltyCount;
    }

    public Double getExtraDistanceTravelled() {
      
        return extraDistanceTravelled;
    }

    public Double getExtraFuelCharges() {
       
        return extraFuelCharges;
    }

    public Double getExtraFuelPenalty() {
      
        return extraFuelPenalty;
    }

    public Double getExtraFuelPenaltyCount() {
       
        return extraFuelPenaltyCount;
    }

    public Double getGeoFencePenalty() {
      
        return geoFencePenalty;
    }

    public Double getGeoFencePenaltyCount() {
      
        return geoFencePenaltyCount;
    }

    public Double getHelmet1Penalty() {
       
        return helmet1Penalty;
    }

    public Double getHelmet1PenaltyCount() {
       
        return helmet1PenaltyCount;
    }

    public Double getHelmet2Penalty() {
      
        return helmet2Penalty;
    }

    public Double getHelmet2PenaltyCount() {
       
        return helmet2PenaltyCount;
    }

    public Double getHelmetPenalty() {
       
        return helmetPenalty;
    }

    public Double getKeyPenalty() {
      
        return keyPenalty;
    }

    public Double getKeyPenaltyCount() {
       
        return keyPenaltyCount;
    }

    public Double getLateHourPenalty() {
       
        return lateHourPenalty;
    }

    public Double getLateHourPenaltyTime() {
       
        return lateHourPenaltyTime;
    }

    public Double getLatePenalty() {
        
        return latePenalty;
    }

    public Double getOverSpeedingPenalty() {
       
        return overSpeedingPenalty;
    }

    public Double getOverSpeedingPenaltyCount() {
       
        return overSpeedingPenaltyCount;
    }

    public Double getPickUpWaitPenalty() {
       
        return pickUpWaitPenalty;
    }

    public Double getPickUpWaitPenaltyTime() {
       
        return pickUpWaitPenaltyTime;
    }

    /**
     * Returns the stored value, not a sum computed from the charge fields.
     */
    public Double getTotalCharges() {
       
        return totalCharges;
    }

    public Double getTotalDistanceTravelled() {
      
        return totalDistanceTravelled;
    }

    public Double getTotalPenalty() {
     
        return totalPenalty;
    }

    public Double getTrafficViolations() {
       
        return trafficViolations;
    }

    public Double getTrafficViolationsCount() {
       
        return trafficViolationsCount;
    }
}
