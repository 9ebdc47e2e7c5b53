/*
 * Shows one booking's meter readings, fuel readings and itemised penalty charges for editing,
 * keeps a running penalty total, and submits the values to the server. onCreate loads the booking
 * model stored as JSON in shared preferences under "assigned_booking_model" and fills the fields
 * from it. It also picks a layout from the "key_update_booking_class" intent extra. Any edit to a
 * watched penalty field reaches onTextChanged, which reparses every penalty field and rewrites the
 * total. Tapping ProceedToPayment zero-fills blank fields, copies the values into
 * updatePenaltyCharges and calls UpdateBookingService. On success the screen either finishes or
 * refetches penalties, and that fetch writes its results back into the fields and the stored
 * model.
 */
package com.cylatec.onnpartner.View;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylatec.onnpartner.AnalyticsTrackers;
import com.cylatec.onnpartner.ApplicationClass;
import com.cylatec.onnpartner.BaseActivity;
import com.cylatec.onnpartner.Model.AssignedBookingsModel;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesResponse;
import com.cylatec.onnpartner.Model.PenaltyCharges;
import com.cylatec.onnpartner.Model.UpdateBookingResponse;
import com.cylatec.onnpartner.Model.UpdatePenaltyCharges;
import com.cylatec.onnpartner.R;
import com.cylatec.onnpartner.Services.GetBookingPenaltiesService;
import com.cylatec.onnpartner.Services.UpdateBookingService;
import com.cylatec.onnpartner.SplashActivity;
import com.cylatec.onnpartner.Utils.AppUtils;
import com.cylatec.onnpartner.View.Adapters.ImagesAdapter;
import com.cylatec.onnpartner.View.Adapters.UpdateCheckListAdapter;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance acts as its own click listener, text watcher and callback for both services. Each
 * service is constructed with this activity passed twice, and every watched penalty field
 * registers this same object.
 */
public class ActivityUpdateBooking extends BaseActivity implements View.OnClickListener, UpdateBookingService.onUpdateBookingListener, TextWatcher, GetBookingPenaltiesService.onGetBookingPenaltiesListener
{

    /**
     * A new service is created for every submission. onPause and onStop cancel its request and
     * null the reference, so a later submit always starts from a fresh instance.
     */
    private UpdateBookingService updateBookingService = null;
    /**
     * These two lists are handed to the ImagesAdapter built in onCreate. bitmapList is created
     * there, while imagePaths starts empty at construction.
     */
    public List<Bitmap> bitmapList;
    public List<String> imagePaths = new ArrayList<>();
    /**
     * Read from preferences in onCreate and read again inside UpdateBooking. It is written back to
     * preferences in three places: onBackPressed, a successful penalty fetch, and the OK path of
     * the penalty-payment mode.
     */
    public AssignedBookingsModel assignedBookingsModel; // GET CHECK-LIST FROM PREFERENCES
    /**
     * Set to the wall-clock time once onCreate has loaded the model.
     */
    public long startTimeMillis;
    private ImagesAdapter mImageAdapter = null;
    private UpdateCheckListAdapter adapter = null;
    /**
     * Both lists are cleared at the start of onCreate's setup.
     */
    private ArrayList<String> arrayList_Object = new ArrayList<>();
    private ArrayList<String> arrayList_path = new ArrayList<>();
    public GetBookingPenaltiesService getBookingPenaltiesService = null;
    /**
     * Source of the penalty values shown in the fields. It starts as the stored model's delivery
     * penalty charges and is replaced by the server data on each successful penalty fetch.
     */
    public PenaltyCharges penaltyCharges;
    /**
     * Created once in onCreate. UpdateBooking refills every amount and count on it before each
     * request, so nothing from a previous submit survives.
     */
    public UpdatePenaltyCharges updatePenaltyCharges;

    @Bind(R.id.my_toolbar)
    public Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    public TextView toolbar_title;
    @Bind(R.id.etComments)
    public EditText etComments;
    @Bind(R.id.ProceedToPayment)
    public Button ProceedToPayment;
    @Bind(R.id.linear_meter_readings)
    public LinearLayout linear_meter_readings;
    @Bind(R.id.linear_fuel_readings)
    public LinearLayout linear_fuel_readings;

    @Bind(R.id.rvReturnCheckList)
    public RecyclerView returnList;
    @Bind(R.id.etEndMeterReading)
    public EditText etEndMeterReading;
    @Bind(R.id.kmReadingBeforedelivery)
    public TextView kmReadingBeforedelivery;

    @Bind(R.id.etEndFuelReadingAfter)
    public EditText etFuelReadingAfter;
    @Bind(R.id.fuelReadingBeforedelivery)
    public TextView fuelReadingBeforedelivery;

    @Bind(R.id.linear_extra_charges)
    public RelativeLayout linear_extra_charges;
    @Bind(R.id.txt_extra_charges)
    public TextView txt_extra_charges;
    @Bind(R.id.edt_extra_charges_penalty)
    public EditText edt_extra_charges_penalty;
    @Bind(R.id.etStartFuelReadingAfter)
    public EditText etStartFuelReadingAfter;
    @Bind(R.id.etStartMeterReading)
    public EditText etStartMeterReading;
    @Bind(R.id.edt_extra_damage_charges)
    public EditText edt_extra_damage_charges;
    @Bind(R.id.edt_total_penalty)
    public EditText edt_total_penalty;
    @Bind(R.id.edt_helmet_1_penalty)
    public EditText edt_helmet_1_penalty;
    @Bind(R.id.edt_helmet_2_penalty)
    public EditText edt_helmet_2_penalty;
    /**
     * Not bound by ButterKnife. onCreate assigns it with findViewById. Because it is static it
     * outlives this activity instance, which is why onDestroy clears it.
     */
    public static EditText edt_damage_charges_penalty;
    @Bind(R.id.edt_extra_fuel_penalty)
    public EditText edt_extra_fuel_penalty;
    @Bind(R.id.edt_key_penalty)
    public EditText edt_key_penalty;
    @Bind(R.id.edt_late_hour_penalty)
    public EditText edt_late_hour_penalty;
    @Bind(R.id.edt_extra_distance_penalty)
    public EditText edt_extra_distance_penalty;
    @Bind(R.id.edt_extention_charges)
    public EditText edt_extention_charges;
    @Bind(R.id.edt_over_speeding_penalty)
    public EditText edt_over_speeding_penalty;
    @Bind(R.id.edt_traffic_violations_penalty)
    public EditText edt_traffic_violations_penalty;
    @Bind(R.id.edt_pickup_wait_penalty)
    public EditText edt_pickup_wait_penalty;
    @Bind(R.id.edt_delivery_wait_penalty)
    public EditText edt_delivery_wait_penalty;
    @Bind(R.id.edt_geo_fence_penalty)
    public EditText edt_geo_fence_penalty;

