/*
 * Connects the views of the transaction-details layout to the public fields of
 * ActivityTransactionDetails, and clears them again. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it. unbind sets the same nine fields back to
 * null. Binding has to run after the layout is inflated.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivityTransactionDetails$$ViewBinder<T extends com.cylatec.onnpartner.View.ActivityTransactionDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind fail
   * with an error naming the field from the quoted description. The field is not left null in that
   * case. castView uses the same description if the view's type doesn't match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.recycleview_transaction_log, "field 'recycleview_transaction_log'");
    target.recycleview_transaction_log = finder.castView(view, R.id.recycleview_transaction_log, "field 'recycleview_transaction_log'");
    view = finder.findRequiredView(source, R.id.extensionList, "field 'extensionList'");
    target.extensionList = finder.castView(view, R.id.extensionList, "field 'extensionList'");
    view = finder.findRequiredView(source, R.id.status_list, "field 'statusList'");
    target.statusList = finder.castView(view, R.id.status_list, "field 'statusList'");
    view = finder.findRequiredView(source, R.id.cardView_delivery_comment, "field 'cardView_delivery_comment'");
    target.cardView_delivery_comment = finder.castView(view, R.id.cardView_delivery_comment, "field 'cardView_delivery_comment'");
    view = finder.findRequiredView(source, R.id.cardView_return_comment, "field 'cardView_return_comment'");
    target.cardView_return_comment = finder.castView(view, R.id.cardView_return_comment, "field 'cardView_return_comment'");
    view = finder.findRequiredView(source, R.id.txt_delivery_comment, "field 'txt_delivery_comment'");
    target.txt_delivery_comment = finder.castView(view, R.id.txt_delivery_comment, "field 'txt_delivery_comment'");
    view = finder.findRequiredView(source, R.id.txt_return_comment, "field 'txt_return_comment'");
    target.txt_return_comment = finder.castView(view, R.id.txt_return_comment, "field 'txt_return_comment'");
  }

  /**
   * Drops the references to all nine views so the target no longer holds the layout once it is
   * unbound. The target's fields stay null from then on.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.recycleview_transaction_log = null;
    target.extensionList = null;
    target.statusList = null;
    target.cardView_delivery_comment = null;
    target.cardView_return_comment = null;
    target.txt_delivery_comment = null;
    target.txt_return_comment = null;
  }
}
