/*
 * Connects each view field of a BookingDetails screen to the widget with the matching id in its
 * layout, and clears those fields again on unbind. bind looks up every id through the Finder on
 * the given source, casts the found view to the declared type of the receiving field, and assigns
 * it straight into the target. So bind must run once the layout is in place and before any of
 * these fields are read. Every lookup is required, so a layout that lacks any of these ids, or
 * holds one under an incompatible widget type, makes the whole bind fail rather than leave one
 * field null. unbind undoes this by nulling the same fields, after which the target holds no
 * references to the bound views.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * Typed on the target's class, so a subclass of BookingDetails can be bound as well; the fields
 * are written directly, so they must be visible from this package and cannot be private.
 */
public class BookingDetails$$ViewBinder<T extends BookingDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, whose view hierarchy must contain these ids; target
   * is the object whose fields receive the results, and the two may be the same object.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; it only carries each found view from
    // findRequiredView to castView.
    View view;
    // The quoted text names the receiving field, not the id, and only appears in the error raised
    // when the id is missing or the view has the wrong type; renaming a field means changing the
    // assignment and both strings together.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // Where the field name and the id differ, as with BookingType and tvType_booking_details, the
    // id alone decides which widget is bound; the string just repeats the field name for error
    // messages.
    view = finder.findRequiredView(source, R.id.tvType_booking_details, "field 'BookingType'");
    target.BookingType = finder.castView(view, R.id.tvType_booking_details, "field 'BookingType'");
    view = finder.findRequiredView(source, R.id.tvAssignedName_booking_details, "field 'AssignedName'");
    target.AssignedName = finder.castView(view, R.id.tvAssignedName_booking_details, "field 'AssignedName'");
    view = finder.findRequiredView(source, R.id.tvTime_booking_details, "field 'Time'");
    target.Time = finder.castView(view, R.id.tvTime_booking_details, "field 'Time'");
    // Time and Time_to come from separate ids; swapping the ids here would silently swap the bound
    // widgets, because both casts would still succeed as long as the widget types match.
    view = finder.findRequiredView(source, R.id.tvTime_booking_details_to_time, "field 'Time_to'");
    target.Time_to = finder.castView(view, R.id.tvTime_booking_details_to_time, "field 'Time_to'");
    view = finder.findRequiredView(source, R.id.tvVehicleName_booking_details, "field 'VehicleName'");
    target.VehicleName = finder.castView(view, R.id.tvVehicleName_booking_details, "field 'VehicleName'");
    view = finder.findRequiredView(source, R.id.tvRegNo_booking_details, "field 'VehicleRegNo'");
    target.VehicleRegNo = finder.castView(view, R.id.tvRegNo_booking_details, "field 'VehicleRegNo'");
    view = finder.findRequiredView(source, R.id.tvLocation_booking_details, "field 'AddressLocation'");
    target.AddressLocation = finder.castView(view, R.id.tvLocation_booking_details, "field 'AddressLocation'");
    view = finder.findRequiredView(source, R.id.tvCustomerName_booking_details, "field 'CustomerName'");
    target.CustomerName = finder.castView(view, R.id.tvCustomerName_booking_details, "field 'CustomerName'");
    view = finder.findRequiredView(source, R.id.txt_order_id, "field 'txt_order_id'");
    target.txt_order_id = finder.castView(view, R.id.txt_order_id, "field 'txt_order_id'");
    view = finder.findRequiredView(source, R.id.tvPhoneNumber_booking_details, "field 'CustomerPhoneNumber'");
    target.CustomerPhoneNumber = finder.castView(view, R.id.tvPhoneNumber_booking_details, "field 'CustomerPhoneNumber'");
    // PrepareForDelivery takes the btdPrepareReturn_booking_details id and btn_delivery_in_return
    // takes its _delivery variant, so the field names do not follow the ids; the id alone selects
    // the widget.
    view = finder.findRequiredView(source, R.id.btdPrepareReturn_booking_details, "field 'PrepareForDelivery'");
    target.PrepareForDelivery = finder.castView(view, R.id.btdPrepareReturn_booking_details, "field 'PrepareForDelivery'");
    view = finder.findRequiredView(source, R.id.btdPrepareReturn_booking_details_delivery, "field 'btn_delivery_in_return'");
    target.btn_delivery_in_return = finder.castView(view, R.id.btdPrepareReturn_booking_details_delivery, "field 'btn_delivery_in_return'");
    // Layout containers are bound the same way as text views; castView checks the widget against
    // whatever layout class the field declares.
    view = finder.findRequiredView(source, R.id.relative_location, "field 'relativeLayout_location'");
    target.relativeLayout_location = finder.castView(view, R.id.relative_location, "field 'relativeLayout_location'");
    // Views hidden at bind time are still found, because a view with GONE or INVISIBLE visibility
    // stays in the hierarchy; being hidden never exempts an id from this required lookup.
    view = finder.findRequiredView(source, R.id.linear_additional_details_open_close, "field 'linear_additional_details_open_close'");
    target.linear_additional_details_open_close = finder.castView(view, R.id.linear_additional_details_open_close, "field 'linear_additional_details_open_close'");
    view = finder.findRequiredView(source, R.id.linear_additional_details, "field 'linear_additional_details'");
    target.linear_additional_details = finder.castView(view, R.id.linear_additional_details, "field 'linear_additional_details'");
    // castView infers its return type from the field being assigned, so changing img_bike_image's
    // declared type requires the layout widget to be compatible with it, or bind fails here.
    view = finder.findRequiredView(source, R.id.img_bike_image, "field 'img_bike_image'");
    target.img_bike_image = finder.castView(view, R.id.img_bike_image, "field 'img_bike_image'");
    view = finder.findRequiredView(source, R.id.txt_security_deposit, "field 'txt_security_deposit'");
    target.txt_security_deposit = finder.castView(view, R.id.txt_security_deposit, "field 'txt_security_deposit'");
    view = finder.findRequiredView(source, R.id.txt_station_name, "field 'txt_station_name'");
    target.txt_station_name = finder.castView(view, R.id.txt_station_name, "field 'txt_station_name'");
    // layout_extension_view is bound from the layout_extensionDetails id and extension_charge from
    // tv_extention_charge; the spelling of each id must match the layout resource exactly,
    // whatever the field is called.
    view = finder.findRequiredView(source, R.id.layout_extensionDetails, "field 'layout_extension_view'");
    target.layout_extension_view = finder.castView(view, R.id.layout_extensionDetails, "field 'layout_extension_view'");
    view = finder.findRequiredView(source, R.id.layout_extension_button, "field 'layout_extension_button'");
    target.layout_extension_button = finder.castView(view, R.id.layout_extension_button, "field 'layout_extension_button'");
    view = finder.findRequiredView(source, R.id.tv_extention_charge, "field 'extension_charge'");
    target.extension_charge = finder.castView(view, R.id.tv_extention_charge, "field 'extension_charge'");
    // layout_status_button and status_layout come from two distinct ids, layout_status_button and
    // layout_status, so each field receives its own widget.
    view = finder.findRequiredView(source, R.id.layout_status_button, "field 'layout_status_button'");
    target.layout_status_button = finder.castView(view, R.id.layout_status_button, "field 'layout_status_button'");
    view = finder.findRequiredView(source, R.id.layout_status, "field 'status_layout'");
    target.status_layout = finder.castView(view, R.id.layout_status, "field 'status_layout'");
    view = finder.findRequiredView(source, R.id.layout_view_licence, "field 'layout_view_licence'");
    target.layout_view_licence = finder.castView(view, R.id.layout_view_licence, "field 'layout_view_licence'");
    view = finder.findRequiredView(source, R.id.layout_view_id_card, "field 'layout_view_id_card'");
    target.layout_view_id_card = finder.castView(view, R.id.layout_view_id_card, "field 'layout_view_id_card'");
    // The lookups are independent of one another, so the order of these pairs only decides which
    // missing id is reported first when several are absent.
    view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'txt_total_amount'");
    target.txt_total_amount = finder.castView(view, R.id.txt_total_amount, "field 'txt_total_amount'");
    view = finder.findRequiredView(source, R.id.txt_allowed_distance, "field 'txt_allowed_distance'");
    target.txt_allowed_distance = finder.castView(view, R.id.txt_allowed_distance, "field 'txt_allowed_distance'");
    view = finder.findRequiredView(source, R.id.txt_total_penalty, "field 'txt_total_penalty'");
    target.txt_total_penalty = finder.castView(view, R.id.txt_total_penalty, "field 'txt_total_penalty'");
    view = finder.findRequiredView(source, R.id.txt_fuel_reading_before_after, "field 'txt_fuel_reading_before_after'");
    target.txt_fuel_reading_before_after = finder.castView(view, R.id.txt_fuel_reading_before_after, "field 'txt_fuel_reading_before_after'");
    view = finder.findRequiredView(source, R.id.txt_meter_reading_before_after, "field 'txt_meter_reading_before_after'");
    target.txt_meter_reading_before_after = finder.castView(view, R.id.txt_meter_reading_before_after, "field 'txt_meter_reading_before_after'");
    view = finder.findRequiredView(source, R.id.card_additional_details, "field 'card_additional_details'");
    target.card_additional_details = finder.castView(view, R.id.card_additional_details, "field 'card_additional_details'");
    // Only the containers are bound here; the binder never touches their contents.
    view = finder.findRequiredView(source, R.id.linear_images_before_main, "field 'linear_images_before_main'");
    target.linear_images_before_main = finder.castView(view, R.id.linear_images_before_main, "field 'linear_images_before_main'");
    view = finder.findRequiredView(source, R.id.linear_images_after_main, "field 'linear_images_after_main'");
    target.linear_images_after_main = finder.castView(view, R.id.linear_images_after_main, "field 'linear_images_after_main'");
    view = finder.findRequiredView(source, R.id.txt_total_refund, "field 'txt_total_refund'");
    target.txt_total_refund = finder.castView(view, R.id.txt_total_refund, "field 'txt_total_refund'");
    view = finder.findRequiredView(source, R.id.txt_extra_distance_price, "field 'txt_extra_distance_price'");
    target.txt_extra_distance_price = finder.castView(view, R.id.txt_extra_distance_price, "field 'txt_extra_distance_price'");
    view = finder.findRequiredView(source, R.id.txt_speed_limit, "field 'txt_speed_limit'");
    target.txt_speed_limit = finder.castView(view, R.id.txt_speed_limit, "field 'txt_speed_limit'");
    view = finder.findRequiredView(source, R.id.linear_transaction_log, "field 'linear_transaction_log'");
    target.linear_transaction_log = finder.castView(view, R.id.linear_transaction_log, "field 'linear_transaction_log'");
    // Each lookup searches the whole source hierarchy, so a container and a view nested inside it
    // can both be bound on their own, without one hiding the other.
    view = finder.findRequiredView(source, R.id.linear_buttons, "field 'linear_buttons'");
    target.linear_buttons = finder.castView(view, R.id.linear_buttons, "field 'linear_buttons'");
    view = finder.findRequiredView(source, R.id.linear_update_booking, "field 'linear_update_booking'");
    target.linear_update_booking = finder.castView(view, R.id.linear_update_booking, "field 'linear_update_booking'");
    view = finder.findRequiredView(source, R.id.btn_extend_booking, "field 'btn_extend_booking'");
    target.btn_extend_booking = finder.castView(view, R.id.btn_extend_booking, "field 'btn_extend_booking'");
    view = finder.findRequiredView(source, R.id.btn_extend_booking_main_layout, "field 'btn_extend_booking_main_layout'");
    target.btn_extend_booking_main_layout = finder.castView(view, R.id.btn_extend_booking_main_layout, "field 'btn_extend_booking_main_layout'");
    view = finder.findRequiredView(source, R.id.linear_swap_bikes, "field 'linear_swap_bikes'");
    target.linear_swap_bikes = finder.castView(view, R.id.linear_swap_bikes, "field 'linear_swap_bikes'");
    view = finder.findRequiredView(source, R.id.linear_options, "field 'linear_options'");
    target.linear_options = finder.castView(view, R.id.linear_options, "field 'linear_options'");
    view = finder.findRequiredView(source, R.id.btnCancelDelivery, "field 'btnCancelDelivery'");
    target.btnCancelDelivery = finder.castView(view, R.id.btnCancelDelivery, "field 'btnCancelDelivery'");
    view = finder.findRequiredView(source, R.id.layout_change_mobile_number, "field 'layout_change_mobile_number'");
    target.layout_change_mobile_number = finder.castView(view, R.id.layout_change_mobile_number, "field 'layout_change_mobile_number'");
    // Pairs such as relative_customer_address and txt_customer_address come from separate ids, so
    // the container and the text view are distinct objects on the target.
    view = finder.findRequiredView(source, R.id.relative_customer_address, "field 'relative_customer_address'");
    target.relative_customer_address = finder.castView(view, R.id.relative_customer_address, "field 'relative_customer_address'");
    view = finder.findRequiredView(source, R.id.txt_customer_address, "field 'txt_customer_address'");
    target.txt_customer_address = finder.castView(view, R.id.txt_customer_address, "field 'txt_customer_address'");
    view = finder.findRequiredView(source, R.id.layout_customer_emergency_number, "field 'layout_customer_emergency_number'");
    target.layout_customer_emergency_number = finder.castView(view, R.id.layout_customer_emergency_number, "field 'layout_customer_emergency_number'");
    view = finder.findRequiredView(source, R.id.txt_customer_emergency_number, "field 'txt_customer_emergency_number'");
    target.txt_customer_emergency_number = finder.castView(view, R.id.txt_customer_emergency_number, "field 'txt_customer_emergency_number'");
    // These last two lookups end the binding; any binding added here also needs a matching null
    // assignment in unbind so the two methods stay in step.
    view = finder.findRequiredView(source, R.id.linear_call_customer_exotel, "field 'linear_call_customer_exotel'");
    target.linear_call_customer_exotel = finder.castView(view, R.id.linear_call_customer_exotel, "field 'linear_call_customer_exotel'");
    view = finder.findRequiredView(source, R.id.linear_call_customer_emergency_exotel, "field 'linear_call_customer_emergency_exotel'");
    target.linear_call_customer_emergency_exotel = finder.castView(view, R.id.linear_call_customer_emergency_exotel, "field 'linear_call_customer_emergency_exotel'");
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the target no longer references the
   * views; any of these fields read after this point is null.
   */
  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views themselves are not detached or changed, and no
    // listeners set on them are removed.
    target.mToolbar = null;
    target.toolbar_title = null;
    target.BookingType = null;
    target.AssignedName = null;
    target.Time = null;
    target.Time_to = null;
    target.VehicleName = null;
    target.VehicleRegNo = null;
    target.AddressLocation = null;
    target.CustomerName = null;
    target.txt_order_id = null;
    target.CustomerPhoneNumber = null;
    target.PrepareForDelivery = null;
    target.btn_delivery_in_return = null;
    target.relativeLayout_location = null;
    target.linear_additional_details_open_close = null;
    target.linear_additional_details = null;
    target.img_bike_image = null;
    target.txt_security_deposit = null;
    target.txt_station_name = null;
    target.layout_extension_view = null;
    target.layout_extension_button = null;
    target.extension_charge = null;
    target.layout_status_button = null;
    target.status_layout = null;
    target.layout_view_licence = null;
    // One null line per binding matters because a field left set would keep that view, and through
    // it its Context, reachable from the target after unbind.
    target.layout_view_id_card = null;
    target.txt_total_amount = null;
    target.txt_allowed_distance = null;
    target.txt_total_penalty = null;
    target.txt_fuel_reading_before_after = null;
    target.txt_meter_reading_before_after = null;
    target.card_additional_details = null;
    target.linear_images_before_main = null;
    target.linear_images_after_main = null;
    target.txt_total_refund = null;
    target.txt_extra_distance_price = null;
    target.txt_speed_limit = null;
    target.linear_transaction_log = null;
    target.linear_buttons = null;
    target.linear_update_booking = null;
    target.btn_extend_booking = null;
    target.btn_extend_booking_main_layout = null;
    target.linear_swap_bikes = null;
    target.linear_options = null;
    target.btnCancelDelivery = null;
    target.layout_change_mobile_number = null;
    target.relative_customer_address = null;
    target.txt_customer_address = null;
    target.layout_customer_emergency_number = null;
    target.txt_customer_emergency_number = null;
    target.linear_call_customer_exotel = null;
    target.linear_call_customer_emergency_exotel = null;
  }
}
