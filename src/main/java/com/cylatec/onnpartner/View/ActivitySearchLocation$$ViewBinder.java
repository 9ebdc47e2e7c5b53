/*
 * Copies seven views out of the activity's layout into its public fields, and later clears them.
 * bind finds each view by its id, casts it to the field's type and assigns it. unbind sets each of
 * those fields back to null, so the views must not be used again until bind runs.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Utils.CustomMapView;

public class ActivitySearchLocation$$ViewBinder<T extends ActivitySearchLocation> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = (CustomMapView) finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.adressText, "field 'adressText'");
    target.adressText = (TextView) finder.castView(view, R.id.adressText, "field 'adressText'");
    view = finder.findRequiredView(source, R.id.my_location, "field 'my_location'");
    target.my_location = (LinearLayout) finder.castView(view, R.id.my_location, "field 'my_location'");
    view = finder.findRequiredView(source, R.id.linear_done, "field 'linear_done'");
    target.linear_done = (LinearLayout) finder.castView(view, R.id.linear_done, "field 'linear_done'");
    view = finder.findRequiredView(source, R.id.cardview_address, "field 'cardview_address'");
    target.cardview_address = (CardView) finder.castView(view, R.id.cardview_address, "field 'cardview_address'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old views be collected once the activity no longer holds
    // them.
    target.mToolbar = null;
    target.toolbar_title = null;
    target.mapView = null;
    target.adressText = null;
    target.my_location = null;
    target.linear_done = null;
    target.cardview_address = null;
  }
}
