/*
 * Gson target for a booking's payment summary: five amounts, a list of payment log entries and a
 * list of payables. It keeps the server's values as given. No method adds, subtracts or compares
 * them, so, for example, amountToBeCollected is not checked against totalAmount minus amountPaid.
 */
package com.cylatec.onnpartner.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentCharges {

    /**
     * All amounts are Double wrappers: any amount missing from the JSON is null, so unboxing it
     * directly throws NullPointerException.
     */
    @SerializedName("amountPaid")
    @Expose
    private Double amountPaid;

    @SerializedName("amountToBeCollected")
    @Expose
    private Double amountToBeCollected;

    @SerializedName("insuranceAmount")
    @Expose
    private Double insuranceAmount;

    @SerializedName("securityDeposit")
    @Expose
    private Double securityDeposit;

    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    /**
     * The Java name and the JSON key differ here (paymentLog) and on payablesList (payables); the
     * annotation value is what must match the server.
     */
    @SerializedName("paymentLog")
    @Expose
    private List<PaymentTransactionLogData> paymentTransactionLogDataArrayList;

    /**
     * The only public field in this class; the others are private and can be reached only through
     * the accessors.
     */
    @SerializedName("payables")
    @Expose
    public List<PayablesList> payablesList;

    public Double getAmountPaid() {
        return amountPaid;
    }

    public Double getAmountToBeCollected() {
        return amountToBeCollected;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public List<PayablesList> getPayablesList() {
        return payablesList;
    }

    public List<PaymentTransactionLogData> getPaymentTransactionLogDataArrayList() {
        return paymentTransactionLogDataArrayList;
    }

    public Double getSecurityDeposit() {
        return securityDeposit;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setAmountPaid(Double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAmountToBeCollected(Double amountToBeCollected) {
        this.amountToBeCollected = amountToBeCollected;
    }

    public void setInsuranceAmount(Double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public void setPayablesList(List<PayablesList> payablesList) {
        this.payablesList = payablesList;
    }

    public void setPaymentTransactionLogDataArrayList(List<PaymentTransactionLogData> paymentTransactionLogDataArrayList) {
        this.paymentTransactionLogDataArrayList = paymentTransactionLogDataArrayList;
    }

    public void setSecurityDeposit(Double securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
