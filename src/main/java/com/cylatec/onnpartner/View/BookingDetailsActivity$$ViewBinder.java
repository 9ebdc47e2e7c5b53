/*
 * Wires each view field of a BookingDetailsActivity to a view in its layout and later releases
 * those references. bind looks up each view by its resource id through the Finder, casts it to the
 * field's declared type and assigns it. unbind sets the same fields back to null. The two methods
 * list the same fields, so a view added to the activity needs a line in both. bind must run after
 * the layout is set, because every lookup expects the view to exist already.
 */
package com.cylatec.onnpartner.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * Typed on T extends BookingDetailsActivity, so the same binder accepts the activity itself or any
 * subclass of it.
 */
public class BookingDetailsActivity$$ViewBinder<T extends BookingDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in; for an activity it is the activity itself.
   * findRequiredView throws an exception naming the field when the id is absent from the layout.
   * castView throws likewise when the view is not of the field's type. A layout change therefore
   * fails at bind time instead of showing up later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      // Each statement passes the id and the quoted field description twice, once for the lookup
      // and once for the cast; the description only feeds the error message.
      target.txt_delivery_address = finder.castView(finder.findRequiredView(source, R.id.txt_delivery_address, "field 'txt_delivery_address'"), R.id.txt_delivery_address, "field 'txt_delivery_address'");
      // The field name need not match the id: spinner_booking_source comes from booking_source.
      // The same holds for txt_bike_Regnumber, txt_security_depo, first_name, mobileNumber,
      // mToolbar and insuranceCheckBox further down.
      target.spinner_booking_source = finder.castView(finder.findRequiredView(source, R.id.booking_source, "field 'spinner_booking_source'"), R.id.booking_source, "field 'spinner_booking_source'");
      target.txt_bike_model = finder.castView(finder.findRequiredView(source, R.id.txt_bike_model, "field 'txt_bike_model'"), R.id.txt_bike_model, "field 'txt_bike_model'");
      target.txt_total_amount = finder.castView(finder.findRequiredView(source, R.id.txt_total_amount, "field 'txt_total_amount'"), R.id.txt_total_amount, "field 'txt_total_amount'");
      target.txt_time_period = finder.castView(finder.findRequiredView(source, R.id.txt_time_period, "field 'txt_time_period'"), R.id.txt_time_period, "field 'txt_time_period'");
      target.txt_start_trip_date = finder.castView(finder.findRequiredView(source, R.id.txt_start_trip_date, "field 'txt_start_trip_date'"), R.id.txt_start_trip_date, "field 'txt_start_trip_date'");
      // Bound to the id txt_bike_number although the field is named txt_bike_Regnumber.
      target.txt_bike_Regnumber = finder.castView(finder.findRequiredView(source, R.id.txt_bike_number, "field 'txt_bike_Regnumber'"), R.id.txt_bike_number, "field 'txt_bike_Regnumber'");
      target.txt_start_trip_day_of_week = finder.castView(finder.findRequiredView(source, R.id.txt_start_trip_day_of_week, "field 'txt_start_trip_day_of_week'"), R.id.txt_start_trip_day_of_week, "field 'txt_start_trip_day_of_week'");
      target.txt_start_trip_time = finder.castView(finder.findRequiredView(source, R.id.txt_start_trip_time, "field 'txt_start_trip_time'"), R.id.txt_start_trip_time, "field 'txt_start_trip_time'");
      target.txt_start_trip_month = finder.castView(finder.findRequiredView(source, R.id.txt_start_trip_month, "field 'txt_start_trip_month'"), R.id.txt_start_trip_month, "field 'txt_start_trip_month'");
      target.txt_end_trip_date = finder.castView(finder.findRequiredView(source, R.id.txt_end_trip_date, "field 'txt_end_trip_date'"), R.id.txt_end_trip_date, "field 'txt_end_trip_date'");
      target.txt_end_trip_day_of_week = finder.castView(finder.findRequiredView(source, R.id.txt_end_trip_day_of_week, "field 'txt_end_trip_day_of_week'"), R.id.txt_end_trip_day_of_week, "field 'txt_end_trip_day_of_week'");
      target.txt_end_trip_time = finder.castView(finder.findRequiredView(source, R.id.txt_end_trip_time, "field 'txt_end_trip_time'"), R.id.txt_end_trip_time, "field 'txt_end_trip_time'");
      target.txt_end_trip_month = finder.castView(finder.findRequiredView(source, R.id.txt_end_trip_month, "field 'txt_end_trip_month'"), R.id.txt_end_trip_month, "field 'txt_end_trip_month'");
      target.txt_bike_name_id = finder.castView(finder.findRequiredView(source, R.id.txt_bike_name_id, "field 'txt_bike_name_id'"), R.id.txt_bike_name_id, "field 'txt_bike_name_id'");
      target.txt_tariffvalue = finder.castView(finder.findRequiredView(source, R.id.txt_tariffvalue, "field 'txt_tariffvalue'"), R.id.txt_tariffvalue, "field 'txt_tariffvalue'");
      target.txt_security_depo = finder.castView(finder.findRequiredView(source, R.id.txt_sec_depo_value, "field 'txt_security_depo'"), R.id.txt_sec_depo_value, "field 'txt_security_depo'");
      // txt_totalvalue is declared as an EditText in the activity, so the view with this id must
      // be an editable text field or the cast fails.
      target.txt_totalvalue = finder.castView(finder.findRequiredView(source, R.id.txt_totalvalue, "field 'txt_totalvalue'"), R.id.txt_totalvalue, "field 'txt_totalvalue'");
      // Like txt_totalvalue, txt_free_kms is an EditText in the activity, so the layout must
      // supply an editable field here.
      target.txt_free_kms = finder.castView(finder.findRequiredView(source, R.id.txt_free_kms, "field 'txt_free_kms'"), R.id.txt_free_kms, "field 'txt_free_kms'");
      target.txt_excess_kms_fare = finder.castView(finder.findRequiredView(source, R.id.txt_excess_kms_fare, "field 'txt_excess_kms_fare'"), R.id.txt_excess_kms_fare, "field 'txt_excess_kms_fare'");
      target.txt_speed_limit = finder.castView(finder.findRequiredView(source, R.id.txt_speed_limit, "field 'txt_speed_limit'"), R.id.txt_speed_limit, "field 'txt_speed_limit'");
      target.txt_late_return_two_hours = finder.castView(finder.findRequiredView(source, R.id.txt_late_return_two_hours, "field 'txt_late_return_two_hours'"), R.id.txt_late_return_two_hours, "field 'txt_late_return_two_hours'");
      target.linear_checkout = finder.castView(finder.findRequiredView(source, R.id.linear_checkout, "field 'linear_checkout'"), R.id.linear_checkout, "field 'linear_checkout'");
      target.first_name = finder.castView(finder.findRequiredView(source, R.id.edt_first_name, "field 'first_name'"), R.id.edt_first_name, "field 'first_name'");
      target.edt_email = finder.castView(finder.findRequiredView(source, R.id.edt_email, "field 'edt_email'"), R.id.edt_email, "field 'edt_email'");
      target.mobileNumber = finder.castView(finder.findRequiredView(source, R.id.edt_mobile_number, "field 'mobileNumber'"), R.id.edt_mobile_number, "field 'mobileNumber'");
      // The activity declares the androidx Toolbar, so a platform Toolbar under my_toolbar would
      // fail the cast.
      target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'"), R.id.my_toolbar, "field 'mToolbar'");
      target.toolbar_title = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
      target.insuranceCheckBox = finder.castView(finder.findRequiredView(source, R.id.insuranceCheck, "field 'insuranceCheckBox'"), R.id.insuranceCheck, "field 'insuranceCheckBox'");
      target.txt_insurance_amount = finder.castView(finder.findRequiredView(source, R.id.txt_insurance_amount, "field 'txt_insurance_amount'"), R.id.txt_insurance_amount, "field 'txt_insurance_amount'");
      target.txt_insurance_amount_selected = finder.castView(finder.findRequiredView(source, R.id.txt_insurance_amount_selected, "field 'txt_insurance_amount_selected'"), R.id.txt_insurance_amount_selected, "field 'txt_insurance_amount_selected'");
      target.txt_insurance_tc = finder.castView(finder.findRequiredView(source, R.id.txt_insurance_tc, "field 'txt_insurance_tc'"), R.id.txt_insurance_tc, "field 'txt_insurance_tc'");
  }

  /**
   * Clearing the fields stops the activity from holding references to its views. Any activity code
   * that touches one of these fields after unbind gets a NullPointerException.
   */
  @Override public void unbind(T target) {
      target.txt_delivery_address = null;
      target.spinner_booking_source = null;
      target.txt_bike_model = null;
      target.txt_total_amount = null;
      target.txt_time_period = null;
      target.txt_start_trip_date = null;
      target.txt_bike_Regnumber = null;
      target.txt_start_trip_day_of_week = null;
      target.txt_start_trip_time = null;
      target.txt_start_trip_month = null;
      target.txt_end_trip_date = null;
      target.txt_end_trip_day_of_week = null;
      target.txt_end_trip_time = null;
      target.txt_end_trip_month = null;
      target.txt_bike_name_id = null;
      target.txt_tariffvalue = null;
      target.txt_security_depo = null;
      target.txt_totalvalue = null;
      target.txt_free_kms = null;
      target.txt_excess_kms_fare = null;
      target.txt_speed_limit = null;
      target.txt_late_return_two_hours = null;
      target.linear_checkout = null;
      target.first_name = null;
      target.edt_email = null;
      target.mobileNumber = null;
      target.mToolbar = null;
      target.toolbar_title = null;
      target.insuranceCheckBox = null;
      target.txt_insurance_amount = null;
      target.txt_insurance_amount_selected = null;
      target.txt_insurance_tc = null;
  }
}
