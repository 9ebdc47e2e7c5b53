/*
 * Binds the eight view fields of a RatesActivity target to views found by resource id, and clears
 * them again. bind looks each id up with findRequiredView and then narrows it with castView; the
 * quoted field text is what ButterKnife puts into the error message if the lookup or cast fails.
 * unbind nulls the same eight fields, so any field added to or removed from bind must also be
 * added to or removed from unbind.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.CircleIndicator;

public class RatesActivity$$ViewBinder<T extends RatesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws rather than leaving a field null when the id is absent from the
   * source, so the inflated layout must contain all eight ids before the activity touches these
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_leftswipe, "field 'mIvIconLeft'");
    target.mIvIconLeft = (ImageView) finder.castView(view, R.id.iv_leftswipe, "field 'mIvIconLeft'");
    view = finder.findRequiredView(source, R.id.iv_rightswipe, "field 'mIvIconRight'");
    target.mIvIconRight = (ImageView) finder.castView(view, R.id.iv_rightswipe, "field 'mIvIconRight'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCircleIndicator'");
    target.mCircleIndicator = (CircleIndicator) finder.castView(view, R.id.indicator, "field 'mCircleIndicator'");
    view = finder.findRequiredView(source, R.id.spinner_nav, "field 'spinner_nav'");
    target.spinner_nav = (Spinner) finder.castView(view, R.id.spinner_nav, "field 'spinner_nav'");
    view = finder.findRequiredView(source, R.id.relative_bikes, "field 'relative_bikes'");
    target.relative_bikes = (RelativeLayout) finder.castView(view, R.id.relative_bikes, "field 'relative_bikes'");
    view = finder.findRequiredView(source, R.id.linear_no_bikes, "field 'linear_no_bikes'");
    target.linear_no_bikes = (LinearLayout) finder.castView(view, R.id.linear_no_bikes, "field 'linear_no_bikes'");
  }

  /**
   * Only the view references are cleared; the target's other state, such as counters and lists, is
   * left as it is.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mIvIconLeft = null;
    target.mIvIconRight = null;
    target.mCircleIndicator = null;
    target.spinner_nav = null;
    target.relative_bikes = null;
    target.linear_no_bikes = null;
  }
}
