/*
 * Connects CashTransferFragment's view fields to the widgets of its inflated layout and later lets
 * them go. ButterKnife.bind calls bind with the fragment as target and the root view as source.
 * Each field is looked up by resource id and cast to the field's widget type. unbind sets the same
 * eight fields back to null, so the fragment stops holding references to the views.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class CashTransferFragment$$ViewBinder<T extends CashTransferFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field description when an id is missing from the
   * source, so a layout lacking any of these ids stops binding at that line. Field names and ids
   * don't always match: btn_send_cash_transfer reads btn_update_cash_update and edt_mobile_number
   * reads edt_transfer_mobile_number.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.txt_cash_collected = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_amount_collected, "field 'txt_cash_collected'"), R.id.txt_amount_collected, "field 'txt_cash_collected'"));
    target.txt_transferring_user = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_transferring_user, "field 'txt_transferring_user'"), R.id.txt_transferring_user, "field 'txt_transferring_user'"));
    target.btn_cancel_cash_update = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel_cash_update, "field 'btn_cancel_cash_update'"), R.id.btn_cancel_cash_update, "field 'btn_cancel_cash_update'"));
    target.btn_send_cash_transfer = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_update_cash_update, "field 'btn_send_cash_transfer'"), R.id.btn_update_cash_update, "field 'btn_send_cash_transfer'"));
    target.edt_cash_transfer = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_cash_transfer, "field 'edt_cash_transfer'"), R.id.edt_cash_transfer, "field 'edt_cash_transfer'"));
    target.edt_mobile_number = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_transfer_mobile_number, "field 'edt_mobile_number'"), R.id.edt_transfer_mobile_number, "field 'edt_mobile_number'"));
    target.edt_description = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_description, "field 'edt_description'"), R.id.edt_description, "field 'edt_description'"));
    target.img_contacts = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_contacts, "field 'img_contacts'"), R.id.img_contacts, "field 'img_contacts'"));
  }

  /**
   * Clears exactly the fields that bind set, so after this call every bound widget field is null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.txt_cash_collected = null;
    target.txt_transferring_user = null;
    target.btn_cancel_cash_update = null;
    target.btn_send_cash_transfer = null;
    target.edt_cash_transfer = null;
    target.edt_mobile_number = null;
    target.edt_description = null;
    target.img_contacts = null;
  }
}
