/*
 * Binds the views of ActivityAddCustomerAddress to its public fields and clears them again, in the
 * ButterKnife generated-binder style. bind looks up each id in the source, casts the view to the
 * field's type and stores it on the target. unbind sets the same eleven fields back to null, so
 * the activity holds no view references after unbinding. The two methods must stay in step: a
 * field added to one belongs in the other.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type bound T accepts the activity or any subclass of it, so one binder serves all of them.
 */
public class ActivityAddCustomerAddress$$ViewBinder<T extends ActivityAddCustomerAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails when the id is absent from the source, then
   * castView converts the result to the field's declared type. The quoted text names the field in
   * the error either step reports.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.relative_scan_aadhar_card, "field 'relative_scan_aadhar_card'");
    target.relative_scan_aadhar_card = finder.castView(view, R.id.relative_scan_aadhar_card, "field 'relative_scan_aadhar_card'");
    view = finder.findRequiredView(source, R.id.text_customer_address, "field 'text_customer_address'");
    target.text_customer_address = finder.castView(view, R.id.text_customer_address, "field 'text_customer_address'");
    view = finder.findRequiredView(source, R.id.text_user_city, "field 'text_user_city'");
    target.text_user_city = finder.castView(view, R.id.text_user_city, "field 'text_user_city'");
    view = finder.findRequiredView(source, R.id.text_user_state, "field 'text_user_state'");
    target.text_user_state = finder.castView(view, R.id.text_user_state, "field 'text_user_state'");
    view = finder.findRequiredView(source, R.id.text_user_pin, "field 'text_user_pin'");
    target.text_user_pin = finder.castView(view, R.id.text_user_pin, "field 'text_user_pin'");
    view = finder.findRequiredView(source, R.id.btn_save_address, "field 'btn_save_address'");
    target.btn_save_address = finder.castView(view, R.id.btn_save_address, "field 'btn_save_address'");
    view = finder.findRequiredView(source, R.id.linear_search_location, "field 'linear_search_location'");
    target.linear_search_location = finder.castView(view, R.id.linear_search_location, "field 'linear_search_location'");
    view = finder.findRequiredView(source, R.id.txt_locate_me, "field 'txt_locate_me'");
    target.txt_locate_me = finder.castView(view, R.id.txt_locate_me, "field 'txt_locate_me'");
    view = finder.findRequiredView(source, R.id.txt_scan_aadhar_qr, "field 'txt_scan_aadhar_qr'");
    target.txt_scan_aadhar_qr = finder.castView(view, R.id.txt_scan_aadhar_qr, "field 'txt_scan_aadhar_qr'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. The views themselves are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.relative_scan_aadhar_card = null;
    target.text_customer_address = null;
    target.text_user_city = null;
    target.text_user_state = null;
    target.text_user_pin = null;
    target.btn_save_address = null;
    target.linear_search_location = null;
    target.txt_locate_me = null;
    target.txt_scan_aadhar_qr = null;
  }
}
