/*
 * Acts as an in-memory holding area for the current session's booking state: the auth token, the
 * fetched booking list, the selected booking and payment log, date-range calendars, and readings
 * entered at return. Every data field is static. Values set through the singleton's instance
 * setters and through the static setters therefore land in the same place and are visible to any
 * caller in the process. getInstance lazily creates one shared object, but that object holds no
 * data of its own.
 */
package com.cylatec.onnpartner.Model;

import java.util.Calendar;
import java.util.List;

public class BookingReq {

    public static List<PaymentTransactionLogData> bookingpaymentTransactionLogDatas;
    private static volatile BookingReq bookingReq = null;
    public static String authToken = null;
    public static List<AssignedBookingsModel> bookingData = null;
    public static AssignedBookingsModel SelectedBooking;
    public static PaymentTransactionLogData SelectedPaymentTransactionLogData;
    public static Calendar ToDateCalendar;
    public static Calendar FromDateCalendar;

    public static Double EndMeterReading;
    public static Double fuelReadingAfter;
    public static Double meterReadingAfter;
    public static Double allExtensionCharges;

    /**
     * Synchronized so that two threads calling it for the first time together cannot each build a
     * separate object; every later call returns the same one.
     */
    public static synchronized  BookingReq getInstance(){
        if (bookingReq == null){
            bookingReq = new BookingReq();
        }
        return bookingReq;
    }

    private BookingReq(){
    }

    /**
     * Although this is called on an instance, it writes the static field, so the token set here is
     * what the static getAuthToken returns to every caller.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public static String getAuthToken() {
        return authToken;
    }

    public static void setMeterReadingAfter(Double meterReadingAfter) {
        BookingReq.meterReadingAfter = meterReadingAfter;
    }

    public static void setFuelReadingAfter(Double fuelReadingAfter) {
        BookingReq.fuelReadingAfter = fuelReadingAfter;
    }

    public static Double getMeterReadingAfter() {
        return meterReadingAfter;
    }

    public static Double getFuelReadingAfter() {
        return fuelReadingAfter;
    }

    public static Double getEndMeterReading() {
        return EndMeterReading;
    }

    public static void setEndMeterReading(Double endMeterReading) {
        EndMeterReading = endMeterReading;
    }

    public static void setAllExtensionCharges(Double allExtensionCharges) {
        BookingReq.allExtensionCharges = allExtensionCharges;
    }

    public static Double getAllExtensionCharges() {
        return allExtensionCharges;
    }

    public void setBookingData(List<AssignedBookingsModel> bookingData) {
        this.bookingData = bookingData;
    }

    public static List<AssignedBookingsModel> getBookingData() {
        return bookingData;
    }

    public void setSelectedBooking(AssignedBookingsModel booking) {
        this.SelectedBooking = booking;
    }

    public static AssignedBookingsModel getSelectedBooking() {
        return SelectedBooking;
    }

    /**
     * Replaces only the singleton object. Because every data field is static, the token, bookings,
     * selections and readings keep their values after this call.
     */
    public static void reset() {
        bookingReq = new BookingReq();
    }

    /**
     * Returns null until getInstance, reset or setBookingReq has run, because the field starts as
     * null.
     */
    public static BookingReq getBookingReq() {
        return bookingReq;
    }

    public static void setBookingReq(BookingReq bookingReq) {
        BookingReq.bookingReq = bookingReq;
    }

    public static void setSelectedPaymentTransactionLogData(PaymentTransactionLogData selectedPaymentTransactionLogData) {
        BookingReq.SelectedPaymentTransactionLogData = selectedPaymentTransactionLogData;
    }

    public static PaymentTransactionLogData getSelectedPaymentTransactionLogData() {
        return SelectedPaymentTransactionLogData;
    }

    public static void setBookingpaymentTransactionLogDatas(List<PaymentTransactionLogData> bookingpaymentTransactionLogDatas) {
        BookingReq.bookingpaymentTransactionLogDatas = bookingpaymentTransactionLogDatas;
    }

    public static List<PaymentTransactionLogData> getBookingpaymentTransactionLogDatas() {
        return bookingpaymentTransactionLogDatas;
    }

    public static void setToDateCalendar(Calendar toDateCalendar) {
        ToDateCalendar = toDateCalendar;
    }

    public static Calendar getToDateCalendar() {
        return ToDateCalendar;
    }

    public static void setFromDateCalendar(Calendar fromDateCalendar) {
        FromDateCalendar = fromDateCalendar;
    }

    public static Calendar getFromDateCalendar() {
        return FromDateCalendar;
    }
}
