/*
 * Connects the fleet-calendar activity's fields to the views in its inflated layout, and lets
 * those references go again. bind runs one find-and-cast pair per field, and unbind sets the same
 * fields back to null. The activity's fields must therefore exist with matching names and view
 * types. Every layout id listed must also be present, or binding fails.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class Activity_Fleet_Calender$$ViewBinder<T extends Activity_Fleet_Calender> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_select_city, "field 'linear_select_city'");
    target.linear_select_city = finder.castView(view, R.id.linear_select_city, "field 'linear_select_city'");
    view = finder.findRequiredView(source, R.id.linear_select_station, "field 'linear_select_station'");
    target.linear_select_station = finder.castView(view, R.id.linear_select_station, "field 'linear_select_station'");
    view = finder.findRequiredView(source, R.id.txt_select_city, "field 'txt_select_city'");
    target.txt_select_city = finder.castView(view, R.id.txt_select_city, "field 'txt_select_city'");
    view = finder.findRequiredView(source, R.id.txt_select_station, "field 'txt_select_station'");
    target.txt_select_station = finder.castView(view, R.id.txt_select_station, "field 'txt_select_station'");
    view = finder.findRequiredView(source, R.id.linear_admin_calendar_submit, "field 'linear_admin_calendar_submit'");
    target.linear_admin_calendar_submit = finder.castView(view, R.id.linear_admin_calendar_submit, "field 'linear_admin_calendar_submit'");
    view = finder.findRequiredView(source, R.id.linear_calendar_admin, "field 'linear_calendar_admin'");
    target.linear_calendar_admin = finder.castView(view, R.id.linear_calendar_admin, "field 'linear_calendar_admin'");
    // The id and the field name differ here: the view with id date_admin goes into the field
    // txt_date_admin. The description names the field, so an error message points at the Java
    // side.
    view = finder.findRequiredView(source, R.id.date_admin, "field 'txt_date_admin'");
    target.txt_date_admin = finder.castView(view, R.id.date_admin, "field 'txt_date_admin'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.linear_city_station, "field 'linear_city_station'");
    target.linear_city_station = finder.castView(view, R.id.linear_city_station, "field 'linear_city_station'");
    // The toolbar also has different names on each side: the view with id my_toolbar is bound to
    // the field mToolbar.
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.recycleview_fleet_calender, "field 'recycleview_fleet_calender'");
    target.recycleview_fleet_calender = finder.castView(view, R.id.recycleview_fleet_calender, "field 'recycleview_fleet_calender'");
    view = finder.findRequiredView(source, R.id.txt_no_fleet_available, "field 'txt_no_fleet_available'");
    target.txt_no_fleet_available = finder.castView(view, R.id.txt_no_fleet_available, "field 'txt_no_fleet_available'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_fleet_calender, "field 'swipeRefreshLayout_fleet_calender'");
    target.swipeRefreshLayout_fleet_calender = finder.castView(view, R.id.swipeRefreshLayout_fleet_calender, "field 'swipeRefreshLayout_fleet_calender'");
    view = finder.findRequiredView(source, R.id.linear_filter_main, "field 'linear_filter_main'");
    target.linear_filter_main = finder.castView(view, R.id.linear_filter_main, "field 'linear_filter_main'");
    view = finder.findRequiredView(source, R.id.edt_filter_bike, "field 'edt_filter_bike'");
    target.edt_filter_bike = finder.castView(view, R.id.edt_filter_bike, "field 'edt_filter_bike'");
    view = finder.findRequiredView(source, R.id.linear_hide_filter, "field 'linear_hide_filter'");
    target.linear_hide_filter = finder.castView(view, R.id.linear_hide_filter, "field 'linear_hide_filter'");
  }

  /**
   * Nulls each of the 17 fields that bind assigned, so the activity stops holding its views after
   * it unbinds. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.linear_select_city = null;
    target.linear_select_station = null;
    target.txt_select_city = null;
    target.txt_select_station = null;
    target.linear_admin_calendar_submit = null;
    target.linear_calendar_admin = null;
    target.txt_date_admin = null;
    target.btn_submit = null;
    target.linear_city_station = null;
    target.mToolbar = null;
    target.toolbar_title = null;
    target.recycleview_fleet_calender = null;
    target.txt_no_fleet_available = null;
    target.swipeRefreshLayout_fleet_calender = null;
    target.linear_filter_main = null;
    target.edt_filter_bike = null;
    target.linear_hide_filter = null;
  }
}