    @Bind(R.id.linear_recycle_header)
    public LinearLayout linear_recycle_header;
    @Bind(R.id.linear_extra_damage_charges)
    public LinearLayout linear_extra_damage_charges;

    /**
     * Static entry point used by the anonymous success-dialog listener to start a new penalty
     * fetch on the given activity.
     */
    public static void reloadBookingPenalties(ActivityUpdateBooking updateBooking)
    {
        updateBooking.getbookingpenalties();
    }

    /**
     * Builds and sends the update request from the current field texts. onClick runs
     * editextvalidationforempty first so that blank fields read as "0" and parse. Each amount
     * comes from its field's text, while each count or time is copied from the in-memory model's
     * delivery penalty charges. The request then goes to UpdateBookingService, and its result
     * arrives in onUpdateBookingSuccess or onUpdateBookingFailure.
     */
    private void UpdateBooking()
    {
        // When offline, only a toast appears: no progress dialog, and no fields are read.
        if (AppUtils.isNetworkAvailable(ActivityUpdateBooking.this))
        {
            // SHOW PROGRESS OF UPDATE
            AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.updating_booking));

            // Every parse happens inside this block, so one non-numeric field, such as "." or "-",
            // throws before the request is built. The service is never called in that case.
            try
            {

            // SET PENALTY CHARGES
            updatePenaltyCharges.setOverSpeedingPenalty(Double.parseDouble(edt_over_speeding_penalty.getText()
                    .toString()));
            // Counts and times are not editable on this screen. They come from the model as it was
            // set by onCreate or by the last successful penalty fetch.
            updatePenaltyCharges.setOverSpeedingPenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getOverSpeedingPenaltyCount());

