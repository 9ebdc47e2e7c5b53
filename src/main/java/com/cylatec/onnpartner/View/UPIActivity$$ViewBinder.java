/*
 * Connects UPIActivity's annotated fields to the views of its layout, and lets them go again. bind
 * looks up each view by id in the source through the Finder and casts it to the field's type.
 * findRequiredView throws, naming the quoted field, if the layout has no view with that id. unbind
 * sets the same six fields to null so the activity no longer holds its views.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class UPIActivity$$ViewBinder<T extends UPIActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.img_upi_qr, "field 'img_upi_qr'");
    target.img_upi_qr = finder.castView(view, R.id.img_upi_qr, "field 'img_upi_qr'");
    view = finder.findRequiredView(source, R.id.txt_upi_link, "field 'txt_upi_link'");
    target.txt_upi_link = finder.castView(view, R.id.txt_upi_link, "field 'txt_upi_link'");
    view = finder.findRequiredView(source, R.id.txt_upi_status, "field 'txt_upi_status'");
    target.txt_upi_status = finder.castView(view, R.id.txt_upi_status, "field 'txt_upi_status'");
    view = finder.findRequiredView(source, R.id.btn_check_upi_status, "field 'btn_check_upi_status'");
    target.btn_check_upi_status = finder.castView(view, R.id.btn_check_upi_status, "field 'btn_check_upi_status'");
  }

  /**
   * Must clear every field that bind sets. A field left out here would keep its view after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.img_upi_qr = null;
    target.txt_upi_link = null;
    target.txt_upi_status = null;
    target.btn_check_upi_status = null;
  }
}
