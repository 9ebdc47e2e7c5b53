/*
 * Takes booking 5003 back from Home through the return checklist, the settlement screen and the
 * payment screens, and checks what each step stores on the backend. returning prepares the
 * booking. openReturn and settlementAfterReturn reach the return and settlement screens directly.
 * startNext turns each recorded start intent into a running activity. UPI, card-reader and Paytm
 * payments stay unpaid until payAtTheHost marks the backend's latest host payment of that kind as
 * paid, so each test first checks the unpaid answer. Tests point preference URLs at the
 * card-reader, Paytm and maps hosts, or at an unreachable address, to steer where requests go.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.ImagesAfterUploadService;
import com.cylatec.onnpartner.Utils.RestUtil;
import com.cylatec.onnpartner.View.ActivityOverSpeedDetails;
import com.cylatec.onnpartner.View.ActivitySignature;
import com.cylatec.onnpartner.View.ActivityUpdateBooking;
import com.cylatec.onnpartner.View.BookingDetails;
import com.cylatec.onnpartner.View.ExtensionDetailsActivity;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.PenalityPaymentDetailsActivity;
import com.cylatec.onnpartner.View.PenaltyPaymentActivity;
import com.cylatec.onnpartner.View.ReturnPaymentActivity;
import com.cylatec.onnpartner.View.UPIActivity;
import com.cylatec.onnpartner.mSwipe.ActivitymSWipePayment;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.DistanceMatrixHost;
import backend.Store;

/** Taking a bike back, settling and completing the booking, correcting it, its breakdowns. */
public class ReturnTest extends AppTestBase {

    /**
     * Booking 5003 went out with 12500 km, 4 litres, the keys, the first helmet and the documents,
     * and a deposit of 2000; its bike has two GPS reports above its model's limit (2 x 200). The
     * test makes no lateness fee, whatever the time of day.
     */
    private Store.Booking returning() {
        // Keeps the last booking whose id matches. If there is none, booking stays null and the
        // next line throws NullPointerException.
        Store.Booking booking = null;
        for (Store.Booking b : backend.store.bookings) {
            if (b.bookingId.equals("5003")) booking = b;
        }
        // Sets the penalty on the tariff that the store returns for the booking's bike.
        backend.store.tariff(backend.store.bike(booking.bikeId)).lateReturnPenalty = 0;
        // Both flags are emptied, so the settlement starts with no card success and no signature
        // on record.
        prefs.saveString(app, "", ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE);
        prefs.saveString(app, "", ManageSharedPreferences.KEY_SIGNATURE_STATUS);
        return booking;
    }

