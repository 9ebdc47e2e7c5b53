/*
 * Binds the activity's view fields to views in its inflated layout by id, and clears them again.
 * bind looks up each required view through the finder and casts it to the field's type. unbind
 * sets the same seven fields back to null.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class VehicleDocumentsActivity$$ViewBinder<T extends VehicleDocumentsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup names the field, so the finder's error for a missing view
   * says which binding failed. Every field here is required, so a layout without one of these ids
   * cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.wv_policy, "field 'mWebViewPolicy'");
    target.mWebViewPolicy = finder.castView(view, R.id.wv_policy, "field 'mWebViewPolicy'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pb_loading, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.image_permit, "field 'image_permit'");
    target.image_permit = finder.castView(view, R.id.image_permit, "field 'image_permit'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  /**
   * Nulls exactly the fields that bind sets, so the activity stops holding the views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.mWebViewPolicy = null;
    target.mProgressBar = null;
    target.mCircleIndicator = null;
    target.image_permit = null;
    target.mPager = null;
  }
}
