/*
 * Attaches the widgets of a delivery layout to the public fields of a DeliveryPaymentActivity and
 * detaches them in unbind. bind resolves each layout ID through ButterKnife's finder and casts the
 * view to the field's declared type, and unbind nulls the same twenty-seven fields, so the two
 * lists must change together. Every lookup is required: a layout without one of these IDs makes
 * bind throw rather than leave a field null, and a view of the wrong type fails in castView with
 * the field name in the message.
 */
package com.cylatec.onnpartner.View;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cylatec.onnpartner.R;

public class DeliveryPaymentActivity$$ViewBinder<T extends DeliveryPaymentActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Assignments run top to bottom, so if one lookup throws, the fields before it are already set
     * and the rest stay unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Two separate RecyclerViews, rvDeliveryCheckList and rvDeliveryCheckListQR, go into
        // deliveryList and recyclerView_delivery_list_qr, so both IDs must be present in the
        // layout at the same time.
        target.deliveryList = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rvDeliveryCheckList,"field 'deliveryList'")
                , R.id.rvDeliveryCheckList,
                "field 'deliveryList'");
        target.recyclerView_delivery_list_qr = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rvDeliveryCheckListQR,"field 'recyclerView_delivery_list_qr'")
                , R.id.rvDeliveryCheckListQR,
                "field 'recyclerView_delivery_list_qr'");
        // The field is the androidx.appcompat Toolbar, so the element with ID my_toolbar must be
        // that class or a subclass for the cast to succeed.
        target.mToolbar = (Toolbar) finder.castView((View) finder
                        .findRequiredView(source, R.id.my_toolbar,
                                "field 'mToolbar'"), R.id.my_toolbar,
                "field 'mToolbar'");
        // Holds the toolbar's title text, so the element with this ID must be a TextView.
        target.toolbar_title = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.toolbar_title
                        , "field 'toolbar_title'"), R.id.toolbar_title, "field 'toolbar_title'");
        // Field name and ID differ here: StartMeterReading receives the view with ID
        // etEndMeterReading, and StartFuelReading below receives etEndFuelReadingBefore, so code
        // reading these fields gets those two views.
        target.StartMeterReading = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etEndMeterReading,
                        "field 'StartMeterReading'"), R.id.etEndMeterReading,
                "field 'StartMeterReading'");
        target.StartFuelReading = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etEndFuelReadingBefore,
                        "field 'StartFuelReading'"), R.id.etEndFuelReadingBefore,
                "field 'StartFuelReading'");
        // Verify and Verify_id are two distinct buttons, bound to bVerify and bVerify_id.
        target.Verify = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.bVerify,
                        "field 'Verify'"), R.id.bVerify,
                "field 'Verify'");
        target.Verify_id = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.bVerify_id,
                        "field 'Verify_id'"), R.id.bVerify_id,
                "field 'Verify_id'");
        // MarkAsDelivered and btnCancelDelivery below are both cast to Button, so each ID must
        // name a Button or a subclass.
        target.MarkAsDelivered = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.btnMarkAsDelivered,
                        "field 'MarkAsDelivered'"), R.id.btnMarkAsDelivered,
                "field 'MarkAsDelivered'");
        target.btnCancelDelivery = (Button) finder.castView(
                (View) finder.findRequiredView(source, R.id.btnCancelDelivery,
                        "field 'btnCancelDelivery'"), R.id.btnCancelDelivery,
                "field 'btnCancelDelivery'");
        // addImages must be an ImageButton. BikeIamges, the RecyclerView below, uses that exact
        // spelling for both the field and the ID, so a rename must change both.
        target.addImages = (ImageButton) finder.castView(
                (View) finder.findRequiredView(source, R.id.addImages,
                        "field 'addImages'"), R.id.addImages,
                "field 'addImages'");
        target.BikeIamges = (RecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.BikeIamges,
                        "field 'BikeIamges'"), R.id.BikeIamges,
                "field 'BikeIamges'");
        // etComments keeps its ID's name, while etEmergencyContactNumber below is bound to the ID
        // etEmergencyNumber.
        target.etComments = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etComments,
                        "field 'etComments'"), R.id.etComments,
                "field 'etComments'");
        target.etEmergencyContactNumber = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.etEmergencyNumber,
                        "field 'etEmergencyContactNumber'"), R.id.etEmergencyNumber,
                "field 'etEmergencyContactNumber'");
        // Cast to RelativeLayout, so the element with this ID must be a RelativeLayout or a
        // subclass; the TextView txt_extra_charges follows.
        target.linear_extra_charges = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_extra_charges,
                        "field 'linear_extra_charges'"), R.id.linear_extra_charges,
                "field 'linear_extra_charges'");
        target.txt_extra_charges = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.txt_extra_charges,
                        "field 'txt_extra_charges'"), R.id.txt_extra_charges,
                "field 'txt_extra_charges'");
        // The field is the framework android.widget.Switch, so the layout element must extend that
        // class; an appcompat SwitchCompat does not, and would fail in castView.
        target.switch_change_list = (Switch) finder.castView(
                (View) finder.findRequiredView(source, R.id.switch_change_list,
                        "field 'switch_change_list'"), R.id.switch_change_list, "field 'switch_change_list'");
        // Cast to LinearLayout, so a different container type under this ID fails the cast.
        target.linear_scan_helmet_switch = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_scan_helmet_switch,
                        "field 'linear_scan_helmet_switch'"), R.id.linear_scan_helmet_switch,
                "field 'linear_scan_helmet_switch'");
        // The next four containers, relative_meter_reading through relative_id_card, are all cast
        // to RelativeLayout.
        target.relative_meter_reading = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_meter_reading,
                        "field 'relative_meter_reading'"), R.id.relative_meter_reading,
                "field 'relative_meter_reading'");
        target.relative_fuel_reading = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_fuel_reading,
                        "field 'relative_fuel_reading'"), R.id.relative_fuel_reading,
                "field 'relative_fuel_reading'");
        target.relative_verify_licence = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_verify_licence,
                        "field 'relative_verify_licence'"), R.id.relative_verify_licence,
                "field 'relative_verify_licence'");
        target.relative_id_card = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_id_card,
                        "field 'relative_id_card'"), R.id.relative_id_card,
                "field 'relative_id_card'");
        // No castView here because the field is a plain View, so any view type with this ID is
        // accepted.
        target.view_customer_address = (View) finder.findRequiredView(source, R.id.view_customer_address,
                        "field 'view_customer_address'");
        // relative_add_customer_address and relative_added_customer_address are separate IDs that
        // differ by one word form; each goes to the field of the same name.
        target.relative_add_customer_address = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_add_customer_address,
                        "field 'relative_add_customer_address'"), R.id.relative_add_customer_address, "field 'relative_add_customer_address'");
        target.relative_added_customer_address = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.relative_added_customer_address,
                        "field 'relative_added_customer_address'"), R.id.relative_added_customer_address, "field 'relative_added_customer_address'");
        // edt_customer_address must be an EditText, and linear_delete_customer_address below must
        // be a LinearLayout.
        target.edt_customer_address = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.edt_customer_address,
                        "field 'edt_customer_address'"), R.id.edt_customer_address,
                "field 'edt_customer_address'");
        target.linear_delete_customer_address = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.linear_delete_customer_address,
                        "field 'linear_delete_customer_address'"), R.id.linear_delete_customer_address,
                "field 'linear_delete_customer_address'");
    }

    /**
     * Sets the same twenty-seven fields to null to release the view references; any field added to
     * bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.deliveryList = null;
        target.recyclerView_delivery_list_qr = null;
        target.mToolbar = null;
        target.toolbar_title = null;
        target.StartMeterReading = null;
        target.StartFuelReading = null;
        target.Verify = null;
        target.Verify_id = null;
        target.MarkAsDelivered = null;
        target.btnCancelDelivery = null;
        target.addImages = null;
        target.BikeIamges = null;
        target.etComments = null;
        target.etEmergencyContactNumber = null;
        target.linear_extra_charges = null;
        target.txt_extra_charges = null;
        target.switch_change_list = null;
        target.linear_scan_helmet_switch = null;
        target.relative_meter_reading = null;
        target.relative_fuel_reading = null;
        target.relative_verify_licence = null;
        target.relative_id_card = null;
        target.view_customer_address = null;
        target.relative_add_customer_address = null;
        target.relative_added_customer_address = null;
        target.edt_customer_address = null;
        target.linear_delete_customer_address = null;
    }
}
