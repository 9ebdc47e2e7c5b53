/*
 * Connects ActivitymSWipePayment's five annotated fields to the views of its layout. bind finds
 * each view by id through the Finder, which throws with the quoted field name when the id is
 * absent, and casts it to the field's type. unbind nulls the same five fields.
 */
package com.cylatec.onnpartner.mSwipe;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivitymSWipePayment$$ViewBinder<T extends ActivitymSWipePayment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.txt_card_amount, "field 'txt_card_amount'");
    target.txt_card_amount = finder.castView(view, R.id.txt_card_amount, "field 'txt_card_amount'");
    view = finder.findRequiredView(source, R.id.txt_card_status, "field 'txt_card_status'");
    target.txt_card_status = finder.castView(view, R.id.txt_card_status, "field 'txt_card_status'");
    view = finder.findRequiredView(source, R.id.btn_charge_card, "field 'btn_charge_card'");
    target.btn_charge_card = finder.castView(view, R.id.btn_charge_card, "field 'btn_charge_card'");
  }

  /**
   * Clears exactly the fields bind assigned. Adding a bound view means adding it to both methods.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.txt_card_amount = null;
    target.txt_card_status = null;
    target.btn_charge_card = null;
  }
}
