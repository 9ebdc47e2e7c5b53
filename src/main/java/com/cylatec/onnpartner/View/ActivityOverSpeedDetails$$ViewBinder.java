/*
 * Binds ten views from an ActivityOverSpeedDetails layout into the activity's public fields, and
 * clears them again. bind looks up each view by its id in the source. Most views are cast to their
 * field's type before being stored, while the two plain View fields take the found view as it is.
 * unbind resets all ten fields to null, so they hold views only between the two calls.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class ActivityOverSpeedDetails$$ViewBinder<T extends ActivityOverSpeedDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the bound fields are set from views that findRequiredView
    // returned; the quoted name only describes a view that is missing.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.layout_map, "field 'layout_map'");
    target.layout_map = finder.castView(view, R.id.layout_map, "field 'layout_map'");
    view = finder.findRequiredView(source, R.id.recycleview_over_speed_details, "field 'recycleview_over_speed_details'");
    target.recycleview_over_speed_details = finder.castView(view, R.id.recycleview_over_speed_details, "field 'recycleview_over_speed_details'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.linear_options, "field 'linear_options'");
    target.linear_options = finder.castView(view, R.id.linear_options, "field 'linear_options'");
    view = finder.findRequiredView(source, R.id.linear_details, "field 'linear_details'");
    target.linear_details = finder.castView(view, R.id.linear_details, "field 'linear_details'");
    view = finder.findRequiredView(source, R.id.view_details, "field 'view_details'");
    // view_details is declared as a plain View, so the view that was found is stored without a
    // cast; view_map below is handled the same way.
    target.view_details = view;
    view = finder.findRequiredView(source, R.id.linear_map, "field 'linear_map'");
    target.linear_map = finder.castView(view, R.id.linear_map, "field 'linear_map'");
    view = finder.findRequiredView(source, R.id.view_map, "field 'view_map'");
    target.view_map = view;
  }

  /**
   * The same ten fields that bind set are cleared here, which releases the activity's hold on the
   * view tree.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.toolbar_title = null;
    target.layout_map = null;
    target.recycleview_over_speed_details = null;
    target.mapView = null;
    target.linear_options = null;
    target.linear_details = null;
    target.view_details = null;
    target.linear_map = null;
    target.view_map = null;
  }
}
