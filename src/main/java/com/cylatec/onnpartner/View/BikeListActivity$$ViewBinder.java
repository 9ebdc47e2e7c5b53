/*
 * Binds each view in this activity's layout to its public field on the activity, and later clears
 * those fields. bind handles each field in two steps: findRequiredView looks the view up by id in
 * the source, then castView casts it to the field's type. The quoted text names the field, so
 * ButterKnife can report which one failed when a lookup or cast goes wrong. unbind sets the same
 * fields back to null, so the activity stops holding references to the views. bind must run before
 * any code reads these fields, and unbind must run only after that code is done.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type bound T must be BikeListActivity or a subclass, because the binder writes straight into
 * that class's public fields.
 */
public class BikeListActivity$$ViewBinder<T extends com.cylatec.onnpartner.View.BikeListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. Each castView call passes the same id and
   * field text as the findRequiredView call just above it, so any error names the right field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_select_station, "field 'layout_select_station'");
    target.layout_select_station = (LinearLayout) finder.castView(view, R.id.layout_select_station, "field 'layout_select_station'");
    view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
    target.stationName = (TextView) finder.castView(view, R.id.station_name, "field 'stationName'");
    view = finder.findRequiredView(source, R.id.txt_start_trip_date, "field 'txt_start_trip_date'");
    target.txt_start_trip_date = (TextView) finder.castView(view, R.id.txt_start_trip_date, "field 'txt_start_trip_date'");
    view = finder.findRequiredView(source, R.id.txt_start_trip_day_of_week, "field 'txt_start_trip_day_of_week'");
    target.txt_start_trip_day_of_week = (TextView) finder.castView(view, R.id.txt_start_trip_day_of_week, "field 'txt_start_trip_day_of_week'");
    view = finder.findRequiredView(source, R.id.txt_start_trip_time, "field 'txt_start_trip_time'");
    target.txt_start_trip_time = (TextView) finder.castView(view, R.id.txt_start_trip_time, "field 'txt_start_trip_time'");
    view = finder.findRequiredView(source, R.id.txt_start_trip_month, "field 'txt_start_trip_month'");
    target.txt_start_trip_month = (TextView) finder.castView(view, R.id.txt_start_trip_month, "field 'txt_start_trip_month'");
    view = finder.findRequiredView(source, R.id.txt_end_trip_day_of_week, "field 'txt_end_trip_day_of_week'");
    target.txt_end_trip_day_of_week = (TextView) finder.castView(view, R.id.txt_end_trip_day_of_week, "field 'txt_end_trip_day_of_week'");
    view = finder.findRequiredView(source, R.id.txt_end_trip_date, "field 'txt_end_trip_date'");
    target.txt_end_trip_date = (TextView) finder.castView(view, R.id.txt_end_trip_date, "field 'txt_end_trip_date'");
    view = finder.findRequiredView(source, R.id.txt_end_trip_time, "field 'txt_end_trip_time'");
    target.txt_end_trip_time = (TextView) finder.castView(view, R.id.txt_end_trip_time, "field 'txt_end_trip_time'");
    view = finder.findRequiredView(source, R.id.txt_end_trip_month, "field 'txt_end_trip_month'");
    target.txt_end_trip_month = (TextView) finder.castView(view, R.id.txt_end_trip_month, "field 'txt_end_trip_month'");
    view = finder.findRequiredView(source, R.id.layout_todatetime, "field 'layout_todatetime'");
    target.layout_todatetime = (LinearLayout) finder.castView(view, R.id.layout_todatetime, "field 'layout_todatetime'");
    view = finder.findRequiredView(source, R.id.layout_fromdatetime, "field 'layout_fromdatetime'");
    target.layout_fromdatetime = (LinearLayout) finder.castView(view, R.id.layout_fromdatetime, "field 'layout_fromdatetime'");
    view = finder.findRequiredView(source, R.id.txt_no_bikes, "field 'txt_no_bikes'");
    target.txt_no_bikes = (TextView) finder.castView(view, R.id.txt_no_bikes, "field 'txt_no_bikes'");
    // The layout id and the field name differ here (bike_refresh goes into swipeRefreshLayout),
    // and the same is true for bike_list and station_name. The quoted text always uses the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.bike_refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.bike_refresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.bike_list, "field 'bikeList'");
    target.bikeList = (RecyclerView) finder.castView(view, R.id.bike_list, "field 'bikeList'");
  }

  /**
   * Nulls each of the fifteen fields that bind sets, in the same order. After this, any code that
   * still reads one of them gets null.
   */
  @Override public void unbind(T target) {
    target.layout_select_station = null;
    target.stationName = null;
    target.txt_start_trip_date = null;
    target.txt_start_trip_day_of_week = null;
    target.txt_start_trip_time = null;
    target.txt_start_trip_month = null;
    target.txt_end_trip_day_of_week = null;
    target.txt_end_trip_date = null;
    target.txt_end_trip_time = null;
    target.txt_end_trip_month = null;
    target.layout_todatetime = null;
    target.layout_fromdatetime = null;
    target.txt_no_bikes = null;
    target.swipeRefreshLayout = null;
    target.bikeList = null;
  }
}
