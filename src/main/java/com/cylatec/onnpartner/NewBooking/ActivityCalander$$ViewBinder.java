/*
 * Copies five views of an ActivityCalander layout into the target's public fields by resource id,
 * and sets those fields back to null on unbind. ActivityCalander.onCreate calls ButterKnife.bind
 * right after setContentView, so every id here is looked up in that layout.
 */
package com.cylatec.onnpartner.NewBooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * The target's fields are assigned directly, so they must stay non-private and keep these exact
 * names and view types.
 */
public class ActivityCalander$$ViewBinder<T extends ActivityCalander> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the source;
    // castView does the same when the view found has another type.
    view = (View) finder.findRequiredView(source, R.id.calendarView, "field 'materialCalendarView'");
    target.materialCalendarView = (MaterialCalendarView) finder.castView(view, R.id.calendarView, "field 'materialCalendarView'");
    view = (View) finder.findRequiredView(source, R.id.list_slots, "field 'mListViewSlots'");
    target.mListViewSlots = (ListView) finder.castView(view, R.id.list_slots, "field 'mListViewSlots'");
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = (LinearLayout) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = (View) finder.findRequiredView(source, R.id.btn_done, "field 'btn_done'");
    target.btn_done = (LinearLayout) finder.castView(view, R.id.btn_done, "field 'btn_done'");
    view = (View) finder.findRequiredView(source, R.id.txtDateType, "field 'txtDateType'");
    target.txtDateType = (TextView) finder.castView(view, R.id.txtDateType, "field 'txtDateType'");
  }

  /**
   * Drops each bound view so the target stops holding them; code that runs after unbind sees null
   * in all five fields.
   */
  @Override
  public void unbind(T target) {
    target.materialCalendarView = null;
    target.mListViewSlots = null;
    target.btn_cancel = null;
    target.btn_done = null;
    target.txtDateType = null;
  }
}
