/*
 * Copies each view reference the update-booking screen needs from its inflated layout into the
 * screen's fields, and clears them again afterwards. bind runs one find-and-cast per field, keyed
 * by a layout id, and assigns the result straight into the target's public field. unbind nulls the
 * same set of fields in the same order. The two methods share no state of their own: everything
 * lives on the target. Any field added to one method needs a matching line in the other.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type parameter is bounded by ActivityUpdateBooking, so this binder also accepts a subclass
 * of it and writes only the fields declared on that base class.
 */
public class ActivityUpdateBooking$$ViewBinder<T extends com.cylatec.onnpartner.View.ActivityUpdateBooking>
    implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView and then castView. ButterKnife throws when the id
     * is absent from the layout or the view has a different class, and the quoted field
     * description becomes part of that error's message. Binding therefore stops at the first
     * mismatch, and later fields stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // returnList is the check-list RecyclerView. onCreate sets its layout manager and adapter
        // and then hides it in both screen modes, so the binding must succeed even though the list
        // is never shown.
        target.returnList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvReturnCheckList, "field 'returnList'"), R.id.rvReturnCheckList, "field 'returnList'");
        target.mToolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'"), R.id.my_toolbar, "field 'mToolbar'");
        target.toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        // Only the reference is assigned here. The activity attaches itself as this button's click
        // listener at the end of onCreate.
        target.ProceedToPayment = (Button) finder.castView((View) finder.findRequiredView(source, R.id.ProceedToPayment, "field 'ProceedToPayment'"), R.id.ProceedToPayment, "field 'ProceedToPayment'");
        target.etEndMeterReading = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etEndMeterReading, "field 'etEndMeterReading'"), R.id.etEndMeterReading, "field 'etEndMeterReading'");
        target.kmReadingBeforedelivery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kmReadingBeforedelivery, "field 'kmReadingBeforedelivery'"), R.id.kmReadingBeforedelivery, "field 'kmReadingBeforedelivery'");
        // The field name and the layout id differ here: the field is etFuelReadingAfter but the id
        // is etEndFuelReadingAfter. A rename must change this line and the @Bind annotation in the
        // activity together.
        target.etFuelReadingAfter = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etEndFuelReadingAfter, "field 'etFuelReadingAfter'"), R.id.etEndFuelReadingAfter, "field 'etFuelReadingAfter'");
        target.fuelReadingBeforedelivery = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fuelReadingBeforedelivery, "field 'fuelReadingBeforedelivery'"), R.id.fuelReadingBeforedelivery, "field 'fuelReadingBeforedelivery'");
        // This container is a RelativeLayout while the other containers are LinearLayouts. The
        // cast type must match the element type in the layout, or castView throws.
        target.linear_extra_charges = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_extra_charges, "field 'linear_extra_charges'"), R.id.linear_extra_charges, "field 'linear_extra_charges'");
        target.txt_extra_charges = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_extra_charges, "field 'txt_extra_charges'"), R.id.txt_extra_charges, "field 'txt_extra_charges'");
        target.etStartFuelReadingAfter = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etStartFuelReadingAfter, "field 'etStartFuelReadingAfter'"), R.id.etStartFuelReadingAfter, "field 'etStartFuelReadingAfter'");
        target.etStartMeterReading = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etStartMeterReading, "field 'etStartMeterReading'"), R.id.etStartMeterReading, "field 'etStartMeterReading'");
        // edt_extra_damage_charges is a reading field that onClick zero-fills before submit. It is
        // not one of the penalty fields the activity watches for text changes.
        target.edt_extra_damage_charges = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_extra_damage_charges, "field 'edt_extra_damage_charges'"), R.id.edt_extra_damage_charges, "field 'edt_extra_damage_charges'");
        // The total-penalty field is bound like the others. The activity disables it and writes
        // its text only from code.
        target.edt_total_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_total_penalty, "field 'edt_total_penalty'"), R.id.edt_total_penalty, "field 'edt_total_penalty'");
        target.edt_helmet_1_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_helmet_1_penalty, "field 'edt_helmet_1_penalty'"), R.id.edt_helmet_1_penalty, "field 'edt_helmet_1_penalty'");
        target.edt_helmet_2_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_helmet_2_penalty, "field 'edt_helmet_2_penalty'"), R.id.edt_helmet_2_penalty, "field 'edt_helmet_2_penalty'");
        target.edt_extra_fuel_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_extra_fuel_penalty, "field 'edt_extra_fuel_penalty'"), R.id.edt_extra_fuel_penalty, "field 'edt_extra_fuel_penalty'");
        target.edt_key_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_key_penalty, "field 'edt_key_penalty'"), R.id.edt_key_penalty, "field 'edt_key_penalty'");
        target.edt_late_hour_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_late_hour_penalty, "field 'edt_late_hour_penalty'"), R.id.edt_late_hour_penalty, "field 'edt_late_hour_penalty'");
        target.edt_extra_distance_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_extra_distance_penalty, "field 'edt_extra_distance_penalty'"), R.id.edt_extra_distance_penalty, "field 'edt_extra_distance_penalty'");
        target.edt_extention_charges = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_extention_charges, "field 'edt_extention_charges'"), R.id.edt_extention_charges, "field 'edt_extention_charges'");
        target.edt_over_speeding_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_over_speeding_penalty, "field 'edt_over_speeding_penalty'"), R.id.edt_over_speeding_penalty, "field 'edt_over_speeding_penalty'");
        target.edt_traffic_violations_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_traffic_violations_penalty, "field 'edt_traffic_violations_penalty'"), R.id.edt_traffic_violations_penalty, "field 'edt_traffic_violations_penalty'");
        target.edt_pickup_wait_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_pickup_wait_penalty, "field 'edt_pickup_wait_penalty'"), R.id.edt_pickup_wait_penalty, "field 'edt_pickup_wait_penalty'");
        target.edt_delivery_wait_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_delivery_wait_penalty, "field 'edt_delivery_wait_penalty'"), R.id.edt_delivery_wait_penalty, "field 'edt_delivery_wait_penalty'");
        target.edt_geo_fence_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_geo_fence_penalty, "field 'edt_geo_fence_penalty'"), R.id.edt_geo_fence_penalty, "field 'edt_geo_fence_penalty'");
        // These four layouts are the containers that onCreate shows or hides, depending on the
        // screen mode chosen by the intent extra.
        target.linear_recycle_header = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_recycle_header, "field 'linear_recycle_header'"), R.id.linear_recycle_header, "field 'linear_recycle_header'");
        target.linear_meter_readings = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_meter_readings, "field 'linear_meter_readings'"), R.id.linear_meter_readings, "field 'linear_meter_readings'");
        target.linear_fuel_readings = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_fuel_readings, "field 'linear_fuel_readings'"), R.id.linear_fuel_readings, "field 'linear_fuel_readings'");
        target.linear_extra_damage_charges = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_extra_damage_charges, "field 'linear_extra_damage_charges'"), R.id.linear_extra_damage_charges, "field 'linear_extra_damage_charges'");
        // The damage-charges penalty field is not bound in this method. The activity looks it up
        // itself with findViewById and keeps it in a static field. Only the extra-charges penalty
        // field is bound here.
        target.edt_extra_charges_penalty = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_extra_charges_penalty, "field 'edt_extra_charges_penalty'"), R.id.edt_extra_charges_penalty, "field 'edt_extra_charges_penalty'");
        target.etComments = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etComments, "field 'etComments'"), R.id.etComments, "field 'etComments'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding views once it is
     * unbound. The static damage-charges field is not touched here; the activity's onDestroy
     * clears it.
     */
    @Override
    public void unbind(T target) {
        target.returnList = null;
        target.mToolbar = null;
        target.toolbar_title = null;
        target.ProceedToPayment = null;
        target.etEndMeterReading = null;
        target.kmReadingBeforedelivery = null;
        target.etFuelReadingAfter = null;
        target.fuelReadingBeforedelivery = null;
        target.linear_extra_charges = null;
        target.txt_extra_charges = null;
        target.etStartFuelReadingAfter = null;
        target.etStartMeterReading = null;
        target.edt_extra_damage_charges = null;
        target.edt_total_penalty = null;
        target.edt_helmet_1_penalty = null;
        target.edt_helmet_2_penalty = null;
        target.edt_extra_fuel_penalty = null;
        target.edt_key_penalty = null;
        target.edt_late_hour_penalty = null;
        target.edt_extra_distance_penalty = null;
        target.edt_extention_charges = null;
        target.edt_over_speeding_penalty = null;
        target.edt_traffic_violations_penalty = null;
        target.edt_pickup_wait_penalty = null;
        target.edt_delivery_wait_penalty = null;
        target.edt_geo_fence_penalty = null;
        target.linear_recycle_header = null;
        target.linear_meter_readings = null;
        target.linear_fuel_readings = null;
        target.linear_extra_damage_charges = null;
        target.edt_extra_charges_penalty = null;
        target.etComments = null;
    }
}