    @Test
    public void takesABikeBackFromHomeRefundsTheDepositAndCompletes() {
        signedInAs("9000000100");
        prefs.saveString(app, "12.9784", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6408", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        // Uploads go to the backend's S3 endpoint, where the test later looks for the objects.
        prefs.saveString(app, backend.s3Endpoint(), AmazonUploadS3.S3_ENDPOINT);
        Store.Booking booking = returning();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bookings = home.findViewById(R.id.rvBookings);
        waitUntil(() -> bookings.getAdapter() != null && bookings.getAdapter().getItemCount() > 0);
        // Each row's order text combines the order id and the customer's name.
        row(bookings, R.id.OrderId, "ORD5003/Kiran Das").performClick();
        BookingDetails details = startNext(home, BookingDetails.class).get();
        // The return button shows only once the details have loaded.
        waitUntil(() -> details.btn_delivery_in_return.getVisibility() == View.VISIBLE);
        details.btn_delivery_in_return.performClick();
        ReturnPaymentActivity back = startNext(details, ReturnPaymentActivity.class).get();

        // The keys and documents came back, the first helmet did not; 100 km, a litre short.
        row(back.rvReturnCheckList, R.id.CheckListItemName, "Keys").findViewById(R.id.CheckListItemValue).performClick();
        row(back.rvReturnCheckList, R.id.CheckListItemName, "Documents").findViewById(R.id.CheckListItemValue).performClick();
        back.etEndMeterReading.setText("12600");
        back.etEndFuelReadingAfter.setText("3");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        back.addImages.performClick();
        Intent camera = shadowOf(back).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result is answered with a 64x48 bitmap in the "data" extra, the thumbnail
        // form that ACTION_IMAGE_CAPTURE results use.
        shadowOf(back).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        assertEquals("Photos: 1", back.txt_images_count.getText().toString());
        back.btnCalculateCharges.performClick();
        waitUntil(back::isFinishing);
        // The charges add up to 810: 300 for the missing helmet, 110 for one litre short (4 to 3),
        // 400 for two over-speed reports at 200 each, and nothing for the 100 km.
        assertEquals(300.0, booking.bikeReturn.charges.get("helmet1Penalty"), 0);
        assertEquals(110.0, booking.bikeReturn.charges.get("extraFuelPenalty"), 0);
        assertEquals(400.0, booking.bikeReturn.charges.get("overSpeedingPenalty"), 0);
        assertEquals(0.0, booking.bikeReturn.charges.get("extraDistancePenalty"), 0);

        // The photo goes up as the system runs the upload service, where the return's URL points.
        Intent upload = shadowOf(app).getNextStartedService();
        // The service is only recorded as started, so the test builds it and delivers one start
        // command itself.
        assertEquals(ImagesAfterUploadService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(ImagesAfterUploadService.class, upload).create().startCommand(0, 1);
        String photo = booking.bikeReturn.bikeImagesAfter.get(0);
        // The object key is the part of the URL after ".com/"; the + 5 skips those five
        // characters.
        waitUntil(() -> backend.store.s3Objects.containsKey(photo.substring(photo.indexOf(".com/") + 5)));

        // 810 of charges against the deposit of 2000: 1190 goes back, in cash against a signature.
        ActivityController<PenaltyPaymentActivity> settlement = startNext(back, PenaltyPaymentActivity.class);
        PenaltyPaymentActivity settle = settlement.get();
        // btnMarkAsReturned is read through the class, because the activity keeps it as a static
        // field.
        assertEquals("Refund", PenaltyPaymentActivity.btnMarkAsReturned.getText().toString());
        // 2000 deposit − 810 charges = 1190 to give back.
        assertEquals("1190.0", settle.txt_refund_amount.getText().toString());
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        ActivitySignature signature = startNext(settle, ActivitySignature.class).get();
        signature.btn_save_signature.performClick();
        // Saving with an empty pad is refused with this toast.
        assertEquals("Take the customer's signature", ShadowToast.getTextOfLatestToast());
        sign(signature.signature_pad);
        signature.btn_save_signature.performClick();
        waitUntil(signature::isFinishing);
        // The refund's log entry cannot reach the server at first: the screen is let go, and the
        // next resume sends it again.
        prefs.saveString(app, "http://127.0.0.1:1/BikesService/v1/rest/", ManageSharedPreferences.BASE_URL);
        settlement.pause().resume();
        waitUntil(() -> "Oops something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, the progress dialog is no longer showing.
        assertFalse(settle.mCustomProgressDialog.isShowing());
        prefs.saveString(app, backend.baseUrl(), ManageSharedPreferences.BASE_URL);
        // With the backend URL restored, a second pause and resume sends the entry again, and the
        // screen then reports that nothing is due.
        settlement.pause().resume();
        waitUntil(() -> "No amount to be collected from customer".equals(PenaltyPaymentActivity.txt_msg_amount.getText().toString()));
        Store.Payment refund = backend.store.payments.get(backend.store.payments.size() - 1);
        assertEquals("REFUNDBYCASH", refund.paymentFor);
        assertEquals("Cash", refund.paymentVia);
        assertEquals(1190.0, refund.amount, 0);
        // The key is the part after "/production/", which is 12 characters long. The signature
        // must be stored there and not be empty.
        String key = refund.signatureURL.substring(refund.signatureURL.indexOf("/production/") + 12);
        assertTrue(backend.store.s3Objects.get("example-bucket/production/" + key).length > 0);

        assertEquals("Complete Booking", PenaltyPaymentActivity.btnMarkAsReturned.getText().toString());
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        // Waits on the backend's booking status, then dismisses the completion popup, which leads
        // to Home.
        waitUntil(() -> "Returned".equals(booking.status));
        okOnLatestDialog();
        assertEquals(HomeActivity.class.getName(), shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUpiLinkCountsOnlyOnceItIsPaid() {
        signedInAs("9000000100");
        returning();
        // Everything is given back, at 12600 km and 4 litres, with 2500 of damage.
        ActivityController<PenaltyPaymentActivity> settlement = settlementAfterReturn("12600", "4", "2500");
        // 400 over the speed limit and 2500 of damage, less the deposit of 2000.
        assertEquals("900.0", settlement.get().txt_amount_penalty.getText().toString());

        // While the screen shows 900, 800 of it is taken elsewhere: the server refuses a link for
        // 900, and its word is shown.
        Store.Payment elsewhere = new Store.Payment();
        // An 800 cash penalty payment is added directly on the backend. The server then sees only
        // 100 due and refuses a link for 900.
        elsewhere.bookingId = "5003";
        elsewhere.amount = 800;
        elsewhere.paymentFor = "PENALTY";
        elsewhere.paymentVia = "Cash";
        elsewhere.date = java.time.Instant.now();
        backend.store.payments.add(elsewhere);
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        settlement.get().dialog_payment_options.findViewById(R.id.cardview_pay_via_upi).performClick();
        waitUntil(() -> "Rs.100.0 is due".equals(ShadowToast.getTextOfLatestToast()));
        // With the extra payment removed, the full 900 is due again, and the next link request
        // succeeds.
        backend.store.payments.remove(elsewhere);

        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        settlement.get().dialog_payment_options.findViewById(R.id.cardview_pay_via_upi).performClick();
        // Making the link takes a server round trip, and startNext does not wait, so the wait
        // comes first.
        waitUntil(() -> shadowOf(settlement.get()).peekNextStartedActivity() != null);
        UPIActivity upi = startNext(settlement.get(), UPIActivity.class).get();
        assertTrue(upi.txt_upi_link.getText().toString().startsWith("upi://pay?"));

        upi.btn_check_upi_status.performClick();
        // An unpaid status keeps the UPI screen open.
        waitUntil(() -> "Not paid yet".equals(upi.txt_upi_status.getText().toString()));
        assertFalse(upi.isFinishing());
        payAtTheHost("UPI");
        upi.btn_check_upi_status.performClick();
        waitUntil(upi::isFinishing);

        // Resuming makes the settlement screen fetch the payments again and offer completion.
        settlement.pause().resume();
        waitUntil(() -> "Complete Booking".equals(PenaltyPaymentActivity.btnMarkAsReturned.getText().toString()));
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg)).getText().toString().startsWith("Booking Complete"));
    }

    @Test
    public void theCardReaderChargesOnlyWhenTheTestPays() {
        signedInAs("9000000100");
        returning();
        ActivityController<PenaltyPaymentActivity> settlement = settlementAfterReturn("12600", "4", "2500");
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        settlement.get().dialog_payment_options.findViewById(R.id.cardview_card).performClick();
        // Card-reader requests are sent to the backend's port.
        prefs.saveString(app, "http://127.0.0.1:" + backend.port() + "/CardReader/v1/rest/", ActivitymSWipePayment.BASE_URL_CARD_READER);
        ActivitymSWipePayment card = startNext(settlement.get(), ActivitymSWipePayment.class).get();

        card.btn_charge_card.performClick();
        waitUntil(() -> card.txt_card_status.getText().toString().startsWith("The card was not charged"));
        // A charge that failed leaves the payment type empty.
        assertEquals("", prefs.getString(app, ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE));
        payAtTheHost("Card");
        card.btn_charge_card.performClick();
        waitUntil(card::isFinishing);
        // Once the host payment is marked paid, the charge succeeds and the type becomes
        // Card_Success.
        assertEquals("Card_Success", prefs.getString(app, ManageSharedPreferences.KEY_MSWIPE_PAYMENT_TYPE));
        Store.Payment paid = backend.store.payments.get(backend.store.payments.size() - 1);
        assertEquals("Card", paid.paymentVia);
        // 400 over-speed + 2500 damage − 2000 deposit = 900.
        assertEquals(900.0, paid.amount, 0);

        settlement.pause().resume();
        waitUntil(() -> "Complete Booking".equals(PenaltyPaymentActivity.btnMarkAsReturned.getText().toString()));
        // The booking is completed as paid by card.
        assertEquals("Card", prefs.getString(app, ManageSharedPreferences.KEY_PAYMENT_TYPE_PENALTY));
    }

    /**
     * The return screen's checks run without a server. The Paytm dialog checks the code and the
     * amount before any request is made.
     */
    @Test
    public void theScreensCheckWhatIsTypedAndPaytmPaysOnlyWhenTheTestPays() {
        signedInAs("9000000100");
        Store.Booking booking = returning();
        ReturnPaymentActivity back = openReturn();
        back.btnCalculateCharges.performClick();
        // Each check stops at its first failure: meter missing, then below 12500, then fuel
        // missing.
        assertEquals("Enter the meter reading", ShadowToast.getTextOfLatestToast());
        back.etEndMeterReading.setText("12400");
        back.btnCalculateCharges.performClick();
        assertEquals("The meter reading is below the one at the time of delivery", ShadowToast.getTextOfLatestToast());
        back.etEndMeterReading.setText("12600");
        back.btnCalculateCharges.performClick();
        assertEquals("Enter the fuel reading", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts recorded a return.
        assertNull(booking.bikeReturn);

        // Paytm requests are sent to the backend's port.
        prefs.saveString(app, "http://127.0.0.1:" + backend.port() + "/PaytmPOS/v1/rest/", ManageSharedPreferences.BASE_URL_PAYTM);
        ActivityController<PenaltyPaymentActivity> settlement = settlementAfterReturn("12600", "4", "2500");
        PenaltyPaymentActivity settle = settlement.get();
        PenaltyPaymentActivity.btnMarkAsReturned.performClick();
        settle.dialog_payment_options.findViewById(R.id.cardview_paytm).performClick();
        Dialog paytm = settle.dialog_paytm;
        EditText amount = paytm.findViewById(R.id.edt_mobile_amount_paytm);
        EditText otp = paytm.findViewById(R.id.edt_mobile_otp_paytm);
        View pay = paytm.findViewById(R.id.btn_proceed_pay_paytm);
        amount.setText("900");
        pay.performClick();
        // Without the customer's code, the request is refused on the device.
        assertEquals("Enter Paytm OTP of Customer", ShadowToast.getTextOfLatestToast());
        otp.setText("482913");
        amount.setText("901");
        pay.performClick();
        // 901 is more than the 900 due, so the amount is refused.
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());

        // The customer's wallet is not charged until the test pays.
        amount.setText("900");
        pay.performClick();
        View check = paytm.findViewById(R.id.btn_check_status_paytm);
        // The status button appears once the payment request has been accepted.
        waitUntil(() -> check.getVisibility() == View.VISIBLE);
        check.performClick();
        // Waits until the unpaid answer appears in the app's message dialog.
        waitUntil(() -> messageOfLatestDialog().equals("The customer has not paid yet"));
        payAtTheHost("Paytm");
        check.performClick();
        // After payment, the status check completes the settlement.
        waitUntil(() -> "Complete Booking".equals(PenaltyPaymentActivity.btnMarkAsReturned.getText().toString()));
        Store.Payment paid = backend.store.payments.get(backend.store.payments.size() - 1);
        assertEquals("PaytmPOS", paid.paymentVia);
        assertEquals(900.0, paid.amount, 0);
    }

    @Test
    public void anAdminCorrectsTheChargesFromTheSettlementScreen() {
        // Signs in as the user this test treats as an admin; only that user's settlement screen is
        // used to open the correction.
        signedInAs("9000000250");
        Store.Booking booking = returning();
        // No damage, so only the 400 over-speed charge is taken: 2000 − 400 = 1600 is refunded.
        ActivityController<PenaltyPaymentActivity> settlement = settlementAfterReturn("12600", "4", "");
        assertEquals("1600.0", settlement.get().txt_refund_amount.getText().toString());
        settlement.get().linear_update_booking.performClick();
        ActivityUpdateBooking update = startNext(settlement.get(), ActivityUpdateBooking.class).get();
        assertEquals("400", update.edt_total_penalty.getText().toString());

        update.edt_over_speeding_penalty.setText("150");
        // The total is worked out again as the field changes, and shown as a double.
        assertEquals("150.0", update.edt_total_penalty.getText().toString());
        update.ProceedToPayment.performClick();
        waitUntil(() -> booking.bikeReturn.charges.get("overSpeedingPenalty") == 150.0);
        okOnLatestDialog();
        assertTrue(update.isFinishing());

        settlement.pause().resume();
        // 2000 − 150 = 1850 after the correction. The meter reading from the return is kept.
        waitUntil(() -> "1850.0".equals(settlement.get().txt_refund_amount.getText().toString()));
        assertEquals(12600.0, booking.bikeReturn.meterReadingAfter, 0);
    }

    @Test
    public void theBreakdownsOpenFromTheSettlementScreen() {
        signedInAs("9000000100");
        returning();
        PenaltyPaymentActivity settle = settlementAfterReturn("12600", "4", "2500").get();

        // The list's rows are built by position through the adapter, whatever is on screen.
        settle.imageView.performClick();
        PenalityPaymentDetailsActivity penalties = startNext(settle, PenalityPaymentDetailsActivity.class).get();
        ListView list = penalties.findViewById(R.id.listview);
        assertEquals("Damage Charges", rowText(list, 2, R.id.textView1));
        assertEquals("2500.0", rowText(list, 2, R.id.textView2));
        assertEquals("2.0", rowText(list, 6, R.id.textView2));

        settle.imageView_total_amount.performClick();
        PenalityPaymentDetailsActivity payables = startNext(settle, PenalityPaymentDetailsActivity.class).get();
        // The settlement lists two payables.
        assertEquals(2, ((RecyclerView) payables.findViewById(R.id.recycleView_payments_payables)).getAdapter().getItemCount());

        // The booking as the app keeps it, with one extension of its end.
        JsonObject saved = com.google.gson.JsonParser.parseString(prefs.getString(app, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL)).getAsJsonObject();
        saved.add("bookingExtensionLog", com.google.gson.JsonParser.parseString(
                "[{\"extensionCharge\":200.0,\"totalExtensionPrice\":250.0,\"extensionByName\":\"Ravi Kumar\"}]"));
        prefs.saveString(app, saved.toString(), ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
        settle.extension_details.performClick();
        ExtensionDetailsActivity extensions = startNext(settle, ExtensionDetailsActivity.class).get();
        assertEquals(1, extensions.extensionList.getAdapter().getItemCount());
    }

    @Test
    public void theOverSpeedAlertsListWithTheirPlaces() {
        signedInAs("9000000100");
        returning();
        // The maps host runs on its own port. finally stops it even when an assertion fails.
        DistanceMatrixHost maps = DistanceMatrixHost.start(backend.store);
        try {
            prefs.saveString(app, maps.baseUrl(), RestUtil.BASE_URL_MAPS);
            PenaltyPaymentActivity settle = settlementAfterReturn("12600", "4", "").get();
            assertEquals(View.VISIBLE, settle.linear_overspeed_details.getVisibility());
            settle.linear_overspeed_details.performClick();
            ActivityOverSpeedDetails alerts = startNext(settle, ActivityOverSpeedDetails.class).get();

            RecyclerView list = alerts.recycleview_over_speed_details;
            // Waits until both alerts have an address looked up.
            waitUntil(() -> list.getAdapter() != null && alerts.originAddresses.size() == 2);
            assertEquals("84.0 km/hr", HomeTest.rowText(list, 0, R.id.txt_done_for));
            // The first alert's place is the address the host returned. The second falls back to
            // its coordinates with five decimal places.
            assertEquals("100 Feet Road, Indiranagar, Bengaluru, Karnataka 560038, India", HomeTest.rowText(list, 0, R.id.txt_place));
            assertEquals("13.05000,77.59000", HomeTest.rowText(list, 1, R.id.txt_place));
        } finally {
            maps.stop();
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The return screen as the booking's details open it, with the booking they saved. */
    private ReturnPaymentActivity openReturn() {
        // Fetches the booking with the current token and saves the first booking of the reply as
        // the assigned booking, which is where the return screen reads it.
        JsonObject details = backend.call("delivery/getBookingDetailsWithId", "{\"authToken\":\""
                + prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN) + "\",\"bookingId\":\"5003\"}");
        prefs.saveString(app, details.getAsJsonObject("data").getAsJsonArray("bookings").get(0).toString(),
                ManageSharedPreferences.ASSIGNED_BOOKING_MODEL);
        // start_time is the current time in milliseconds, passed as a string.
        return Robolectric.buildActivity(ReturnPaymentActivity.class, new Intent(app, ReturnPaymentActivity.class)
                .putExtra("start_time", String.valueOf(System.currentTimeMillis()))).setup().get();
    }

    /** Takes 5003 back with everything handed over given back, and opens the settlement it leads to. */
    private ActivityController<PenaltyPaymentActivity> settlementAfterReturn(String meter, String fuel, String damage) {
        ReturnPaymentActivity back = openReturn();
        // All three items handed over are marked as given back, so only meter, fuel and damage
        // decide the charges.
        for (String item : new String[]{"Keys", "Helmet1", "Documents"}) {
            row(back.rvReturnCheckList, R.id.CheckListItemName, item).findViewById(R.id.CheckListItemValue).performClick();
        }
        back.etEndMeterReading.setText(meter);
        back.etEndFuelReadingAfter.setText(fuel);
        back.damageCharges.setText(damage);
        back.btnCalculateCharges.performClick();
        // The return screen closes once the charges are sent; only then is the settlement start
        // intent read.
        waitUntil(back::isFinishing);
        return startNext(back, PenaltyPaymentActivity.class);
    }

    /** What a customer does at a host these machines lack: pays the payment asked of it last. */
    private void payAtTheHost(String via) {
        // The store stays locked while the list is scanned and the entry changed. The last entry
        // that matches, in list order, is marked paid, and the test fails if there is none.
        synchronized (backend.store) {
            Store.HostPayment asked = null;
            for (Store.HostPayment p : backend.store.hostPayments) {
                if (p.via.equals(via)) asked = p;
            }
            assertNotNull(asked);
            asked.paid = true;
        }
    }

    /** Starts, as the system would, the activity that {@code from} asked for last. */
    private <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // Does not wait for the intent, so callers wait first when the start follows a server
        // reply.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The shown row of the list whose view {@code id} has the text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only rows attached to the list are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + text);
    }

    private static String rowText(ListView list, int position, int id) {
        // A null convertView makes the adapter build a new row for the position.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static String messageOfLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog or message view exists, so waits can compare text without a
        // NullPointerException.
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_custompopup_msg);
        return message == null ? "" : message.getText().toString();
    }

    /** Waits for the app's message dialog and presses its OK. */
    private void okOnLatestDialog() {
        // Waits for a dialog that is showing and has the OK view, so a progress dialog does not
        // match.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
    }

    /** The customer signs on the pad. */
    private static void sign(SignaturePad pad) {
        // An unlaid pad has width 0. It is laid out at 400x160 so the touch points below fall
        // inside it.
        if (pad.getWidth() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 400, 160);
        }
        long t = SystemClock.uptimeMillis();
        // One stroke lasting 250 ms: down at (20,20), ten moves of 30 px right and 10 px down each
        // to (320,120), then up at (330,120).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 330, 120, 0));
        // The stroke must have left a mark on the pad, or the signature step would be refused.
        assertFalse(pad.isEmpty());
    }
}
