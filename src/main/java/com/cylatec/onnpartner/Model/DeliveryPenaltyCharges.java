/*
 * Holds a delivery's charge and penalty breakdown as Gson maps it from JSON. Each field binds to
 * the key in its @SerializedName, and the getters and setters read and replace fields with no
 * checks or arithmetic. Amounts, times and counts are boxed Double, so a key missing from the JSON
 * leaves null, and unboxing that null throws NullPointerException. Two amounts are String rather
 * than number, and three fields hold nested models: two lists and a PenaltyCharges object. Totals
 * arrive ready-made; nothing here sums the individual penalties, so nothing keeps them in step
 * with the totals.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * There is no serialVersionUID, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized instances unreadable. Writing an instance throws
 * NotSerializableException unless the non-null list elements and the PenaltyCharges value are
 * serializable too.
 */
public class DeliveryPenaltyCharges implements Serializable {

    /**
     * amountToBeCollected and amountToCollect come from two different JSON keys and are stored
     * separately. Nothing copies one into the other, so a response carrying only one leaves the
     * other null.
     */
    @SerializedName("amountToBeCollected")
    @Expose
    private Double amountToBeCollected;
    @SerializedName("amountToCollect")
    @Expose
    private Double amountToCollect;
    @SerializedName("bookingAmount")
    @Expose
    private Double bookingAmount;
    @SerializedName("damageCharges")
    private Double damageCharges;
    /**
     * settledAmount is a public String, not a Double, so callers must parse it before any
     * arithmetic. Gson also accepts a JSON number here and stores its text, so 250 arrives as
     * "250".
     */
    @SerializedName("settledAmount")
    @Expose
    public String settledAmount;
    /**
     * totalAmount has the same String form and public access. It comes from its own key, separate
     * from totalCharges, totalPenalties and totalPenalty, and none of these is derived from
     * another here.
     */
    @SerializedName("totalAmount")
    @Expose
    public String totalAmount;

    /**
     * Wait penalties come as an amount plus a time: deliveryWaitPenalty with
     * deliveryWaitPenaltyTime here, and pickUpWaitPenalty with pickUpWaitPenaltyTime further down.
     * Each value is read from its own key, so either half of a pair can be null on its own.
     */
    @SerializedName("deliveryWaitPenalty")
    @Expose
    private Double deliveryWaitPenalty;

    @SerializedName("deliveryWaitPenaltyTime")
    @Expose
    private Double deliveryWaitPenaltyTime;

    @SerializedName("extensionCharges")
    @Expose
    private Double extensionCharges;

    /**
     * Count fields such as this one are Double too, so a JSON integer 3 arrives as 3.0 and needs
     * intValue() before use as a whole number.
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

    /**
     * extraFuelCharges and extraFuelPenalty are distinct keys, and only the penalty has a matching
     * count field.
     */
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
     * helmet1Penalty and helmet2Penalty each have a count, while helmetPenalty has its own key and
     * no count. The three are independent, and nothing adds the numbered ones into helmetPenalty.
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
    /**
     * lateHourPenalty pairs with lateHourPenaltyTime, whereas latePenalty below is a separate key
     * with no time or count beside it.
     */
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
    /**
     * The payables and payments arrays deserialize into lists of PayablesList and PaymentsList
     * elements. A missing key leaves the field null rather than an empty list, so check before
     * iterating.
     */
    @SerializedName("payables")
    @Expose
    public List<PayablesList> payablesList;

    @SerializedName("payments")
    @Expose
    public List<PaymentsList> paymentsList;

