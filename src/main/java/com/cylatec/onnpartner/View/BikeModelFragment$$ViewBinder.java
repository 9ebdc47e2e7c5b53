/*
 * Binds the fourteen widget fields of a BikeModelFragment to views found by id in a source view,
 * and clears them again. bind looks each view up and casts it to its field's type, in the same
 * order as the fields are declared. unbind then nulls exactly the fields that bind set. The
 * fragment reads these fields only after bind has run.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * ButterKnife view binder generated from class BikeModelFragment
 */
public class BikeModelFragment$$ViewBinder<T extends BikeModelFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is resolved with findRequiredView, so a layout lacking any of the ids makes
   * ButterKnife throw, and the quoted field name in the message says which one.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the declared field type, here ImageView. The same
    // description string is reused so that a type mismatch names the same field.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvBike'");
    target.mIvBike = finder.castView(view, R.id.iv_icon, "field 'mIvBike'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtBikeName'");
    target.mTxtBikeName = finder.castView(view, R.id.txt_name, "field 'mTxtBikeName'");
    // The field names follow the widget ids in R exactly, including capitalised ones such as
    // SecurityDeposit and CategoryName, so renaming an id means changing both strings and the
    // field reference here.
    view = finder.findRequiredView(source, R.id.SecurityDeposit, "field 'SecurityDeposit'");
    target.SecurityDeposit = finder.castView(view, R.id.SecurityDeposit, "field 'SecurityDeposit'");
    view = finder.findRequiredView(source, R.id.CategoryName, "field 'CategoryName'");
    target.CategoryName = finder.castView(view, R.id.CategoryName, "field 'CategoryName'");
    view = finder.findRequiredView(source, R.id.rent1, "field 'rent1'");
    target.rent1 = finder.castView(view, R.id.rent1, "field 'rent1'");
    view = finder.findRequiredView(source, R.id.rent2, "field 'rent2'");
    target.rent2 = finder.castView(view, R.id.rent2, "field 'rent2'");
    view = finder.findRequiredView(source, R.id.rent3, "field 'rent3'");
    target.rent3 = finder.castView(view, R.id.rent3, "field 'rent3'");
    view = finder.findRequiredView(source, R.id.rent4, "field 'rent4'");
    target.rent4 = finder.castView(view, R.id.rent4, "field 'rent4'");
    view = finder.findRequiredView(source, R.id.freeKms1, "field 'freeKms1'");
    target.freeKms1 = finder.castView(view, R.id.freeKms1, "field 'freeKms1'");
    view = finder.findRequiredView(source, R.id.freeKms2, "field 'freeKms2'");
    target.freeKms2 = finder.castView(view, R.id.freeKms2, "field 'freeKms2'");
    view = finder.findRequiredView(source, R.id.freeKms3, "field 'freeKms3'");
    target.freeKms3 = finder.castView(view, R.id.freeKms3, "field 'freeKms3'");
    view = finder.findRequiredView(source, R.id.freeKms4, "field 'freeKms4'");
    target.freeKms4 = finder.castView(view, R.id.freeKms4, "field 'freeKms4'");
    // The last two bindings use snake_case ids, and these must match the txt_ fields in the
    // fragment.
    view = finder.findRequiredView(source, R.id.txt_excess_km_fare, "field 'txt_excess_km_fare'");
    target.txt_excess_km_fare = finder.castView(view, R.id.txt_excess_km_fare, "field 'txt_excess_km_fare'");
    view = finder.findRequiredView(source, R.id.txt_speed_limit_km, "field 'txt_speed_limit_km'");
    target.txt_speed_limit_km = finder.castView(view, R.id.txt_speed_limit_km, "field 'txt_speed_limit_km'");
  }

  /**
   * Drops the view references set in bind, so the target no longer holds widgets from a discarded
   * view hierarchy; adding a binding in bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.mIvBike = null;
    target.mTxtBikeName = null;
    target.SecurityDeposit = null;
    target.CategoryName = null;
    target.rent1 = null;
    target.rent2 = null;
    target.rent3 = null;
    target.rent4 = null;
    target.freeKms1 = null;
    target.freeKms2 = null;
    target.freeKms3 = null;
    target.freeKms4 = null;
    target.txt_excess_km_fare = null;
    target.txt_speed_limit_km = null;
  }
}
