/*
 * Connects HomeActivity's view fields to the views of an already laid-out hierarchy, and later
 * releases them. bind looks up each view in source by its resource id through the Finder, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. bind has to run after the target's layout exists, and after unbind any use of those fields
 * sees null.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type parameter lets one binder serve HomeActivity and any subclass of it, since it only
 * touches fields that HomeActivity declares.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of statements first fetches the view with the given id and then casts it to the
   * field's type. Either step fails with an error quoting the description string if the view is
   * missing or is of another class. The description strings name the target field, which is why
   * some differ from the id: R.id.date fills dateTextView and R.id.rvBookings fills Bookings.
   * Fields are set in order, so a failure partway through leaves the earlier fields already
   * assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup; the value from one pair of statements is never
    // read by the next.
    View view;
    view = finder.findRequiredView(source, R.id.rvBookings, "field 'Bookings'");
    target.Bookings = finder.castView(view, R.id.rvBookings, "field 'Bookings'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.date, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_left_text, "field 'toolbar_left_text'");
    target.toolbar_left_text = finder.castView(view, R.id.toolbar_left_text, "field 'toolbar_left_text'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_no_bookings, "field 'swipeRefreshLayout_no_bookings'");
    target.swipeRefreshLayout_no_bookings = finder.castView(view, R.id.swipeRefreshLayout_no_bookings, "field 'swipeRefreshLayout_no_bookings'");
    view = finder.findRequiredView(source, R.id.txt_no_bookings, "field 'txt_no_bookings'");
    target.txt_no_bookings = finder.castView(view, R.id.txt_no_bookings, "field 'txt_no_bookings'");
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
    // date_admin is a different id from date above and goes to its own field, so renaming either
    // id in the layout means changing only its own pair here.
    view = finder.findRequiredView(source, R.id.date_admin, "field 'txt_date_admin'");
    target.txt_date_admin = finder.castView(view, R.id.date_admin, "field 'txt_date_admin'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.linear_city_station, "field 'linear_city_station'");
    target.linear_city_station = finder.castView(view, R.id.linear_city_station, "field 'linear_city_station'");
    view = finder.findRequiredView(source, R.id.linear_calendar_delivery_boy, "field 'linear_calendar_delivery_boy'");
    target.linear_calendar_delivery_boy = finder.castView(view, R.id.linear_calendar_delivery_boy, "field 'linear_calendar_delivery_boy'");
    view = finder.findRequiredView(source, R.id.txt_username, "field 'txt_username'");
    target.txt_username = finder.castView(view, R.id.txt_username, "field 'txt_username'");
    view = finder.findRequiredView(source, R.id.txt_cash_collected, "field 'txt_cash_collected'");
    target.txt_cash_collected = finder.castView(view, R.id.txt_cash_collected, "field 'txt_cash_collected'");
    view = finder.findRequiredView(source, R.id.list_drawer, "field 'list_drawer'");
    target.list_drawer = finder.castView(view, R.id.list_drawer, "field 'list_drawer'");
    // The drawer layout, list_drawer and layout_userinfo are all looked up in the same source, so
    // they must live in the same inflated hierarchy for bind to succeed.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.layout_userinfo, "field 'layout_userinfo'");
    target.layout_userinfo = finder.castView(view, R.id.layout_userinfo, "field 'layout_userinfo'");
  }

  /**
   * Clears, one for one, every field that bind set, so the target keeps no reference to the views
   * once unbound. A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.Bookings = null;
    target.mToolbar = null;
    target.toolbar_title = null;
    target.dateTextView = null;
    target.toolbar_left_text = null;
    target.swipeRefreshLayout = null;
    target.swipeRefreshLayout_no_bookings = null;
    target.txt_no_bookings = null;
    target.linear_select_city = null;
    target.linear_select_station = null;
    target.txt_select_city = null;
    target.txt_select_station = null;
    target.linear_admin_calendar_submit = null;
    target.linear_calendar_admin = null;
    target.txt_date_admin = null;
    target.btn_submit = null;
    target.linear_city_station = null;
    target.linear_calendar_delivery_boy = null;
    target.txt_username = null;
    target.txt_cash_collected = null;
    target.list_drawer = null;
    target.mDrawerLayout = null;
    target.layout_userinfo = null;
  }
}
