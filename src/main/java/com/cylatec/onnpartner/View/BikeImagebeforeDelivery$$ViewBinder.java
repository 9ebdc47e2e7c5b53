/*
 * Connects the before-delivery image screen's layout to its image view, pager and circle indicator
 * fields, and nulls all three on unbind.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class BikeImagebeforeDelivery$$ViewBinder<T extends com.cylatec.onnpartner.View.BikeImagebeforeDelivery> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description when its id is missing. So bind does not
   * return with any of these fields left null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_image_after, "field 'img_image_after'");
    target.img_image_after = finder.castView(view, R.id.img_image_after, "field 'img_image_after'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator_images_before_after, "field 'mCircleIndicator'");
    target.mCircleIndicator = finder.castView(view, R.id.indicator_images_before_after, "field 'mCircleIndicator'");
  }

  @Override public void unbind(T target) {
    target.img_image_after = null;
    target.mPager = null;
    target.mCircleIndicator = null;
  }
}
