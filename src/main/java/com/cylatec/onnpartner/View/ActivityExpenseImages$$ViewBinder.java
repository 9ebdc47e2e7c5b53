/*
 * Binds four views from an ActivityExpenseImages layout into the activity's public fields, and
 * clears them again. bind looks up each view by its id in the source, casts it to the field's type
 * and stores it. unbind sets the same four fields back to null, so the fields hold views only
 * between the two calls.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivityExpenseImages$$ViewBinder<T extends ActivityExpenseImages> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every view here as required, and the quoted field name is only used
    // to describe a view that is missing.
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator_images_before_after, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.indicator_images_before_after, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override public void unbind(T target) {
    target.mPager = null;
    target.mCircleIndicator = null;
    target.mToolbar = null;
    target.toolbar_title = null;
  }
}