            updatePenaltyCharges.setDeliveryWaitPenalty(Double.parseDouble(edt_delivery_wait_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setDeliveryWaitPenaltyTime(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getDeliveryWaitPenaltyTime());

            updatePenaltyCharges.setPickUpWaitPenalty(Double.parseDouble(edt_pickup_wait_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setPickUpWaitPenaltyTime(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getPickUpWaitPenaltyTime());

            updatePenaltyCharges.setHelmet1Penalty(Double.parseDouble(edt_helmet_1_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setHelmet1PenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getHelmet1PenaltyCount());

            updatePenaltyCharges.setHelmet2Penalty(Double.parseDouble(edt_helmet_2_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setHelmet2PenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getHelmet2PenaltyCount());

            updatePenaltyCharges.setKeyPenalty(Double.parseDouble(edt_key_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setKeyPenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getKeyPenaltyCount());

            updatePenaltyCharges.setExtensionCharges(Double.parseDouble(edt_extention_charges.getText()
                    .toString()));
            updatePenaltyCharges.setExtensionChargesCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getExtensionChargesCount());

            updatePenaltyCharges.setLateHourPenalty(Double.parseDouble(edt_late_hour_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setLateHourPenaltyTime(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getLateHourPenaltyTime());

            updatePenaltyCharges.setExtraDistancePenalty(Double.parseDouble(edt_extra_distance_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setExtraDistancePenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getExtraDistancePenaltyCount());

            updatePenaltyCharges.setGeoFencePenalty(Double.parseDouble(edt_geo_fence_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setGeoFencePenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getGeoFencePenaltyCount());
            updatePenaltyCharges.setExtraFuelPenalty(Double.parseDouble(edt_extra_fuel_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setExtraFuelPenaltyCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getExtraFuelPenaltyCount());
            updatePenaltyCharges.setTrafficViolations(Double.parseDouble(edt_traffic_violations_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setTrafficViolationsCount(assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getTrafficViolationsCount());

            // The total is read from the disabled total field. After the text watcher has run,
            // that field holds the sum that updatetotalpenalty wrote, such as "150.0", which
            // parses as 150.0.
            updatePenaltyCharges.setTotalPenalty(Double.parseDouble(edt_total_penalty.getText()
                    .toString()));
            // Damage and extra charges are parsed with Float.parseFloat, unlike the other amounts,
            // which use Double.parseDouble.
            updatePenaltyCharges.setDamageCharges(Float.parseFloat(edt_damage_charges_penalty.getText()
                    .toString()));
            updatePenaltyCharges.setExtraCharges(Float.parseFloat(edt_extra_charges_penalty.getText()
                    .toString()));


            // REQUEST UPDATE BOOKING FOR RETURN
            assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance()
                    .getString(ActivityUpdateBooking.this, "assigned_booking_model"));
            // The model was just reread from preferences. The delivery list, return list and
            // booking id sent below therefore come from the saved copy, while the counts copied
            // above came from the in-memory model before that reload.
            updateBookingService = new UpdateBookingService(ActivityUpdateBooking.this, ActivityUpdateBooking.this);
            // The argument order is: start meter, end meter, start fuel, end fuel
            // (etFuelReadingAfter), extra damage charges, then the filled penalty charges.
            updateBookingService.getResponse(assignedBookingsModel.getDeliveryList(), assignedBookingsModel.getReturnList(), assignedBookingsModel.getBookingId(), Double.parseDouble(etStartMeterReading.getText()
                            .toString()),
                    Double.parseDouble(etEndMeterReading.getText()
                            .toString()),
                    Double.parseDouble(etStartFuelReadingAfter.getText()
                            .toString()),
                    Double.parseDouble(etFuelReadingAfter.getText()
                            .toString()),
                    Double.parseDouble(edt_extra_damage_charges.getText()
                            .toString()),
                    updatePenaltyCharges);
            }
            catch (NumberFormatException e)
            {
                // The progress dialog shown above is dismissed and the generic error toast
                // appears. No request was sent.
                e.printStackTrace();
                AppUtils.dismissCustomProgress(mCustomProgressDialog);
                AppUtils.showToast(ActivityUpdateBooking.this, getString(R.string.error_default));
            }
        }
        else
        {
            // ERROR NETWORK
            AppUtils.showToast(ActivityUpdateBooking.this, getString(R.string.error_network));
        }
    }

    /**
     * Parses each watched penalty field into its matching double field for updatetotalpenalty. A
     * field whose trimmed text is empty counts as 0 and its text is left untouched. Otherwise the
     * untrimmed text goes to Double.parseDouble, which ignores leading and trailing whitespace
     * itself. A non-numeric entry throws at that field: fields before it are already updated, and
     * fields after it keep their previous values.
     */
    private void editextemptyvalidationpenalty()
    {
        // For example, "" or "   " gives 0, " 50 " gives 50.0, and "5." gives 5.0.
        if (edt_helmet_1_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_helmet_1_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_helmet_1_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_helmet1_penalty = 0;
        }
        else
        {
            double_helmet1_penalty = Double.parseDouble(edt_helmet_1_penalty.getText()
                    .toString());

        }
        if (edt_helmet_2_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_helmet_2_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_helmet_2_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_helmet2_penalty = 0;
        }
        else
        {
            double_helmet2_penalty = Double.parseDouble(edt_helmet_2_penalty.getText()
                    .toString());

        }
        // This field is the static one looked up in onCreate. It must be assigned before the first
        // text change, or this line fails.
        if (edt_damage_charges_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_damage_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_damage_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_damage_charges_penalty = 0;
        }
        else
        {
            double_damage_charges_penalty = Double.parseDouble(edt_damage_charges_penalty.getText()
                    .toString());

        }
        if (edt_extra_charges_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_extra_charges_penalty = 0;
        }
        else
        {
            double_extra_charges_penalty = Double.parseDouble(edt_extra_charges_penalty.getText()
                    .toString());

        }

        if (edt_extra_fuel_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_fuel_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_fuel_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_extra_fuel_penalty = 0;
        }
        else
        {
            double_extra_fuel_penalty = Double.parseDouble(edt_extra_fuel_penalty.getText()
                    .toString());

        }
        if (edt_key_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_key_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_key_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_key_penalty = 0;
        }
        else
        {
            double_key_penalty = Double.parseDouble(edt_key_penalty.getText()
                    .toString());

        }
        if (edt_late_hour_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_late_hour_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_late_hour_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_late_hour_penalty = 0;
        }
        else
        {
            double_late_hour_penalty = Double.parseDouble(edt_late_hour_penalty.getText()
                    .toString());

        }
        if (edt_extra_distance_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_distance_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_distance_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_extra_distance_penalty = 0;
        }
        else
        {
            double_extra_distance_penalty = Double.parseDouble(edt_extra_distance_penalty.getText()
                    .toString());

        }
        if (edt_extention_charges.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extention_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extention_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_extension_charges = 0;
        }
        else
        {
            double_extension_charges = Double.parseDouble(edt_extention_charges.getText()
                    .toString());

        }
        if (edt_over_speeding_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_over_speeding_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_over_speeding_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_over_speeding_penalty = 0;
        }
        else
        {
            double_over_speeding_penalty = Double.parseDouble(edt_over_speeding_penalty.getText()
                    .toString());

        }
        if (edt_traffic_violations_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_traffic_violations_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_traffic_violations_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_traffic_violations_penalty = 0;
        }
        else
        {
            double_traffic_violations_penalty = Double.parseDouble(edt_traffic_violations_penalty.getText()
                    .toString());

        }
        if (edt_pickup_wait_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_pickup_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_pickup_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_pickup_wait_penalty = 0;
        }
        else
        {
            double_pickup_wait_penalty = Double.parseDouble(edt_pickup_wait_penalty.getText()
                    .toString());

        }

        if (edt_delivery_wait_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_delivery_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_delivery_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_delivery_wait_penalty = 0;
        }
        else
        {
            double_delivery_wait_penalty = Double.parseDouble(edt_delivery_wait_penalty.getText()
                    .toString());

        }
        if (edt_geo_fence_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_geo_fence_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_geo_fence_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            double_geo_fence_penalty = 0;
        }
        else
        {
            double_geo_fence_penalty = Double.parseDouble(edt_geo_fence_penalty.getText()
                    .toString());

        }


    }


    /**
     * Writes "0" into every blank or whitespace-only field so that the parses in UpdateBooking
     * succeed. Each setText on a watched penalty field fires onTextChanged, so the total is
     * recomputed as fields are filled. The reading fields and the total field are not watched, so
     * filling them triggers nothing.
     */
    private void editextvalidationforempty()
    {


        // This and the four reading fields below are not read by the total calculation.
        // Zero-filling them only keeps UpdateBooking from throwing on blank input.
        if (edt_extra_damage_charges.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_damage_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_damage_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_extra_damage_charges.setText("0");

        }
        if (etStartMeterReading.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                etStartMeterReading.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                etStartMeterReading.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            etStartMeterReading.setText("0");

        }
        if (etEndMeterReading.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                etEndMeterReading.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                etEndMeterReading.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            etEndMeterReading.setText("0");

        }
        if (etStartFuelReadingAfter.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                etStartFuelReadingAfter.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                etStartFuelReadingAfter.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            etStartFuelReadingAfter.setText("0");

        }
        if (etFuelReadingAfter.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                etFuelReadingAfter.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                etFuelReadingAfter.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            etFuelReadingAfter.setText("0");

        }
        // Filling the total with "0" happens before the penalty fields below are filled. If any of
        // those fields is then set, the watcher replaces this "0" with the computed sum.
        if (edt_total_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_total_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_total_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_total_penalty.setText("0");

        }
        if (edt_helmet_1_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_helmet_1_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_helmet_1_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_helmet_1_penalty.setText("0");

        }
        if (edt_helmet_2_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_helmet_2_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_helmet_2_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_helmet_2_penalty.setText("0");

        }
        if (edt_damage_charges_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_damage_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_damage_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_damage_charges_penalty.setText("0");

        }
        if (edt_extra_charges_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_charges_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_extra_charges_penalty.setText("0");

        }

        if (edt_extra_fuel_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_fuel_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_fuel_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_extra_fuel_penalty.setText("0");

        }
        if (edt_key_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_key_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_key_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_key_penalty.setText("0");

        }
        if (edt_late_hour_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_late_hour_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_late_hour_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_late_hour_penalty.setText("0");

        }
        if (edt_extra_distance_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extra_distance_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extra_distance_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_extra_distance_penalty.setText("0");

        }
        if (edt_extention_charges.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_extention_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_extention_charges.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_extention_charges.setText("0");

        }
        if (edt_over_speeding_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_over_speeding_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_over_speeding_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_over_speeding_penalty.setText("0");

        }
        if (edt_traffic_violations_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_traffic_violations_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_traffic_violations_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_traffic_violations_penalty.setText("0");

        }
        if (edt_pickup_wait_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_pickup_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_pickup_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_pickup_wait_penalty.setText("0");

        }

        if (edt_delivery_wait_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_delivery_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_delivery_wait_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_delivery_wait_penalty.setText("0");

        }
        if (edt_geo_fence_penalty.getText()
                .toString()
                .trim()
                .equalsIgnoreCase(null) ||
                edt_geo_fence_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase("") ||
                edt_geo_fence_penalty.getText()
                        .toString()
                        .trim()
                        .equalsIgnoreCase(" "))  // Handle null | empty case
        {
            edt_geo_fence_penalty.setText("0");

        }

    }

    /**
     * Shows progress and asks the server for this booking's penalties, using a new service
     * instance each time. It needs assignedBookingsModel to be loaded. The progress dialog is
     * dismissed only in onGetBookingPenaltiesSuccess or onGetBookingPenaltiesFailure.
     */
    private void getbookingpenalties()
    {
        // SHOW PROGRESS
        AppUtils.showCustomProgressDialog(mCustomProgressDialog, getString(R.string.updating));

        // REQUEST GET BOOKING PENALTIES
        getBookingPenaltiesService = new GetBookingPenaltiesService(ActivityUpdateBooking.this, ActivityUpdateBooking.this);
        getBookingPenaltiesService.getResponse(assignedBookingsModel.getBookingId());
    }

    /**
     * Makes the bound toolbar the action bar, with no up arrow and no default title. The custom
     * title text is set only when the action bar exists.
     */
    public void init()
    {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar_title.setText(getString(R.string.update_booking));
        }
    }

    /**
     * Parsed value of each watched penalty field, filled by editextemptyvalidationpenalty and
     * summed by updatetotalpenalty. Each holds the last value that parsed successfully, or 0 for a
     * blank field.
     */
    private double double_helmet1_penalty, double_helmet2_penalty, double_damage_charges_penalty, double_extra_charges_penalty, double_extra_fuel_penalty, double_key_penalty,
            double_late_hour_penalty, double_extra_distance_penalty, double_extension_charges, double_over_speeding_penalty,
            double_traffic_violations_penalty, double_pickup_wait_penalty, double_delivery_wait_penalty, double_geo_fence_penalty, double_total_penalty;

    /**
     * Resets the return list's "isDamaged" entry to false, saves the whole model back to
     * preferences, and refreshes the check-list adapter before finishing. super.onBackPressed runs
     * first, so this work happens while the activity is already finishing.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        // The return list is used here as a keyed map. The false value reaches preferences through
        // the JSON save that follows.
        assignedBookingsModel.getReturnList()
                .put("isDamaged", false);

        // UPDATE PREFERENCES
        ManageSharedPreferences.newInstance()
                .saveString(getApplicationContext(), AppUtils.convertObjectToJson(assignedBookingsModel), "assigned_booking_model");

        // UPDATE LIST
        getReturnList().getAdapter()
                .notifyDataSetChanged();

        // finish is called explicitly after super.onBackPressed.
        finish();
    }

    @Override
    public void onClick(View view)
    {
        // Only the ProceedToPayment id is handled; clicks on any other view do nothing.
        switch (view.getId())
        {
            case R.id.ProceedToPayment:
                // Zero-filling must come before UpdateBooking, because any blank field would
                // otherwise make its Double.parseDouble call throw.
                editextvalidationforempty();

                UpdateBooking();
                break;

        }
    }

    /**
     * Builds the screen from the booking saved in preferences. The order matters: the progress
     * dialog is obtained first, then the layout is set, and ButterKnife binding must follow
     * setContentView so the ids resolve. The intent extra selects one of two modes. Both modes
     * hide the check list; they differ in the visibility of the readings and in when the text
     * watchers are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The dialog is kept on the base-class field used by every progress show and dismiss call
        // in this class.
        mCustomProgressDialog = getCustomProgressDialog();
        setContentView(R.layout.activity_update_booking);

        //Butterknife
        ButterKnife.bind(this);

        //send analytics data
        AnalyticsTrackers.newInstance(ApplicationClass.getAppContext())
                .sendAnalyticsScreenName("Update_Payment_Actvity");

        // Any exception during setup, such as a missing intent extra, a missing saved model or
        // penalty charges that are absent, lands in the catch below. That catch restarts the app
        // at the splash screen.
        try
        {
            arrayList_path.clear();
            arrayList_Object.clear();
            // The saved JSON under "assigned_booking_model" is converted back into the model.
            // Later reads of this key elsewhere in the class see whatever was saved last.
            assignedBookingsModel = AppUtils.convertJsonToAssignedBookingsModel(ManageSharedPreferences.newInstance()
                    .getString(ActivityUpdateBooking.this, "assigned_booking_model"));

            bitmapList = new ArrayList<>();
            // The list's size does not depend on its contents, so RecyclerView can skip relayout
            // of the list itself when items change.
            returnList.setHasFixedSize(true);
            returnList.setLayoutManager(new LinearLayoutManager(ActivityUpdateBooking.this));


            startTimeMillis = System.currentTimeMillis();

            init();

            // SET ADAPTER
            mImageAdapter = new ImagesAdapter(this, bitmapList, imagePaths);
            mImageAdapter.notifyDataSetChanged();
            // The check-list adapter is built over the model's return list, the same collection
            // onBackPressed edits before notifying this adapter.
            adapter = new UpdateCheckListAdapter(ActivityUpdateBooking.this, assignedBookingsModel.getReturnList());
            adapter.notifyDataSetChanged();

            returnList.setAdapter(adapter);

            // The fuel and meter values are shown in full with a unit suffix. For example, 5.5
            // becomes "5.5 ltrs at the time of delivery".
            fuelReadingBeforedelivery.setText(String.valueOf(assignedBookingsModel.getFuelReadingBefore()) + " ltrs at the time of delivery");
            kmReadingBeforedelivery.setText(String.valueOf(assignedBookingsModel.getMeterReadingBefore()) + " km at the time of delivery ");
            // Found by id rather than bound, because the field is static. This assignment must
            // happen before any watcher is attached or any total is computed.
            edt_damage_charges_penalty = (EditText) findViewById(R.id.edt_damage_charges_penalty);


            updatePenaltyCharges = new UpdatePenaltyCharges();

            // A model without delivery penalty charges throws here, which sends the user back to
            // the splash screen.
            penaltyCharges = assignedBookingsModel.getDeliveryPenaltyCharges()
                    .getPenaltyCharges();

            // PENALTY PAYMENT MODE: HIDE CHECK LIST AND METER / FUEL READINGS
            if (getIntent().getStringExtra("key_update_booking_class")
                    .equalsIgnoreCase("key_update_booking_class_penalty_payment"))
            {
                // Penalty-payment mode: the check list, its header and both reading sections are
                // hidden. Only the charges remain visible.
                linear_recycle_header.setVisibility(View.GONE);
                returnList.setVisibility(View.GONE);
                linear_meter_readings.setVisibility(View.GONE);
                linear_fuel_readings.setVisibility(View.GONE);
                // Each amount is shown without its fractional part by cutting the text at its last
                // dot. For example, 250.75 gives "250.75", the last dot is at index 3, and the
                // result is "250". The value is truncated, not rounded.
                edt_extra_damage_charges.setText(String.valueOf(assignedBookingsModel.getExtraDamageChargesCollected())
                        .substring(0, String.valueOf(assignedBookingsModel.getExtraDamageChargesCollected())
                        .lastIndexOf(".")));
                etStartMeterReading.setText(String.valueOf(assignedBookingsModel.getMeterReadingBefore())
                        .substring(0, String.valueOf(assignedBookingsModel.getMeterReadingBefore())
                                .lastIndexOf(".")));
                etEndMeterReading.setText(String.valueOf(assignedBookingsModel.getMeterReadingAfter())
                        .substring(0, String.valueOf(assignedBookingsModel.getMeterReadingAfter())
                                .lastIndexOf(".")));

                // The fuel readings keep their decimals, because they are written with + "" rather
                // than cut at the dot.
                etStartFuelReadingAfter.setText(assignedBookingsModel.getFuelReadingBefore() + "");
                etFuelReadingAfter.setText(assignedBookingsModel.getFuelReadingAfter() + "");


                edt_total_penalty.setText(String.valueOf(penaltyCharges.getTotalPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getTotalPenalty())
                                .lastIndexOf(".")));


                edt_helmet_1_penalty.setText(String.valueOf(penaltyCharges.getHelmet1Penalty())
                        .substring(0, String.valueOf(penaltyCharges.getHelmet1Penalty())
                                .lastIndexOf(".")));
                edt_helmet_2_penalty.setText(String.valueOf(penaltyCharges.getHelmet2Penalty())
                        .substring(0, String.valueOf(penaltyCharges.getHelmet2Penalty())
                                .lastIndexOf(".")));
                edt_damage_charges_penalty.setText(String.valueOf(penaltyCharges.getDamageCharges())
                        .substring(0, String.valueOf(penaltyCharges.getDamageCharges())
                                .lastIndexOf(".")));
                edt_extra_charges_penalty.setText(String.valueOf(penaltyCharges.getExtraCharges())
                        .substring(0, String.valueOf(penaltyCharges.getExtraCharges())
                                .lastIndexOf(".")));


                edt_extra_fuel_penalty.setText(String.valueOf(penaltyCharges.getExtraFuelPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getExtraFuelPenalty())
                                .lastIndexOf(".")));
                edt_key_penalty.setText(String.valueOf(penaltyCharges.getKeyPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getKeyPenalty())
                                .lastIndexOf(".")));
                edt_late_hour_penalty.setText(String.valueOf(penaltyCharges.getLateHourPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getLateHourPenalty())
                                .lastIndexOf(".")));
                edt_extra_distance_penalty.setText(String.valueOf(penaltyCharges.getExtraDistancePenalty())
                        .substring(0, String.valueOf(penaltyCharges.getExtraDistancePenalty())
                                .lastIndexOf(".")));
                edt_extention_charges.setText(String.valueOf(penaltyCharges.getExtensionCharges())
                        .substring(0, String.valueOf(penaltyCharges.getExtensionCharges())
                                .lastIndexOf(".")));

                edt_over_speeding_penalty.setText(String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                                .lastIndexOf(".")));

                edt_traffic_violations_penalty.setText(String.valueOf(penaltyCharges.getTrafficViolations())
                        .substring(0, String.valueOf(penaltyCharges.getTrafficViolations())
                                .lastIndexOf(".")));
                edt_pickup_wait_penalty.setText(String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                                .lastIndexOf(".")));
                edt_delivery_wait_penalty.setText(String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                                .lastIndexOf(".")));

                edt_geo_fence_penalty.setText(String.valueOf(penaltyCharges.getGeoFencePenalty())
                        .substring(0, String.valueOf(penaltyCharges.getGeoFencePenalty())
                                .lastIndexOf(".")));

                //implement TextWatcher
                edt_helmet_1_penalty.addTextChangedListener(this);
                // In this mode the watchers are attached after every field has been filled. The
                // total shown therefore stays the stored total value until the user edits a
                // penalty field.
                edt_helmet_2_penalty.addTextChangedListener(this);
                edt_damage_charges_penalty.addTextChangedListener(this);
                edt_extra_charges_penalty.addTextChangedListener(this);

                edt_extra_fuel_penalty.addTextChangedListener(this);
                edt_key_penalty.addTextChangedListener(this);
                edt_late_hour_penalty.addTextChangedListener(this);
                edt_extra_distance_penalty.addTextChangedListener(this);
                edt_extention_charges.addTextChangedListener(this);

                edt_over_speeding_penalty.addTextChangedListener(this);
                edt_traffic_violations_penalty.addTextChangedListener(this);
                edt_pickup_wait_penalty.addTextChangedListener(this);
                edt_delivery_wait_penalty.addTextChangedListener(this);
                edt_geo_fence_penalty.addTextChangedListener(this);

                // The total cannot be edited by the user. After setup only updatetotalpenalty
                // writes it.
                edt_total_penalty.setEnabled(false);
                edt_total_penalty.setBackground(getDrawable(R.drawable.edit_text_bottom_border_green));


                edt_extention_charges.setBackground(getDrawable(R.drawable.edit_text_bottom_border_green));


            }
            else
            {
                // Default mode: the check list is hidden as in penalty mode, but the meter and
                // fuel readings stay visible and editable.
                linear_recycle_header.setVisibility(View.GONE);
                returnList.setVisibility(View.GONE);
                linear_meter_readings.setVisibility(View.VISIBLE);
                linear_fuel_readings.setVisibility(View.VISIBLE);
                edt_total_penalty.setEnabled(false);
                edt_total_penalty.setBackground(getDrawable(R.drawable.edit_text_bottom_border_green));

                edt_extention_charges.setBackground(getDrawable(R.drawable.edit_text_bottom_border_green));

                //implement TextWatcher
                edt_helmet_1_penalty.addTextChangedListener(this);
                // Here the watchers are attached before the fields are filled. Each setText below
                // therefore recomputes the total, and the value left in the total field is the sum
                // of the displayed penalties. For example, helmet 1 = 50 and key = 100 with the
                // rest 0 leaves "150.0", not the stored total.
                edt_helmet_2_penalty.addTextChangedListener(this);
                edt_damage_charges_penalty.addTextChangedListener(this);
                edt_extra_charges_penalty.addTextChangedListener(this);

                edt_extra_fuel_penalty.addTextChangedListener(this);
                edt_key_penalty.addTextChangedListener(this);
                edt_late_hour_penalty.addTextChangedListener(this);
                edt_extra_distance_penalty.addTextChangedListener(this);
                edt_extention_charges.addTextChangedListener(this);

                edt_over_speeding_penalty.addTextChangedListener(this);
                edt_traffic_violations_penalty.addTextChangedListener(this);
                edt_pickup_wait_penalty.addTextChangedListener(this);
                edt_delivery_wait_penalty.addTextChangedListener(this);
                edt_geo_fence_penalty.addTextChangedListener(this);

                // The extra damage charges and the meter readings are cut at the dot in the same
                // way as the penalty amounts.
                edt_extra_damage_charges.setText(String.valueOf(assignedBookingsModel.getExtraDamageChargesCollected())
                        .substring(0, String.valueOf(assignedBookingsModel.getExtraDamageChargesCollected())
                                .lastIndexOf(".")));
                etStartMeterReading.setText(String.valueOf(assignedBookingsModel.getMeterReadingBefore())
                        .substring(0, String.valueOf(assignedBookingsModel.getMeterReadingBefore())
                                .lastIndexOf(".")));
                etEndMeterReading.setText(String.valueOf(assignedBookingsModel.getMeterReadingAfter())
                        .substring(0, String.valueOf(assignedBookingsModel.getMeterReadingAfter())
                                .lastIndexOf(".")));

                etStartFuelReadingAfter.setText(assignedBookingsModel.getFuelReadingBefore() + "");
                etFuelReadingAfter.setText(assignedBookingsModel.getFuelReadingAfter() + "");

                // If reading any value from penaltyCharges throws, the catch refills the fields
                // from the model's delivery penalty charges directly. Fields already set before
                // the failure are simply overwritten.
                try
                {
                    edt_total_penalty.setText(String.valueOf(penaltyCharges.getTotalPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getTotalPenalty())
                                    .lastIndexOf(".")));


                    edt_helmet_1_penalty.setText(String.valueOf(penaltyCharges.getHelmet1Penalty())
                            .substring(0, String.valueOf(penaltyCharges.getHelmet1Penalty())
                                    .lastIndexOf(".")));
                    edt_helmet_2_penalty.setText(String.valueOf(penaltyCharges.getHelmet2Penalty())
                            .substring(0, String.valueOf(penaltyCharges.getHelmet2Penalty())
                                    .lastIndexOf(".")));
                    edt_damage_charges_penalty.setText(String.valueOf(penaltyCharges.getDamageCharges())
                            .substring(0, String.valueOf(penaltyCharges.getDamageCharges())
                                    .lastIndexOf(".")));
                    edt_extra_charges_penalty.setText(String.valueOf(penaltyCharges.getExtraCharges())
                            .substring(0, String.valueOf(penaltyCharges.getExtraCharges())
                                    .lastIndexOf(".")));


                    edt_extra_fuel_penalty.setText(String.valueOf(penaltyCharges.getExtraFuelPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getExtraFuelPenalty())
                                    .lastIndexOf(".")));
                    edt_key_penalty.setText(String.valueOf(penaltyCharges.getKeyPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getKeyPenalty())
                                    .lastIndexOf(".")));
                    edt_late_hour_penalty.setText(String.valueOf(penaltyCharges.getLateHourPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getLateHourPenalty())
                                    .lastIndexOf(".")));
                    edt_extra_distance_penalty.setText(String.valueOf(penaltyCharges.getExtraDistancePenalty())
                            .substring(0, String.valueOf(penaltyCharges.getExtraDistancePenalty())
                                    .lastIndexOf(".")));
                    edt_extention_charges.setText(String.valueOf(penaltyCharges.getExtensionCharges())
                            .substring(0, String.valueOf(penaltyCharges.getExtensionCharges())
                                    .lastIndexOf(".")));

                    edt_over_speeding_penalty.setText(String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                                    .lastIndexOf(".")));

                    edt_traffic_violations_penalty.setText(String.valueOf(penaltyCharges.getTrafficViolations())
                            .substring(0, String.valueOf(penaltyCharges.getTrafficViolations())
                                    .lastIndexOf(".")));
                    edt_pickup_wait_penalty.setText(String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                                    .lastIndexOf(".")));
                    edt_delivery_wait_penalty.setText(String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                            .substring(0, String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                                    .lastIndexOf(".")));

                    edt_geo_fence_penalty.setText(String.valueOf(penaltyCharges.getGeoFencePenalty())
                            .substring(0, String.valueOf(penaltyCharges.getGeoFencePenalty())
                                    .lastIndexOf(".")));
                }
                catch (Exception e)
                {
                    e.printStackTrace();


                    // The fallback source is the delivery penalty charges object itself, read
                    // through the same getters. Each fill still fires the watcher, so the total
                    // again ends as the field sum.
                    edt_total_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getTotalPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getTotalPenalty())
                                    .lastIndexOf(".")));


                    edt_helmet_1_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getHelmet1Penalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getHelmet1Penalty())
                                    .lastIndexOf(".")));
                    edt_helmet_2_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getHelmet2Penalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getHelmet2Penalty())
                                    .lastIndexOf(".")));
                    edt_damage_charges_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getDamageCharges())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getDamageCharges())
                                    .lastIndexOf(".")));
                    edt_extra_charges_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getExtraCharges())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getExtraCharges())
                                    .lastIndexOf(".")));


                    edt_extra_fuel_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getExtraFuelPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getExtraFuelPenalty())
                                    .lastIndexOf(".")));
                    edt_key_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getKeyPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getKeyPenalty())
                                    .lastIndexOf(".")));
                    edt_late_hour_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getLateHourPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getLateHourPenalty())
                                    .lastIndexOf(".")));
                    edt_extra_distance_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getExtraDistancePenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getExtraDistancePenalty())
                                    .lastIndexOf(".")));
                    edt_extention_charges.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getExtensionCharges())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getExtensionCharges())
                                    .lastIndexOf(".")));

                    edt_over_speeding_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getOverSpeedingPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getOverSpeedingPenalty())
                                    .lastIndexOf(".")));

                    edt_traffic_violations_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getTrafficViolations())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getTrafficViolations())
                                    .lastIndexOf(".")));
                    edt_pickup_wait_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getPickUpWaitPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getPickUpWaitPenalty())
                                    .lastIndexOf(".")));
                    edt_delivery_wait_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getDeliveryWaitPenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getDeliveryWaitPenalty())
                                    .lastIndexOf(".")));

                    edt_geo_fence_penalty.setText(String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                            .getGeoFencePenalty())
                            .substring(0, String.valueOf(assignedBookingsModel.getDeliveryPenaltyCharges()
                                    .getGeoFencePenalty())
                                    .lastIndexOf(".")));
                }
            }

            // The click listener is attached only after setup succeeds, so a screen that fails
            // setup and is sent to the splash screen never submits.
            ProceedToPayment.setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            // CLEAR_TOP removes activities above an existing splash instance on the back stack
            // before it is shown, and this screen then finishes.
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A transport failure only dismisses progress and shows the default error toast. The fields
     * and the stored model are left unchanged.
     */
    @Override
    public void onGetBookingPenaltiesFailure(Throwable t)
    {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);
        AppUtils.showToastLong(getApplicationContext(), getString(R.string.error_default));
    }

    /**
     * Applies the fetched penalties in three places: the in-memory model, the penaltyCharges field
     * and the on-screen fields. It then saves the model to preferences. Error code 0 means
     * success; any other code shows the server's message. A null response shows the default error.
     */
    @Override
    public void onGetBookingPenaltiesSuccess(GetBookingPenaltiesResponse getBookingPenaltiesResponse)
    {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        // CHECK RESPONSE
        if (getBookingPenaltiesResponse != null)
        {
            // Only error code 0 changes any state. On the other paths the fields keep whatever
            // they showed before the fetch.
            if (getBookingPenaltiesResponse.getErrorCode() == 0)
            {
                assignedBookingsModel.setDeliveryPenaltyCharges(getBookingPenaltiesResponse.getData());

                assignedBookingsModel.setDeliveryPenaltyCharges(getBookingPenaltiesResponse.getData());

                // penaltyCharges is replaced by the nested charges from the response. Every setter
                // and field fill below reads from this new object.
                penaltyCharges = getBookingPenaltiesResponse.getData()
                        .getPenaltyCharges();
                // The total is stored twice: first from getTotalPenalties here, then from
                // penaltyCharges.getTotalPenalty further down. The saved model keeps the second
                // value.
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setTotalPenalty(getBookingPenaltiesResponse.getData()
                                .getTotalPenalties());

                // SET PENALTIES
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setHelmet1Penalty(penaltyCharges.getHelmet1Penalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setHelmet2Penalty(penaltyCharges.getHelmet2Penalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraFuelPenalty(penaltyCharges.getExtraFuelPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setKeyPenalty(penaltyCharges.getKeyPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setLateHourPenalty(penaltyCharges.getLateHourPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraDistancePenalty(penaltyCharges.getExtraDistancePenalty());

                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtensionCharges(penaltyCharges.getExtensionCharges());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setOverSpeedingPenalty(penaltyCharges.getOverSpeedingPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setTrafficViolations(penaltyCharges.getTrafficViolations());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setPickUpWaitPenalty(penaltyCharges.getPickUpWaitPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setDeliveryWaitPenalty(penaltyCharges.getDeliveryWaitPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setGeoFencePenalty(penaltyCharges.getGeoFencePenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraFuelPenalty(penaltyCharges.getExtraFuelPenalty());

                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setTrafficViolations(penaltyCharges.getTrafficViolations());

                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setTotalPenalty(penaltyCharges.getTotalPenalty());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setDamageCharges(penaltyCharges.getDamageCharges());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraCharges(penaltyCharges.getExtraCharges());

                // The counts are copied into the model because UpdateBooking reads every count
                // from the model, not from the screen.
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setOverSpeedingPenaltyCount(penaltyCharges.getOverSpeedingPenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setHelmet1PenaltyCount(penaltyCharges.getHelmet1PenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setHelmet2PenaltyCount(penaltyCharges.getHelmet2PenaltyCount());


                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setKeyPenaltyCount(penaltyCharges.getKeyPenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtensionChargesCount(penaltyCharges.getExtensionChargesCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraDistancePenaltyCount(penaltyCharges.getExtraDistancePenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setGeoFencePenaltyCount(penaltyCharges.getGeoFencePenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setExtraFuelPenaltyCount(penaltyCharges.getExtraFuelPenaltyCount());
                assignedBookingsModel.getDeliveryPenaltyCharges()
                        .setTrafficViolationsCount(penaltyCharges.getTrafficViolationsCount());


                // The total field first gets getTotalPenalties cut at the dot. Each watched field
                // set below fires the watcher, so the final text is the sum of the field values.
                edt_total_penalty.setText(String.valueOf(getBookingPenaltiesResponse.getData()
                        .getTotalPenalties())
                        .substring(0, String.valueOf(getBookingPenaltiesResponse.getData()
                                .getTotalPenalties())
                                .lastIndexOf(".")));

                // The damage and extra charges fields are not refreshed in this method. Their
                // current text still counts in the sum that the watcher computes.
                edt_helmet_1_penalty.setText(String.valueOf(penaltyCharges.getHelmet1Penalty())
                        .substring(0, String.valueOf(penaltyCharges.getHelmet1Penalty())
                                .lastIndexOf(".")));
                edt_helmet_2_penalty.setText(String.valueOf(penaltyCharges.getHelmet2Penalty())
                        .substring(0, String.valueOf(penaltyCharges.getHelmet2Penalty())
                                .lastIndexOf(".")));


                edt_extra_fuel_penalty.setText(String.valueOf(penaltyCharges.getExtraFuelPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getExtraFuelPenalty())
                                .lastIndexOf(".")));
                edt_key_penalty.setText(String.valueOf(penaltyCharges.getKeyPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getKeyPenalty())
                                .lastIndexOf(".")));
                edt_late_hour_penalty.setText(String.valueOf(penaltyCharges.getLateHourPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getLateHourPenalty())
                                .lastIndexOf(".")));
                edt_extra_distance_penalty.setText(String.valueOf(penaltyCharges.getExtraDistancePenalty())
                        .substring(0, String.valueOf(penaltyCharges.getExtraDistancePenalty())
                                .lastIndexOf(".")));
                edt_extention_charges.setText(String.valueOf(penaltyCharges.getExtensionCharges())
                        .substring(0, String.valueOf(penaltyCharges.getExtensionCharges())
                                .lastIndexOf(".")));

                edt_over_speeding_penalty.setText(String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getOverSpeedingPenalty())
                                .lastIndexOf(".")));

                edt_traffic_violations_penalty.setText(String.valueOf(penaltyCharges.getTrafficViolations())
                        .substring(0, String.valueOf(penaltyCharges.getTrafficViolations())
                                .lastIndexOf(".")));
                edt_pickup_wait_penalty.setText(String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getPickUpWaitPenalty())
                                .lastIndexOf(".")));
                edt_delivery_wait_penalty.setText(String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                        .substring(0, String.valueOf(penaltyCharges.getDeliveryWaitPenalty())
                                .lastIndexOf(".")));

                // Once this last field is filled, the model, including the new penalties and
                // counts, is written back under "assigned_booking_model".
                edt_geo_fence_penalty.setText(String.valueOf(penaltyCharges.getGeoFencePenalty())
                        .substring(0, String.valueOf(penaltyCharges.getGeoFencePenalty())
                                .lastIndexOf(".")));

                // save to shared preferences
                ManageSharedPreferences.newInstance()
                        .saveString(getApplicationContext(), AppUtils.convertObjectToJson(assignedBookingsModel), "assigned_booking_model");

            }

            else
            {
                AppUtils.showToastLong(getApplicationContext(), getBookingPenaltiesResponse.getErrorMessage());
            }
        }
        else
        {
            AppUtils.showToastLong(getApplicationContext(), getString(R.string.error_default));
        }
    }

    /**
     * Cancels any in-flight update request and dismisses both progress dialogs so nothing stays on
     * screen while the activity is paused. Exceptions here are printed and ignored.
     */
    @Override
    public void onPause()
    {
        super.onPause();

        try
        {
            // CANCEL PREVIOUS TASKS
            if (updateBookingService != null)
            {
                // Nulling the reference after cancelling lets onStop skip the cancel, and makes
                // the next submit build a new service.
                updateBookingService.cancelRequest();
                updateBookingService = null;
            }

            // CANCEL PROGRESS
            AppUtils.dismissCustomProgress(mProgressDialog);
            // Both the base-class dialog and the custom dialog are dismissed, because progress may
            // have been shown through either one.
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    /**
     * The static field is cleared only if it still refers to this activity's own view. If another
     * instance has already stored its own view there, that reference is left in place.
     */
    @Override
    protected void onDestroy()
    {
        if (edt_damage_charges_penalty != null && edt_damage_charges_penalty == findViewById(R.id.edt_damage_charges_penalty))
        {
            edt_damage_charges_penalty = null;
        }
        super.onDestroy();
    }

    /**
     * Repeats onPause's cleanup. After onPause has run, the service reference is already null, so
     * only the dialog dismissals take effect.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        try
        {
            // CANCEL PREVIOUS TASKS
            if (updateBookingService != null)
            {
                updateBookingService.cancelRequest();
                updateBookingService = null;
            }

            // CANCEL PROGRESS
            AppUtils.dismissCustomProgress(mProgressDialog);
            AppUtils.dismissCustomProgress(mCustomProgressDialog);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The changed text is matched against each watched penalty field by comparing its hashCode
     * with that field's current text hashCode. On any match, all penalty fields are reparsed and
     * the total is rewritten. The total field is not watched, so writing it does not re-enter
     * here. A parse failure is caught and the total keeps its previous text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (s.hashCode() == edt_helmet_1_penalty.getText()
                .hashCode() || s.hashCode() == edt_helmet_2_penalty.getText()
                .hashCode() || s.hashCode() == edt_damage_charges_penalty.getText()
                .hashCode() ||
                s.hashCode() == edt_extra_charges_penalty.getText()
                        .hashCode() || s.hashCode() == edt_extra_fuel_penalty.getText()
                .hashCode() ||
                s.hashCode() ==
                        edt_key_penalty.getText()
                                .hashCode() || s.hashCode() == edt_late_hour_penalty.getText()
                .hashCode() ||
                s.hashCode() == edt_extra_distance_penalty.getText()
                        .hashCode() || s.hashCode() == edt_extention_charges.getText()
                .hashCode() ||
                s.hashCode() ==
                        edt_over_speeding_penalty.getText()
                                .hashCode() || s.hashCode() == edt_traffic_violations_penalty.getText()
                .hashCode() ||
                s.hashCode() == edt_pickup_wait_penalty.getText()
                        .hashCode() || s.hashCode() == edt_delivery_wait_penalty.getText()
                .hashCode() ||
                s.hashCode() ==
                        edt_geo_fence_penalty.getText()
                                .hashCode())
        {
            try
            {
                // Parsing must come first: updatetotalpenalty only sums the double fields and
                // never reads the text itself.
                editextemptyvalidationpenalty();
                updatetotalpenalty();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both remaining TextWatcher callbacks are empty; all recalculation happens in onTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    /**
     * A failed request only dismisses progress and shows a toast. The fields keep the user's
     * values, so the user can tap again.
     */
    @Override
    public void onUpdateBookingFailure(Throwable t)
    {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        AppUtils.showToast(getApplicationContext(), getString(R.string.something_went_wrong));
    }

    /**
     * Dismisses progress, then shows a dialog whose content depends on the server's error code. A
     * null response shows nothing beyond dismissing progress.
     */
    @Override
    public void onUpdateBookingSuccess(UpdateBookingResponse updateBookingResponse)
    {
        AppUtils.dismissCustomProgress(mCustomProgressDialog);

        // CHECK RESPONSE
        if (updateBookingResponse != null)
        {
            if (updateBookingResponse.getErrorCode() == 0)
            {
                //close this activity if this class is invoked from payement page
                AppUtils.showCustomOkDialog(ActivityUpdateBooking.this, "", getString(R.string.successfully_updated), getString(R.string.ok_button), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The mode is read from the intent extra again when OK is tapped. In
                        // penalty-payment mode a flag under KEY_UPDATE_PENALTY is set and the
                        // model is saved before the screen finishes.
                        if (getIntent().getStringExtra("key_update_booking_class")
                                .equalsIgnoreCase("key_update_booking_class_penalty_payment"))
                        {
                            ManageSharedPreferences.newInstance()
                                    .saveBoolean(getApplicationContext(), true, ManageSharedPreferences.KEY_UPDATE_PENALTY);
                            // update to shared preferences
                            ManageSharedPreferences.newInstance()
                                    .saveString(getApplicationContext(), AppUtils.convertObjectToJson(assignedBookingsModel), "assigned_booking_model");

                            // Nothing here restores the isDamaged entry; that happens only on the
                            // back-button path.
                            finish();
                        }

                        else
                        {
                            // reload penalties
                            ActivityUpdateBooking.reloadBookingPenalties(ActivityUpdateBooking.this);
                        }
                    }
                });
            }

            else
            {
                // The server's error message is shown in the dialog and its OK listener does
                // nothing further, so the screen stays open with the entered values.
                AppUtils.showCustomOkDialog(ActivityUpdateBooking.this, "", updateBookingResponse.getErrorMessage(), getString(R.string.ok_button), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                    }
                });


            }
        }
    }

    /**
     * Used by onBackPressed to reach the check-list adapter.
     */
    public RecyclerView getReturnList()
    {
        return returnList;
    }

    /**
     * Writes the sum of the 14 double fields filled by editextemptyvalidationpenalty into the
     * total field, using String.valueOf. The result keeps its decimal: helmet 1 = 50.0 and key =
     * 100.0 with the rest 0 gives "150.0". It must run after parsing, or it sums stale values.
     */
    private void updatetotalpenalty()
    {
        edt_total_penalty.setText(String.valueOf(double_helmet1_penalty + double_helmet2_penalty + double_damage_charges_penalty +
                double_extra_charges_penalty + double_extra_fuel_penalty + double_key_penalty +
                double_late_hour_penalty + double_extra_distance_penalty + double_extension_charges +
                double_over_speeding_penalty + double_traffic_violations_penalty + double_pickup_wait_penalty +
                double_delivery_wait_penalty + double_geo_fence_penalty));


    }

}
