/*
 * Finds the three views that PendingTransactionsFragment's @Bind fields name inside the given
 * source, casts each to its field's type and assigns it directly to the target. That direct
 * assignment is why those fields cannot be private. unbind clears the same three fields.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class PendingTransactionsFragment$$ViewBinder<T extends PendingTransactionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source; the quoted field name is the
    // text ButterKnife puts in that error message.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_cash_collected, "field 'swipeRefreshLayout_cash_collected'");
    target.swipeRefreshLayout_cash_collected = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout_cash_collected, "field 'swipeRefreshLayout_cash_collected'");
    view = finder.findRequiredView(source, R.id.recycleview_cash_collected, "field 'recycleview_cash_collected'");
    target.recycleview_cash_collected = (RecyclerView) finder.castView(view, R.id.recycleview_cash_collected, "field 'recycleview_cash_collected'");
    view = finder.findRequiredView(source, R.id.txt_no_cash_update, "field 'txt_no_cash_update'");
    target.txt_no_cash_update = (TextView) finder.castView(view, R.id.txt_no_cash_update, "field 'txt_no_cash_update'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the fragment's references to the views when unbinding is
    // requested.
    target.swipeRefreshLayout_cash_collected = null;
    target.recycleview_cash_collected = null;
    target.txt_no_cash_update = null;
  }
}
