/*
 * Holds penalty and charge figures that Gson converts to and from JSON under the keys given in
 * each @SerializedName. Apart from totalPenalty, damageCharges and extraCharges, every amount has
 * a companion field ending in Count or Time. All fields are boxed Double except damageCharges and
 * extraCharges, which are primitive floats. The Double amount fields, plus extensionChargesCount,
 * get both a double and a Double setter and a getter that unboxes to double. The other Count and
 * Time fields keep Double throughout, so only those can be read back as null.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePenaltyCharges {

    @SerializedName("damageCharges")
    private float damageCharges;
    /**
     * Boxed, so it is null until a setter or the JSON supplies it; getDeliveryWaitPenalty unboxes
     * it and so needs it to be non-null.
     */
    @Expose
    @SerializedName("deliveryWaitPenalty")
    private Double deliveryWaitPenalty;
    @Expose
    @SerializedName("deliveryWaitPenaltyTime")
    private Double deliveryWaitPenaltyTime;
    @Expose
    @SerializedName("extensionCharges")
    private Double extensionCharges;
    /**
     * Unlike the other Count fields, this one has a double setter overload and a getter returning
     * primitive double.
     */
    @Expose
    @SerializedName("extensionChargesCount")
    private Double extensionChargesCount;
    @SerializedName("extraCharges")
    private float extraCharges;
    @Expose
    @SerializedName("extraDistancePenalty")
    private Double extraDistancePenalty;
    @Expose
    @SerializedName("extraDistancePenaltyCount")
    private Double extraDistancePenaltyCount;
    @Expose
    @SerializedName("extraFuelPenalty")
    private Double extraFuelPenalty;
    @Expose
    @SerializedName("extraFuelPenaltyCount")
    private Double extraFuelPenaltyCount;
    @Expose
    @SerializedName("geoFencePenalty")
    private Double geoFencePenalty;
    @Expose
    @SerializedName("geoFencePenaltyCount")
    private Double geoFencePenaltyCount;
    @Expose
    @SerializedName("helmet1Penalty")
    private Double helmet1Penalty;
    @Expose
    @SerializedName("helmet1PenaltyCount")
    private Double helmet1PenaltyCount;
    @Expose
    @SerializedName("helmet2Penalty")
    private Double helmet2Penalty;
    @Expose
    @SerializedName("helmet2PenaltyCount")
    private Double helmet2PenaltyCount;
    @Expose
    @SerializedName("keyPenalty")
    private Double keyPenalty;
    @Expose
    @SerializedName("keyPenaltyCount")
    private Double keyPenaltyCount;
    @Expose
    @SerializedName("lateHourPenalty")
    private Double lateHourPenalty;
    @Expose
    @SerializedName("lateHourPenaltyTime")
    private Double lateHourPenaltyTime;
    @Expose
    @SerializedName("overSpeedingPenalty")
    private Double overSpeedingPenalty;
    @Expose
    @SerializedName("overSpeedingPenaltyCount")
    private Double overSpeedingPenaltyCount;
    @Expose
    @SerializedName("pickUpWaitPenalty")
    private Double pickUpWaitPenalty;
    @Expose
    @SerializedName("pickUpWaitPenaltyTime")
    private Double pickUpWaitPenaltyTime;
    /**
     * Kept exactly as received or set; nothing in this class sums the individual penalties into
     * it.
     */
    @Expose
    @SerializedName("totalPenalty")
    private Double totalPenalty;
    @Expose
    @SerializedName("trafficViolations")
    private Double trafficViolations;
    @Expose
    @SerializedName("trafficViolationsCount")
    private Double trafficViolationsCount;

    /**
     * No args constructor for use in serialization
     * 
     */
    public UpdatePenaltyCharges() {
    }

    /**
     * Primitive overload, picked for primitive arguments such as 2.5 or 3; the value is autoboxed,
     * so this overload cannot store null.
     */
    public void setDeliveryWaitPenalty(double deliveryWaitPenalty) {
        this.deliveryWaitPenalty = deliveryWaitPenalty;
    }

    public void setExtensionCharges(double extensionCharges) {
        this.extensionCharges = extensionCharges;
    }

    public void setExtensionChargesCount(double extensionChargesCount) {
        this.extensionChargesCount = extensionChargesCount;
    }

    public void setExtraDistancePenalty(double extraDistancePenalty) {
        this.extraDistancePenalty = extraDistancePenalty;
    }

    public void setExtraFuelPenalty(double extraFuelPenalty) {
        this.extraFuelPenalty = extraFuelPenalty;
    }

    public void setGeoFencePenalty(double geoFencePenalty) {
        this.geoFencePenalty = geoFencePenalty;
    }

    public void setHelmet1Penalty(double helmet1Penalty) {
        this.helmet1Penalty = helmet1Penalty;
    }

    public void setHelmet2Penalty(double helmet2Penalty) {
        this.helmet2Penalty = helmet2Penalty;
    }

    public void setKeyPenalty(double keyPenalty) {
        this.keyPenalty = keyPenalty;
    }

    public void setLateHourPenalty(double lateHourPenalty) {
        this.lateHourPenalty = lateHourPenalty;
    }

    public void setOverSpeedingPenalty(double overSpeedingPenalty) {
        this.overSpeedingPenalty = overSpeedingPenalty;
    }

    public void setPickUpWaitPenalty(double pickUpWaitPenalty) {
        this.pickUpWaitPenalty = pickUpWaitPenalty;
    }

    /**
     * Because it takes a primitive, this overload always leaves totalPenalty non-null, so a later
     * getTotalPenalty cannot throw on it.
     */
    public void setTotalPenalty(double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    public void setTrafficViolations(double trafficViolations) {
        this.trafficViolations = trafficViolations;
    }



    /**
     * Boxed overload, picked for Double arguments and for a literal null, which the primitive
     * overload cannot take; a null here makes getDeliveryWaitPenalty throw NullPointerException.
     */
    public void setDeliveryWaitPenalty(Double deliveryWaitPenalty) {
        this.deliveryWaitPenalty = deliveryWaitPenalty;
    }

    public void setExtensionCharges(Double extensionCharges) {
        this.extensionCharges = extensionCharges;
    }

    public void setExtensionChargesCount(Double extensionChargesCount) {
        this.extensionChargesCount = extensionChargesCount;
    }

    public void setExtraDistancePenalty(Double extraDistancePenalty) {
        this.extraDistancePenalty = extraDistancePenalty;
    }

    public void setExtraFuelPenalty(Double extraFuelPenalty) {
        this.extraFuelPenalty = extraFuelPenalty;
    }

    public void setGeoFencePenalty(Double geoFencePenalty) {
        this.geoFencePenalty = geoFencePenalty;
    }

    public void setHelmet1Penalty(Double helmet1Penalty) {
        this.helmet1Penalty = helmet1Penalty;
    }

    public void setHelmet2Penalty(Double helmet2Penalty) {
        this.helmet2Penalty = helmet2Penalty;
    }

    public void setKeyPenalty(Double keyPenalty) {
        this.keyPenalty = keyPenalty;
    }

    public void setLateHourPenalty(Double lateHourPenalty) {
        this.lateHourPenalty = lateHourPenalty;
    }

    public void setOverSpeedingPenalty(Double overSpeedingPenalty) {
        this.overSpeedingPenalty = overSpeedingPenalty;
    }

    public void setPickUpWaitPenalty(Double pickUpWaitPenalty) {
        this.pickUpWaitPenalty = pickUpWaitPenalty;
    }

    /**
     * Passing null clears totalPenalty, after which getTotalPenalty throws NullPointerException on
     * unboxing.
     */
    public void setTotalPenalty(Double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    public void setTrafficViolations(Double trafficViolations) {
        this.trafficViolations = trafficViolations;
    }

    /**
     * Returns 0 if the value was never set or deserialized, since the field is a primitive float.
     */
    public float getDamageCharges() {
        return damageCharges;
    }

    /**
     * Unboxes the Double field, so it throws NullPointerException when the JSON had no
     * deliveryWaitPenalty and no setter has run. The same holds for each getter here that returns
     * primitive double.
     */
    public double getDeliveryWaitPenalty() {
        return deliveryWaitPenalty;
    }

    /**
     * Returns the boxed value, so a missing time comes back as null rather than throwing.
     */
    public Double getDeliveryWaitPenaltyTime() {
        return deliveryWaitPenaltyTime;
    }

    public double getExtensionCharges() {
        return extensionCharges;
    }

    /**
     * Unboxes like the amount getters, so a missing extensionChargesCount throws
     * NullPointerException instead of yielding null.
     */
    public double getExtensionChargesCount() {
        return extensionChargesCount;
    }

    /**
     * Like getDamageCharges, this yields 0 rather than null when the value is absent.
     */
    public float getExtraCharges() {
        return extraCharges;
    }

    public double getExtraDistancePenalty() {
        return extraDistancePenalty;
    }

    public Double getExtraDistancePenaltyCount() {
        return extraDistancePenaltyCount;
    }

    public double getExtraFuelPenalty() {
        return extraFuelPenalty;
    }

    public Double getExtraFuelPenaltyCount() {
        return extraFuelPenaltyCount;
    }

    public double getGeoFencePenalty() {
        return geoFencePenalty;
    }

    public Double getGeoFencePenaltyCount() {
        return geoFencePenaltyCount;
    }

    public double getHelmet1Penalty() {
        return helmet1Penalty;
    }

    public Double getHelmet1PenaltyCount() {
        return helmet1PenaltyCount;
    }

    public double getHelmet2Penalty() {
        return helmet2Penalty;
    }

    public Double getHelmet2PenaltyCount() {
        return helmet2PenaltyCount;
    }

    public double getKeyPenalty() {
        return keyPenalty;
    }

    /**
     * For example, JSON with "keyPenalty": 50 and no keyPenaltyCount gives getKeyPenalty 50.0 and
     * this getter null.
     */
    public Double getKeyPenaltyCount() {
        return keyPenaltyCount;
    }

    public double getLateHourPenalty() {
        return lateHourPenalty;
    }

    public Double getLateHourPenaltyTime() {
        return lateHourPenaltyTime;
    }

    public double getOverSpeedingPenalty() {
        return overSpeedingPenalty;
    }

    public Double getOverSpeedingPenaltyCount() {
        return overSpeedingPenaltyCount;
    }

    public double getPickUpWaitPenalty() {
        return pickUpWaitPenalty;
    }

    public Double getPickUpWaitPenaltyTime() {
        return pickUpWaitPenaltyTime;
    }

    /**
     * Throws NullPointerException if totalPenalty is null, for instance when the JSON omitted it.
     */
    public double getTotalPenalty() {
        return totalPenalty;
    }

    public double getTrafficViolations() {
        return trafficViolations;
    }

    /**
     * Returns null when the JSON omitted trafficViolationsCount, since no unboxing happens.
     */
    public Double getTrafficViolationsCount() {
        return trafficViolationsCount;
    }

    /**
     * Stores the float as given; there is no Double variant, so this field cannot be null.
     */
    public void setDamageCharges(float damageCharges) {
        this.damageCharges = damageCharges;
    }

    /**
     * The Count and Time fields set here have only this boxed setter form. A primitive such as 1.5
     * still compiles through autoboxing, and null is accepted.
     */
    public void setDeliveryWaitPenaltyTime(Double deliveryWaitPenaltyTime) {
        this.deliveryWaitPenaltyTime = deliveryWaitPenaltyTime;
    }

    public void setExtraCharges(float extraCharges) {
        this.extraCharges = extraCharges;
    }

    /**
     * The Count fields are Double, so a fractional count such as 2.5 is stored as sent.
     */
    public void setExtraDistancePenaltyCount(Double extraDistancePenaltyCount) {
        this.extraDistancePenaltyCount = extraDistancePenaltyCount;
    }

    public void setExtraFuelPenaltyCount(Double extraFuelPenaltyCount) {
        this.extraFuelPenaltyCount = extraFuelPenaltyCount;
    }

    public void setGeoFencePenaltyCount(Double geoFencePenaltyCount) {
        this.geoFencePenaltyCount = geoFencePenaltyCount;
    }

    public void setHelmet1PenaltyCount(Double helmet1PenaltyCount) {
        this.helmet1PenaltyCount = helmet1PenaltyCount;
    }

    public void setHelmet2PenaltyCount(Double helmet2PenaltyCount) {
        this.helmet2PenaltyCount = helmet2PenaltyCount;
    }

    public void setKeyPenaltyCount(Double keyPenaltyCount) {
        this.keyPenaltyCount = keyPenaltyCount;
    }

    public void setLateHourPenaltyTime(Double lateHourPenaltyTime) {
        this.lateHourPenaltyTime = lateHourPenaltyTime;
    }

    public void setOverSpeedingPenaltyCount(Double overSpeedingPenaltyCount) {
        this.overSpeedingPenaltyCount = overSpeedingPenaltyCount;
    }

    public void setPickUpWaitPenaltyTime(Double pickUpWaitPenaltyTime) {
        this.pickUpWaitPenaltyTime = pickUpWaitPenaltyTime;
    }

    /**
     * Accepts null, which getTrafficViolationsCount then returns unchanged.
     */
    public void setTrafficViolationsCount(Double trafficViolationsCount) {
        this.trafficViolationsCount = trafficViolationsCount;
    }
}
