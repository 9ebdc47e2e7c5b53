/*
 * Connects each view field of a PaymentScreen to its view in the layout, and later clears those
 * fields. bind looks up each id in source through the finder and casts it to the field's type.
 * unbind sets the same twelve fields back to null, so the activity no longer holds its views.
 */
package com.cylatec.onnpartner.NewBooking;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

/**
 * The type parameter T lets the binder write straight into the fields of PaymentScreen or a
 * subclass, so those fields must stay visible to this class.
 */
public class PaymentScreen$$ViewBinder<T extends PaymentScreen> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each findRequiredView result is consumed by
    // the castView call that follows it.
    View view;
    // The quoted description is what the finder uses to name the field in its error, so it should
    // match the field it goes with.
    view = finder.findRequiredView(source, R.id.spinner_payment_options, "field 'paytmentSpinner'");
    target.paytmentSpinner = finder.castView(view, R.id.spinner_payment_options, "field 'paytmentSpinner'");
    view = finder.findRequiredView(source, R.id.checkbox_payment, "field 'payment_checkBox'");
    target.payment_checkBox = finder.castView(view, R.id.checkbox_payment, "field 'payment_checkBox'");
    view = finder.findRequiredView(source, R.id.payment_option_mainlayout, "field 'payment_option_mainlayout'");
    target.payment_option_mainlayout = finder.castView(view, R.id.payment_option_mainlayout, "field 'payment_option_mainlayout'");
    view = finder.findRequiredView(source, R.id.amount_collect, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.amount_collect, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.txt_generate_payment_link, "field 'txt_generate_payment_link'");
    target.txt_generate_payment_link = finder.castView(view, R.id.txt_generate_payment_link, "field 'txt_generate_payment_link'");
    view = finder.findRequiredView(source, R.id.txt_payment_by_cash, "field 'txt_payment_by_cash'");
    target.txt_payment_by_cash = finder.castView(view, R.id.txt_payment_by_cash, "field 'txt_payment_by_cash'");
    view = finder.findRequiredView(source, R.id.transaction_id, "field 'transaction_id'");
    target.transaction_id = finder.castView(view, R.id.transaction_id, "field 'transaction_id'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    // The id txt_book_bike feeds the field btn_book_bike, so renaming either one must be matched
    // here.
    view = finder.findRequiredView(source, R.id.txt_book_bike, "field 'btn_book_bike'");
    target.btn_book_bike = finder.castView(view, R.id.txt_book_bike, "field 'btn_book_bike'");
    view = finder.findRequiredView(source, R.id.txt_or_other_payment, "field 'txt_or_other_payment'");
    target.txt_or_other_payment = finder.castView(view, R.id.txt_or_other_payment, "field 'txt_or_other_payment'");
    view = finder.findRequiredView(source, R.id.my_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.my_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same set of fields that bind assigned. A field added to bind but not here would
    // keep its view after unbinding.
    target.paytmentSpinner = null;
    target.payment_checkBox = null;
    target.payment_option_mainlayout = null;
    target.totalAmount = null;
    target.txt_generate_payment_link = null;
    target.txt_payment_by_cash = null;
    target.transaction_id = null;
    target.bank_name = null;
    target.btn_book_bike = null;
    target.txt_or_other_payment = null;
    target.mToolbar = null;
    target.toolbar_title = null;
  }
}
