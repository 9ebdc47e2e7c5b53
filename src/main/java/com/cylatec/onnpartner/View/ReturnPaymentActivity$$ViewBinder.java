/*
 * Connects the return screen's layout to the activity's view fields. bind finds each required view
 * by its resource id in the given source and casts it to its field's type. unbind sets the same
 * fields back to null. The quoted text passed with each lookup names the field and goes into
 * ButterKnife's error when a view is absent or has the wrong type. bind has to run after the
 * layout is set, as the activity does right after setContentView.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * Chosen by ButterKnife for ReturnPaymentActivity and its subclasses, and writes straight into the
 * activity's public fields.
 */
public class ReturnPaymentActivity$$ViewBinder<T extends ReturnPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the fifteen fields is found by id and then cast in the same call pair, so a missing or
   * mismatched view stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails instead of returning null, so every id here must exist in the layout
    // the activity sets.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.txt_return_booking, "field 'txt_return_booking'");
    target.txt_return_booking = finder.castView(view, R.id.txt_return_booking, "field 'txt_return_booking'");
    view = finder.findRequiredView(source, R.id.rvReturnCheckList, "field 'rvReturnCheckList'");
    target.rvReturnCheckList = finder.castView(view, R.id.rvReturnCheckList, "field 'rvReturnCheckList'");
    view = finder.findRequiredView(source, R.id.rvReturnCheckListQR, "field 'rvReturnCheckListQR'");
    target.rvReturnCheckListQR = finder.castView(view, R.id.rvReturnCheckListQR, "field 'rvReturnCheckListQR'");
    view = finder.findRequiredView(source, R.id.kmReadingBeforedelivery, "field 'kmReadingBeforedelivery'");
    target.kmReadingBeforedelivery = finder.castView(view, R.id.kmReadingBeforedelivery, "field 'kmReadingBeforedelivery'");
    view = finder.findRequiredView(source, R.id.etEndMeterReading, "field 'etEndMeterReading'");
    target.etEndMeterReading = finder.castView(view, R.id.etEndMeterReading, "field 'etEndMeterReading'");
    view = finder.findRequiredView(source, R.id.fuelReadingBeforedelivery, "field 'fuelReadingBeforedelivery'");
    target.fuelReadingBeforedelivery = finder.castView(view, R.id.fuelReadingBeforedelivery, "field 'fuelReadingBeforedelivery'");
    view = finder.findRequiredView(source, R.id.etEndFuelReadingAfter, "field 'etEndFuelReadingAfter'");
    target.etEndFuelReadingAfter = finder.castView(view, R.id.etEndFuelReadingAfter, "field 'etEndFuelReadingAfter'");
    // The field name differs from the id here; the activity later copies this field into its
    // static edt_damage_charges.
    view = finder.findRequiredView(source, R.id.edt_damage_charges, "field 'damageCharges'");
    target.damageCharges = finder.castView(view, R.id.edt_damage_charges, "field 'damageCharges'");
    view = finder.findRequiredView(source, R.id.edt_extra_charges, "field 'edt_extra_charges'");
    target.edt_extra_charges = finder.castView(view, R.id.edt_extra_charges, "field 'edt_extra_charges'");
    view = finder.findRequiredView(source, R.id.etComments, "field 'etComments'");
    target.etComments = finder.castView(view, R.id.etComments, "field 'etComments'");
    view = finder.findRequiredView(source, R.id.txt_images_count, "field 'txt_images_count'");
    target.txt_images_count = finder.castView(view, R.id.txt_images_count, "field 'txt_images_count'");
    view = finder.findRequiredView(source, R.id.addImages, "field 'addImages'");
    target.addImages = finder.castView(view, R.id.addImages, "field 'addImages'");
    view = finder.findRequiredView(source, R.id.btnCalculateCharges, "field 'btnCalculateCharges'");
    target.btnCalculateCharges = finder.castView(view, R.id.btnCalculateCharges, "field 'btnCalculateCharges'");
  }

  /**
   * Clears exactly the fields bind set, so after it any use of them in the activity sees null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.txt_return_booking = null;
    target.rvReturnCheckList = null;
    target.rvReturnCheckListQR = null;
    target.kmReadingBeforedelivery = null;
    target.etEndMeterReading = null;
    target.fuelReadingBeforedelivery = null;
    target.etEndFuelReadingAfter = null;
    target.damageCharges = null;
    target.edt_extra_charges = null;
    target.etComments = null;
    target.txt_images_count = null;
    target.addImages = null;
    target.btnCalculateCharges = null;
  }
}
