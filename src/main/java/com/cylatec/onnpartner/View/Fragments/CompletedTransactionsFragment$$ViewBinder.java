/*
 * Looks up five views in the inflated layout by resource id and stores each one, cast to the
 * field's declared type, in the matching public field of a CompletedTransactionsFragment. unbind
 * clears the same five fields back to null. The fragment reaches this class through
 * ButterKnife.bind in onCreateView, so its view fields are usable only after that call.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class CompletedTransactionsFragment$$ViewBinder<T extends CompletedTransactionsFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is absent from the layout,
    // so every id here must exist in the layout the fragment inflates. castView then checks the
    // view against the field's type.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_cash_collected, "field 'swipeRefreshLayout_cash_collected'");
    target.swipeRefreshLayout_cash_collected = finder.castView(view, R.id.swipeRefreshLayout_cash_collected, "field 'swipeRefreshLayout_cash_collected'");
    view = finder.findRequiredView(source, R.id.recycleview_cash_collected, "field 'recycleview_cash_collected'");
    target.recycleview_cash_collected = finder.castView(view, R.id.recycleview_cash_collected, "field 'recycleview_cash_collected'");
    view = finder.findRequiredView(source, R.id.txt_no_cash_update, "field 'txt_no_cash_update'");
    target.txt_no_cash_update = finder.castView(view, R.id.txt_no_cash_update, "field 'txt_no_cash_update'");
    view = finder.findRequiredView(source, R.id.txt_total_amount, "field 'txt_total_amount'");
    target.txt_total_amount = finder.castView(view, R.id.txt_total_amount, "field 'txt_total_amount'");
    view = finder.findRequiredView(source, R.id.linear_total_amount, "field 'linear_total_amount'");
    target.linear_total_amount = finder.castView(view, R.id.linear_total_amount, "field 'linear_total_amount'");
  }

  /**
   * Clears exactly the fields assigned in bind, so the fragment no longer holds references to
   * these views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout_cash_collected = null;
    target.recycleview_cash_collected = null;
    target.txt_no_cash_update = null;
    target.txt_total_amount = null;
    target.linear_total_amount = null;
  }
}
