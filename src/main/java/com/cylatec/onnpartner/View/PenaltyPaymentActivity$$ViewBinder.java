/*
 * Binds thirty views of the penalty payment screen to public fields of a PenaltyPaymentActivity
 * and clears them again. bind runs one findRequiredView/castView pair per field against the given
 * source, in a fixed order. unbind sets the same thirty fields to null in the same order. Each
 * field assigned here needs a matching null in unbind, and any new bound view needs a pair in bind
 * and a null in unbind.
 */
package com.cylatec.onnpartner.View;

import android.view.View;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class PenaltyPaymentActivity$$ViewBinder<T extends com.cylatec.onnpartner.View.PenaltyPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'securityDeposit'". ButterKnife puts it into
   * the exception message when the id is missing from source or the view cannot be cast to the
   * field's type. The bind then stops at that view, so a layout lacking any of these thirty ids
   * fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView overwrites it just before
    // its matching castView.
    View view;
    // castView returns the view typed as the field's declared type, so no explicit cast appears
    // here. The field type in the activity decides what kind of view each id must refer to.
    view = finder.findRequiredView(source, R.id.securityDeposit, "field 'securityDeposit'");
    target.securityDeposit = finder.castView(view, R.id.securityDeposit, "field 'securityDeposit'");
    // securityDeposit, refundAmount, amountToBeCollected and totalPenalties are taken first.
    // Within bind, each id is looked up once and assigned to exactly one field.
    view = finder.findRequiredView(source, R.id.refundAmount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refundAmount, "field 'refundAmount'");
    view = finder.findRequiredView(source, R.id.amountToBeCollected, "field 'amountToBeCollected'");
    target.amountToBeCollected = finder.castView(view, R.id.amountToBeCollected, "field 'amountToBeCollected'");
    view = finder.findRequiredView(source, R.id.totalPenalties, "field 'totalPenalties'");
    target.totalPenalties = finder.castView(view, R.id.totalPenalties, "field 'totalPenalties'");
    view = finder.findRequiredView(source, R.id.linear_total_penalty, "field 'linear_total_penalty'");
    target.linear_total_penalty = finder.castView(view, R.id.linear_total_penalty, "field 'linear_total_penalty'");
    // The id and field names differ here: the view with id drop_down is stored in imageView.
    view = finder.findRequiredView(source, R.id.drop_down, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.drop_down, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.layout_total_extnsion, "field 'layout_total_extnsion'");
    target.layout_total_extnsion = finder.castView(view, R.id.layout_total_extnsion, "field 'layout_total_extnsion'");
    view = finder.findRequiredView(source, R.id.extension_details, "field 'extension_details'");
    target.extension_details = finder.castView(view, R.id.extension_details, "field 'extension_details'");
    view = finder.findRequiredView(source, R.id.total_extension_charge, "field 'total_extension_charge'");
    target.total_extension_charge = finder.castView(view, R.id.total_extension_charge, "field 'total_extension_charge'");
    view = finder.findRequiredView(source, R.id.switch_layout, "field 'switch_layout'");
    target.switch_layout = finder.castView(view, R.id.switch_layout, "field 'switch_layout'");
    view = finder.findRequiredView(source, R.id.SwitchCardCash, "field 'SwitchCardCash'");
    target.SwitchCardCash = finder.castView(view, R.id.SwitchCardCash, "field 'SwitchCardCash'");
    view = finder.findRequiredView(source, R.id.labelCard, "field 'labelCard'");
    target.labelCard = finder.castView(view, R.id.labelCard, "field 'labelCard'");
    view = finder.findRequiredView(source, R.id.labelCash, "field 'labelCash'");
    target.labelCash = finder.castView(view, R.id.labelCash, "field 'labelCash'");
    view = finder.findRequiredView(source, R.id.btnCashPayment, "field 'btnCashPayment'");
    target.btnCashPayment = finder.castView(view, R.id.btnCashPayment, "field 'btnCashPayment'");
    view = finder.findRequiredView(source, R.id.txt_security_deposit_type, "field 'txt_security_deposit_type'");
    target.txt_security_deposit_type = finder.castView(view, R.id.txt_security_deposit_type, "field 'txt_security_deposit_type'");
    view = finder.findRequiredView(source, R.id.linear_penalty_details, "field 'linear_penalty_details'");
    target.linear_penalty_details = finder.castView(view, R.id.linear_penalty_details, "field 'linear_penalty_details'");
    view = finder.findRequiredView(source, R.id.txt_amount_penalty, "field 'txt_amount_penalty'");
    target.txt_amount_penalty = finder.castView(view, R.id.txt_amount_penalty, "field 'txt_amount_penalty'");
    view = finder.findRequiredView(source, R.id.linear_refund, "field 'linear_refund'");
    target.linear_refund = finder.castView(view, R.id.linear_refund, "field 'linear_refund'");
    view = finder.findRequiredView(source, R.id.txt_refund_amount, "field 'txt_refund_amount'");
    target.txt_refund_amount = finder.castView(view, R.id.txt_refund_amount, "field 'txt_refund_amount'");
    view = finder.findRequiredView(source, R.id.linear_update_booking, "field 'linear_update_booking'");
    target.linear_update_booking = finder.castView(view, R.id.linear_update_booking, "field 'linear_update_booking'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_penalty_details, "field 'swipeRefreshLayout_penalty_details'");
    target.swipeRefreshLayout_penalty_details = finder.castView(view, R.id.swipeRefreshLayout_penalty_details, "field 'swipeRefreshLayout_penalty_details'");
    view = finder.findRequiredView(source, R.id.linear_refresh_booking, "field 'linear_refresh_booking'");
    target.linear_refresh_booking = finder.castView(view, R.id.linear_refresh_booking, "field 'linear_refresh_booking'");
    // Three more renamed pairs follow: drop_down_total_amount goes to imageView_total_amount,
    // txt_totalAmount to txt_total_amount, and drop_down_settled_amount to
    // imageView_settled_amount. Renaming an id in the layout means changing both the lookup and
    // the cast of that pair.
    view = finder.findRequiredView(source, R.id.drop_down_total_amount, "field 'imageView_total_amount'");
    target.imageView_total_amount = finder.castView(view, R.id.drop_down_total_amount, "field 'imageView_total_amount'");
    view = finder.findRequiredView(source, R.id.txt_totalAmount, "field 'txt_total_amount'");
    target.txt_total_amount = finder.castView(view, R.id.txt_totalAmount, "field 'txt_total_amount'");
    view = finder.findRequiredView(source, R.id.drop_down_settled_amount, "field 'imageView_settled_amount'");
    target.imageView_settled_amount = finder.castView(view, R.id.drop_down_settled_amount, "field 'imageView_settled_amount'");
    view = finder.findRequiredView(source, R.id.txt_settled_amount, "field 'txt_settled_amount'");
    target.txt_settled_amount = finder.castView(view, R.id.txt_settled_amount, "field 'txt_settled_amount'");
    // relative_security_deposit and relative_refund_amount are separate ids from securityDeposit
    // and refundAmount bound at the top, so the layout must contain both views for each.
    view = finder.findRequiredView(source, R.id.relative_security_deposit, "field 'relative_security_deposit'");
    target.relative_security_deposit = finder.castView(view, R.id.relative_security_deposit, "field 'relative_security_deposit'");
    view = finder.findRequiredView(source, R.id.relative_refund_amount, "field 'relative_refund_amount'");
    target.relative_refund_amount = finder.castView(view, R.id.relative_refund_amount, "field 'relative_refund_amount'");
    view = finder.findRequiredView(source, R.id.txt_as_text, "field 'txt_as_text'");
    target.txt_as_text = finder.castView(view, R.id.txt_as_text, "field 'txt_as_text'");
    // This is the last binding; once it succeeds, all thirty fields are assigned.
    view = finder.findRequiredView(source, R.id.linear_overspeed_details, "field 'linear_overspeed_details'");
    target.linear_overspeed_details = finder.castView(view, R.id.linear_overspeed_details, "field 'linear_overspeed_details'");
  }

  /**
   * Nulls each of the thirty fields bound above, so the target keeps no references to the old
   * views. It touches no views itself, and calling it before bind just writes nulls.
   */
  @Override public void unbind(T target) {
    target.securityDeposit = null;
    target.refundAmount = null;
    target.amountToBeCollected = null;
    target.totalPenalties = null;
    target.linear_total_penalty = null;
    target.imageView = null;
    target.layout_total_extnsion = null;
    target.extension_details = null;
    target.total_extension_charge = null;
    target.switch_layout = null;
    target.SwitchCardCash = null;
    target.labelCard = null;
    target.labelCash = null;
    target.btnCashPayment = null;
    target.txt_security_deposit_type = null;
    target.linear_penalty_details = null;
    target.txt_amount_penalty = null;
    target.linear_refund = null;
    target.txt_refund_amount = null;
    target.linear_update_booking = null;
    target.swipeRefreshLayout_penalty_details = null;
    target.linear_refresh_booking = null;
    // The renamed fields are cleared under their field names, not their ids.
    target.imageView_total_amount = null;
    target.txt_total_amount = null;
    target.imageView_settled_amount = null;
    target.txt_settled_amount = null;
    target.relative_security_deposit = null;
    target.relative_refund_amount = null;
    target.txt_as_text = null;
    target.linear_overspeed_details = null;
  }
}
