/*
 * Binds and releases the three views of the penalty and payments detail screen on the target
 * activity. bind looks each one up by resource id in the given source and stores it in the
 * matching public field, and unbind nulls those same fields.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class PenalityPaymentDetailsActivity$$ViewBinder<T extends com.cylatec.onnpartner.View.PenalityPaymentDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.recycleView_payments_payables, "field 'recycleView_payments_payables'");
    target.recycleView_payments_payables = finder.castView(view, R.id.recycleView_payments_payables, "field 'recycleView_payments_payables'");
  }

  /**
   * Clears the references, so these fields no longer hold the old views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.toolbar_title = null;
    target.recycleView_payments_payables = null;
  }
}
