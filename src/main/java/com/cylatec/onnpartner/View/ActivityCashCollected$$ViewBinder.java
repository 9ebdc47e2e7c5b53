/*
 * A ButterKnife binder for ActivityCashCollected. bind finds each view by id in source and assigns
 * it straight to the activity's field, and unbind nulls the same six fields.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivityCashCollected$$ViewBinder<T extends ActivityCashCollected> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    // castView casts to the field's type and fails, again naming the field, when the view is of
    // another type.
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.linear_cash_collected, "field 'linear_cash_collected'");
    target.linear_cash_collected = finder.castView(view, R.id.linear_cash_collected, "field 'linear_cash_collected'");
    view = finder.findRequiredView(source, R.id.list_cash_collected, "field 'list_cash_collected'");
    target.list_cash_collected = finder.castView(view, R.id.list_cash_collected, "field 'list_cash_collected'");
  }

  /**
   * Nulling the fields releases the views, and any later access to them throws.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.linear_cash_collected = null;
    target.list_cash_collected = null;
  }
}
