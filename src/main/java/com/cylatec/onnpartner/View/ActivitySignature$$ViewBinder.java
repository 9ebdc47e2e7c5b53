/*
 * Fills each @Bind view field of an ActivitySignature from the given source and clears them again:
 * bind looks up every id, casts the view to the field's declared type and assigns it, and unbind
 * sets the same seven fields back to null.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivitySignature$$ViewBinder<T extends ActivitySignature> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.signature_pad, "field 'signature_pad'");
    target.signature_pad = finder.castView(view, R.id.signature_pad, "field 'signature_pad'");
    view = finder.findRequiredView(source, R.id.img_signature, "field 'img_signature'");
    target.img_signature = finder.castView(view, R.id.img_signature, "field 'img_signature'");
    view = finder.findRequiredView(source, R.id.linear_signature_buttons, "field 'linear_signature_buttons'");
    target.linear_signature_buttons = finder.castView(view, R.id.linear_signature_buttons, "field 'linear_signature_buttons'");
    view = finder.findRequiredView(source, R.id.btn_clear_signature, "field 'btn_clear_signature'");
    target.btn_clear_signature = finder.castView(view, R.id.btn_clear_signature, "field 'btn_clear_signature'");
    view = finder.findRequiredView(source, R.id.btn_save_signature, "field 'btn_save_signature'");
    target.btn_save_signature = finder.castView(view, R.id.btn_save_signature, "field 'btn_save_signature'");
  }

  /**
   * After unbind the target's view fields are null, so nothing may touch them until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.signature_pad = null;
    target.img_signature = null;
    target.linear_signature_buttons = null;
    target.btn_clear_signature = null;
    target.btn_save_signature = null;
  }
}
