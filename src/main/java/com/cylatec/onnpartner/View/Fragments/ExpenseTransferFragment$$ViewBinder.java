/*
 * Binds the fragment's ten layout views into its public fields and later clears them. bind looks
 * each id up in the given source through the ButterKnife finder and casts the found view to the
 * field's type. unbind sets the same fields back to null so the fragment stops holding the views.
 * bind has to run before any of these fields are read, and unbind only once the views are no
 * longer used.
 */
package com.cylatec.onnpartner.View.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type parameter lets this one binder serve the fragment or any subclass of it, because every
 * field is reached through target.
 */
public class ExpenseTransferFragment$$ViewBinder<T extends com.cylatec.onnpartner.View.Fragments.ExpenseTransferFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view for one id and then casts it; the description
   * string names the field, so a failed lookup or cast can report which field it was for.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the found view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.linear_select_city, "field 'linear_select_city'");
    target.linear_select_city = finder.<RelativeLayout>castView(view, R.id.linear_select_city, "field 'linear_select_city'");
    view = finder.findRequiredView(source, R.id.linear_select_station, "field 'linear_select_station'");
    target.linear_select_station = finder.<RelativeLayout>castView(view, R.id.linear_select_station, "field 'linear_select_station'");
    view = finder.findRequiredView(source, R.id.txt_select_city, "field 'txt_select_city'");
    target.txt_select_city = finder.<TextView>castView(view, R.id.txt_select_city, "field 'txt_select_city'");
    view = finder.findRequiredView(source, R.id.txt_select_station_expense, "field 'txt_select_station_expense'");
    target.txt_select_station_expense = finder.<EditText>castView(view, R.id.txt_select_station_expense, "field 'txt_select_station_expense'");
    view = finder.findRequiredView(source, R.id.addImages, "field 'addImages'");
    target.addImages = finder.<ImageButton>castView(view, R.id.addImages, "field 'addImages'");
    // The id and the field name must both match the layout and the fragment exactly, so renaming
    // only one side breaks this binding.
    view = finder.findRequiredView(source, R.id.BikeIamges, "field 'BikeIamges'");
    target.BikeIamges = finder.<RecyclerView>castView(view, R.id.BikeIamges, "field 'BikeIamges'");
    view = finder.findRequiredView(source, R.id.txt_amount_collected, "field 'txt_amount_collected'");
    target.txt_amount_collected = finder.<TextView>castView(view, R.id.txt_amount_collected, "field 'txt_amount_collected'");
    view = finder.findRequiredView(source, R.id.edt_cash_expense_transfer, "field 'edt_cash_expense_transfer'");
    target.edt_cash_expense_transfer = finder.<EditText>castView(view, R.id.edt_cash_expense_transfer, "field 'edt_cash_expense_transfer'");
    view = finder.findRequiredView(source, R.id.edt_expense_reason, "field 'edt_expense_reason'");
    target.edt_expense_reason = finder.<EditText>castView(view, R.id.edt_expense_reason, "field 'edt_expense_reason'");
    view = finder.findRequiredView(source, R.id.btn_transfer_expense, "field 'btn_transfer_expense'");
    target.btn_transfer_expense = finder.<Button>castView(view, R.id.btn_transfer_expense, "field 'btn_transfer_expense'");
  }

  /**
   * Clears exactly the fields that bind sets; a field added to bind needs a matching null here, or
   * the fragment keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.linear_select_city = null;
    target.linear_select_station = null;
    target.txt_select_city = null;
    target.txt_select_station_expense = null;
    target.addImages = null;
    target.BikeIamges = null;
    target.txt_amount_collected = null;
    target.edt_cash_expense_transfer = null;
    target.edt_expense_reason = null;
    target.btn_transfer_expense = null;
  }
}