    /**
     * penaltyCharges is a nested object read from its own JSON object; it is not built from the
     * flat penalty fields of this class.
     */
    @SerializedName("penaltyCharges")
    @Expose
    private PenaltyCharges penaltyCharges;
    @SerializedName("pickUpWaitPenalty")
    @Expose
    private Double pickUpWaitPenalty;
    @SerializedName("pickUpWaitPenaltyTime")
    @Expose
    private Double pickUpWaitPenaltyTime;
    @SerializedName("refundAmount")
    @Expose
    private Double refundAmount;
    @SerializedName("securityDeposit")
    @Expose
    private Double securityDeposit;
    @SerializedName("totalCharges")
    @Expose
    private Double totalCharges;
    @SerializedName("totalDistanceTravelled")
    @Expose
    private Double totalDistanceTravelled;
    /**
     * totalPenalties and totalPenalty are two keys held side by side. A response may fill either
     * one, and nothing keeps them equal.
     */
    @SerializedName("totalPenalties")
    @Expose
    private Double totalPenalties;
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
     * Each getter returns the stored reference as is, so a Double can be null. For example, double
     * d = getAmountToBeCollected(); throws when the key was absent.
     */
    public Double getAmountToBeCollected() {
        return amountToBeCollected;
    }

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

    /**
     * Returns the list held by this object, not a copy, so adding or removing elements through it
     * changes this object's payables.
     */
    public List<PayablesList> getPayablesList() {
        return payablesList;
    }

    public List<PaymentsList> getPaymentsList() {
        return paymentsList;
    }

    public PenaltyCharges getPenaltyCharges() {
        return penaltyCharges;
    }

    public Double getPickUpWaitPenalty() {
        return pickUpWaitPenalty;
    }

    public Double getPickUpWaitPenaltyTime() {
        return pickUpWaitPenaltyTime;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    /**
     * Returns the raw text. Double.parseDouble on it throws NumberFormatException for non-numeric
     * text and NullPointerException for null.
     */
    public String getSettledAmount() {
        return settledAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public Double getTotalCharges() {
        return totalCharges;
    }

    public Double getTotalDistanceTravelled() {
        return totalDistanceTravelled;
    }

    public Double getTotalPenalties() {
        return totalPenalties;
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

    /**
     * Setters store their argument without validation, so null and negative values are kept
     * exactly as given.
     */
    public void setAmountToBeCollected(Double amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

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

    /**
     * Stores the caller's list itself, so later changes to that list show up in getPayablesList.
     */
    public void setPayablesList(List<PayablesList> payablesList) {
        this.payablesList = payablesList;
    }

    public void setPaymentsList(List<PaymentsList> paymentsList) {
        this.paymentsList = paymentsList;
    }

    public void setPenaltyCharges(PenaltyCharges penaltyCharges) {
        this.penaltyCharges = penaltyCharges;
    }

    public void setPickUpWaitPenalty(Double pickUpWaitPenalty) {
        this.pickUpWaitPenalty = pickUpWaitPenalty;
    }

    public void setPickUpWaitPenaltyTime(Double pickUpWaitPenaltyTime) {
        this.pickUpWaitPenaltyTime = pickUpWaitPenaltyTime;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    /**
     * Takes the amount as text, so a caller holding a number must convert it first; for example,
     * String.valueOf(120.5) gives "120.5".
     */
    public void setSettledAmount(String settledAmount) {
        this.settledAmount = settledAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCharges(Double totalCharges) {
        this.totalCharges = totalCharges;
    }

    public void setTotalDistanceTravelled(Double totalDistanceTravelled) {
        this.totalDistanceTravelled = totalDistanceTravelled;
    }

    public void setTotalPenalties(Double totalPenalties) {
        this.totalPenalties = totalPenalties;
    }

    public void setTotalPenalty(Double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    public void setTrafficViolations(Double trafficViolations) {
        this.trafficViolations = trafficViolations;
    }

    /**
     * Like the other count setters it takes a Double, and a bare int such as 2 won't compile here;
     * pass 2.0 or Double.valueOf(2).
     */
    public void setTrafficViolationsCount(Double trafficViolationsCount) {
        this.trafficViolationsCount = trafficViolationsCount;
    }

}
