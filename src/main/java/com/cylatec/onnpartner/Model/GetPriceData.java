/*
 * Holds the price breakdown for one bike booking, which Gson decodes from the "data" object of
 * GetPriceResponse. Each field is bound to a JSON key through @SerializedName, so a Java field can
 * be renamed only if its annotation string still matches the server's key. No arithmetic happens
 * here. The total, discountedTariff and every other amount are stored as received, and the getters
 * return them unchanged.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPriceData
{
    /**
     * The numeric fields are primitive doubles, so a key missing from the JSON leaves the value at
     * 0.0 rather than null. Callers therefore cannot tell an absent amount from a real zero.
     */
    @SerializedName("allowedDistance")
    @Expose
    private double allowedDistance;
    @SerializedName("autoDiscount")
    @Expose
    private double autoDiscount;
    @SerializedName("baseTariff")
    @Expose
    private double baseTariff;
    @SerializedName("bikeId")
    @Expose
    private String bikeId;
    @SerializedName("deliveryCharge")
    @Expose
    private double deliveryCharge;
    /**
     * If this key is absent from the JSON, the flag reads as false. Its getter uses the is-
     * prefix, so it is called isDiscountApplied, not getDiscountApplied.
     */
    @SerializedName("discountApplied")
    @Expose
    private boolean discountApplied;
    @SerializedName("discountedTariff")
    @Expose
    private double discountedTariff;
    @SerializedName("excessDistancePrice")
    @Expose
    private double excessDistancePrice;
    @SerializedName("hourlyPrice")
    @Expose
    private double hourlyPrice;
    /**
     * Unlike the other amounts, this is a boxed Double, so it stays null when the key is absent or
     * null. getInsuranceAmount can therefore return null, and unboxing that result into a double
     * throws NullPointerException.
     */
    @SerializedName("insuranceAmount")
    @Expose
    private Double insuranceAmount;
    @SerializedName("lateReturnPenalty")
    @Expose
    private double lateReturnPenalty;
    @SerializedName("maxSpeedLimit")
    @Expose
    private double maxSpeedLimit;
    /**
     * The JSON key is spelled minimumTarrif. A rename of this field must keep the annotation
     * string exactly as it is, or the value will no longer be read.
     */
    @SerializedName("minimumTarrif")
    @Expose
    private double minimumTarrif;
    @SerializedName("promoCodeDiscount")
    @Expose
    private double promoCodeDiscount;
    @SerializedName("securityDeposit")
    @Expose
    private double securityDeposit;
    /**
     * The value is kept exactly as the server sent it. Nothing here checks that it equals the sum
     * of the other amounts.
     */
    @SerializedName("total")
    @Expose
    private double total;

    public double getAllowedDistance()
    {
        return allowedDistance;
    }

    public double getAutoDiscount()
    {
        return autoDiscount;
    }

    public double getBaseTariff()
    {
        return baseTariff;
    }

    public String getBikeId()
    {
        return bikeId;
    }

    public double getDeliveryCharge()
    {
        return deliveryCharge;
    }

    public double getDiscountedTariff()
    {
        return discountedTariff;
    }

    public double getExcessDistancePrice()
    {
        return excessDistancePrice;
    }

    public double getHourlyPrice()
    {
        return hourlyPrice;
    }

    public Double getInsuranceAmount()
    {
        return insuranceAmount;
    }

    public double getLateReturnPenalty()
    {
        return lateReturnPenalty;
    }

    public double getMaxSpeedLimit()
    {
        return maxSpeedLimit;
    }

    public double getMinimumTarrif()
    {
        return minimumTarrif;
    }

    public double getPromoCodeDiscount()
    {
        return promoCodeDiscount;
    }

    public double getSecurityDeposit()
    {
        return securityDeposit;
    }

    public double getTotal()
    {
        return total;
    }

    public boolean isDiscountApplied()
    {
        return discountApplied;
    }

    public void setAllowedDistance(double allowedDistance)
    {
        this.allowedDistance = allowedDistance;
    }

    public void setAutoDiscount(double autoDiscount)
    {
        this.autoDiscount = autoDiscount;
    }

    public void setBaseTariff(double baseTariff)
    {
        this.baseTariff = baseTariff;
    }

    public void setBikeId(String bikeId)
    {
        this.bikeId = bikeId;
    }

    public void setDeliveryCharge(double deliveryCharge)
    {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDiscountApplied(boolean discountApplied)
    {
        this.discountApplied = discountApplied;
    }

    public void setDiscountedTariff(double discountedTariff)
    {
        this.discountedTariff = discountedTariff;
    }

    public void setExcessDistancePrice(double excessDistancePrice)
    {
        this.excessDistancePrice = excessDistancePrice;
    }

    public void setHourlyPrice(double hourlyPrice)
    {
        this.hourlyPrice = hourlyPrice;
    }

    public void setInsuranceAmount(Double insuranceAmount)
    {
        this.insuranceAmount = insuranceAmount;
    }

    public void setLateReturnPenalty(double lateReturnPenalty)
    {
        this.lateReturnPenalty = lateReturnPenalty;
    }

    public void setMaxSpeedLimit(double maxSpeedLimit)
    {
        this.maxSpeedLimit = maxSpeedLimit;
    }

    public void setMinimumTarrif(double minimumTarrif)
    {
        this.minimumTarrif = minimumTarrif;
    }

    public void setPromoCodeDiscount(double promoCodeDiscount)
    {
        this.promoCodeDiscount = promoCodeDiscount;
    }

    public void setSecurityDeposit(double securityDeposit)
    {
        this.securityDeposit = securityDeposit;
    }

    public void setTotal(double total)
    {
        this.total = total;
    }
}
