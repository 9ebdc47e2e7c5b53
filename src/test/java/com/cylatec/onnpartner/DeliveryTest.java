/*
 * Robolectric tests that drive the bike handover from a booking's details screen to the in-process
 * backend, and check what that backend then holds. Most tests follow the same path. They open
 * BookingDetails, press PrepareForDelivery and start the DeliveryPaymentActivity it asked for.
 * They fill the form, answer the photo, ID and QR requests with canned results, and sign the terms
 * dialog. Then they poll the live booking in backend.store until its status changes. The helpers
 * each take the newest dialog or the next started intent, so each must be called straight after
 * the click that opened it.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.Utils.RestUtil;
import com.cylatec.onnpartner.View.ActivityAddCustomerAddress;
import com.cylatec.onnpartner.View.ActivitySearchLocation;
import com.cylatec.onnpartner.View.BookingDetails;
import com.cylatec.onnpartner.View.DeliveryPaymentActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** Handing a bike over, its uploads and the customer's address. */
public class DeliveryTest extends AppTestBase {

    /**
     * Key prefix of uploaded objects in backend.store.s3Objects; a stored URL minus
     * DeliveryPaymentActivity.BUCKET_URL gives the rest of the key.
     */
    private static final String BUCKET = "onnbikesusers/production/";

    @Test
    public void deliversABookingFromItsDetails() throws Exception {
        // The booking returned is the backend's own object, so its status and handover can be
        // polled and read after the screen saves them.
        Store.Booking booking = signedInWithBooking("5002");
        ActivityController<BookingDetails> details = Robolectric.buildActivity(BookingDetails.class,
                new Intent(app, BookingDetails.class).putExtra("bookingId", "5002")).setup();
        // The button shows only once the details reply has arrived, so it is polled for rather
        // than clicked at once.
        waitUntil(() -> details.get().PrepareForDelivery.getVisibility() == View.VISIBLE);
        details.get().PrepareForDelivery.performClick();
        DeliveryPaymentActivity delivery = startNext(details.get(), DeliveryPaymentActivity.class).get();

        // Only the "Keys" row is ticked, so the saved list is expected to hold true for it and
        // false for an unticked row such as documents.
        tick(delivery.deliveryList, "Keys");
        delivery.StartMeterReading.setText("1234");
        delivery.StartFuelReading.setText("3.5");
        delivery.etEmergencyContactNumber.setText("9876543210");
        delivery.etComments.setText("Scratch on the left mirror");
        // Verify opens the photo dialog that pickPhoto answers; a picked licence photo is what
        // lets MarkAsDelivered get past the licence check.
        delivery.Verify.performClick();
        pickPhoto(delivery);
        delivery.MarkAsDelivered.performClick();
        // MarkAsDelivered opens the terms dialog; the handover is sent only after a signature and
        // OK, and the status change shows the server accepted it.
        signAndAccept();
        waitUntil(() -> "Delivered".equals(booking.status));

        Store.Handover h = booking.handover;
        // The typed "1234" reaches the server as the number 1234.0; a delta of 0 demands the exact
        // value.
        assertEquals(1234.0, h.meterReadingBefore, 0);
        assertEquals(3.5, h.fuelReadingBefore, 0);
        // The row shown as "Keys" is stored under the lower-case key "keys".
        assertEquals(Boolean.TRUE, h.deliveryList.get("keys"));
        assertEquals(Boolean.FALSE, h.deliveryList.get("documents"));
        assertTrue(h.licenseVerified);
        assertTrue(h.licenseUrl.startsWith(DeliveryPaymentActivity.BUCKET_URL));
        // The test picks no payment mode, yet the deposit is expected as collected and its
        // transaction type stored as Cash.
        assertTrue(h.securityDepositCollected);
        assertEquals("Cash", prefs.getString(app, ManageSharedPreferences.KEY_SECURITY_DEPOSIT_TRANSACTION_TYPE));
        assertEquals("9876543210", h.emergencyContactNumber);
        assertEquals("Scratch on the left mirror", h.deliveryComments);

        // OK on the message closes the screen; the details, shown again, have the handover.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null);
        // The success message's positive button closes the handover screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
        assertTrue(delivery.isFinishing());
        // Pausing and resuming the details screen makes it show the booking again, now with the
        // handover.
        details.pause().resume();
        waitUntil(() -> details.get().btn_delivery_in_return.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.get().PrepareForDelivery.getVisibility());
        // Shown as "before / after km": 1234.0 was read at handover and no return reading exists
        // yet, so the after value is 0.0.
        assertEquals("1234.0 / 0.0 km", details.get().txt_meter_reading_before_after.getText().toString());
        assertEquals("9876543210", details.get().txt_customer_emergency_number.getText().toString());
    }

    @Test
    public void thePhotosAndTheSignatureAreUploadedToS3() throws Exception {
        Store.Booking booking = signedInWithBooking("5002");
        // saveString takes the value before the key, so this stores the backend's S3 endpoint
        // under the AmazonUploadS3.S3_ENDPOINT key, and uploads go to the test backend.
        prefs.saveString(app, backend.s3Endpoint(), AmazonUploadS3.S3_ENDPOINT);
        DeliveryPaymentActivity delivery = openDelivery().get();
        delivery.StartMeterReading.setText("800");
        delivery.StartFuelReading.setText("2");
        delivery.Verify.performClick();
        pickPhoto(delivery);
        // Verify_id opens a list of ID types; choosing Passport then opens the photo dialog for
        // that document.
        delivery.Verify_id.performClick();
        clickItem(ShadowDialog.getLatestDialog(), "Passport");
        pickPhoto(delivery);
        // addImages adds one bike photo, which later appears as the first entry of
        // bikeImagesBefore.
        delivery.addImages.performClick();
        pickPhoto(delivery);
        delivery.MarkAsDelivered.performClick();
        signAndAccept();
        waitUntil(() -> "Delivered".equals(booking.status));
        assertEquals("Passport", booking.handover.idProofType);
        assertTrue(booking.handover.idProofVerified);

        // The screen started the upload services; here they run as the system would run them.
        List<Intent> started = new ArrayList<>();
        // Each getNextStartedService call removes that intent from the queue, so the loop drains
        // every service the screen started.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i);
        }
        // Four services are expected, as many as the uploaded objects awaited below: licence, ID,
        // bike photo and signature.
        assertEquals(4, started.size());
        for (Intent service : started) {
            // Each service is built from the class named in its intent, then created and given one
            // start command with flags 0 and start id 1.
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class),
                    service).create().startCommand(0, 1);
        }
        // Stripping the bucket URL leaves the object key; the backend stores it under BUCKET plus
        // that key.
        String licenceKey = booking.handover.licenseUrl.substring(DeliveryPaymentActivity.BUCKET_URL.length());
        String idKey = booking.handover.idProofUrl.substring(DeliveryPaymentActivity.BUCKET_URL.length());
        String bikeKey = booking.handover.bikeImagesBefore.get(0).substring(DeliveryPaymentActivity.BUCKET_URL.length());
        // The signature's key is read from preferences rather than the handover.
        String signatureKey = prefs.getString(app, ManageSharedPreferences.SIGNATURE_TC_OBJECT);
        // Keys are grouped by the booking's user and then by order, for example
        // "<userId>/ORD5002/…".
        assertTrue(licenceKey, licenceKey.startsWith(booking.userId + "/ORD5002/"));
        // The uploads finish after the services return, so the test polls until all four objects
        // exist.
        waitUntil(() -> backend.store.s3Objects.containsKey(BUCKET + licenceKey)
                && backend.store.s3Objects.containsKey(BUCKET + idKey)
                && backend.store.s3Objects.containsKey(BUCKET + bikeKey)
                && backend.store.s3Objects.containsKey(BUCKET + signatureKey));
        // Each photo must arrive byte for byte as the local file whose path the screen saved in
        // preferences.
        assertArrayEquals(Files.readAllBytes(new File(prefs.getString(app, ManageSharedPreferences.FILE_PATH_LICENCE)).toPath()),
                backend.store.s3Objects.get(BUCKET + licenceKey));
        assertArrayEquals(Files.readAllBytes(new File(prefs.getString(app, ManageSharedPreferences.FILE_PATH_ID)).toPath()),
                backend.store.s3Objects.get(BUCKET + idKey));
        assertArrayEquals(Files.readAllBytes(new File(prefs.getListData(app, ManageSharedPreferences.IMAGES_BEFORE_PATH_ARRAY).get(0)).toPath()),
                backend.store.s3Objects.get(BUCKET + bikeKey));
        // The signature image is made from the drawn stroke, so only its presence is checked.
        assertTrue(backend.store.s3Objects.get(BUCKET + signatureKey).length > 0);
    }

    @Test
    public void aTypedAddressGoesFromTheAddressScreenToTheHandover() {
        signedInWithBooking("5002");
        ActivityController<DeliveryPaymentActivity> screen = openDelivery();
        DeliveryPaymentActivity delivery = screen.get();
        // With no address saved, the screen offers the add-address row.
        assertEquals(View.VISIBLE, delivery.relative_add_customer_address.getVisibility());
        delivery.relative_add_customer_address.performClick();
        ActivityAddCustomerAddress address = startNext(delivery, ActivityAddCustomerAddress.class).get();

        address.text_customer_address.setText("12 MG Road");
        address.text_user_pin.setText("560001");
        address.text_user_state.performClick();
        // The state is chosen from a list dialog rather than typed.
        clickItem(ShadowDialog.getLatestDialog(), "Karnataka");
        assertEquals("Karnataka", address.text_user_state.getText().toString());
        address.text_user_city.setText("Bengaluru");
        address.btn_save_address.performClick();
        // Saving a complete address closes the address screen.
        assertTrue(address.isFinishing());

        // The handover screen picks up the saved address on resume.
        screen.pause().resume();
        // Address, city, state and pin are joined with bare commas, for example "12 MG Road" +
        // "Bengaluru" + "Karnataka" + "560001".
        assertEquals("12 MG Road,Bengaluru,Karnataka,560001", delivery.edt_customer_address.getText().toString());
        assertEquals(View.VISIBLE, delivery.relative_added_customer_address.getVisibility());
        assertEquals(View.GONE, delivery.relative_add_customer_address.getVisibility());

        // Deleting it offers the address screen again.
        delivery.linear_delete_customer_address.performClick();
        screen.pause().resume();
        assertEquals("", delivery.edt_customer_address.getText().toString());
        assertEquals(View.VISIBLE, delivery.relative_add_customer_address.getVisibility());
    }

    @Test
    public void aPlacePickedOnTheMapIsGeocodedIntoTheAddressForm() {
        signedInAs("9000000100");
        // Map lookups go to the local backend, so reverse geocoding of the picked point is
        // answered by the test server.
        prefs.saveString(app, "http://127.0.0.1:" + backend.port() + "/", RestUtil.BASE_URL_MAPS);
        ActivityController<ActivityAddCustomerAddress> form = Robolectric.buildActivity(ActivityAddCustomerAddress.class).setup();
        ActivityAddCustomerAddress address = form.get();
        address.linear_search_location.performClick();
        ActivitySearchLocation map = startNext(address, ActivitySearchLocation.class).get();

        // The place search is Google's: the test answers it with a place near 100 Feet Road.
        map.cardview_address.performClick();
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, "Indiranagar").putExtra(Autocomplete.EXTRA_ADDRESS, "Indiranagar, Bengaluru")
                .putExtra(Autocomplete.EXTRA_LATITUDE, 12.9720).putExtra(Autocomplete.EXTRA_LONGITUDE, 77.6410));
        // The shown address is not the place's name but the backend's reverse-geocoded street
        // address, which arrives asynchronously.
        waitUntil(() -> map.adressText.getText().toString().startsWith("100 Feet Road"));
        // Done returns the picked address to the form and closes the map.
        map.linear_done.performClick();
        assertTrue(map.isFinishing());

        // After the form resumes, the full formatted address fills the address field, and its
        // city, state and pin fill their own fields.
        form.pause().resume();
        assertEquals("100 Feet Road, Indiranagar, Bengaluru, Karnataka 560038, India", address.text_customer_address.getText().toString());
        assertEquals("Bengaluru", address.text_user_city.getText().toString());
        assertEquals("Karnataka", address.text_user_state.getText().toString());
        assertEquals("560038", address.text_user_pin.getText().toString());
    }

    @Test
    public void qrScansFillTheAccessoryListAndTheAddressForm() {
        signedInWithBooking("5002");
        // The camera permission is granted in advance, so the scanner starts without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DeliveryPaymentActivity delivery = openDelivery().get();
        assertEquals(View.VISIBLE, delivery.linear_scan_helmet_switch.getVisibility());
        // Switching to the QR list shows the scannable accessory list in place of the plain
        // checklist.
        delivery.switch_change_list.setChecked(true);
        assertEquals(View.VISIBLE, delivery.recyclerView_delivery_list_qr.getVisibility());
        assertEquals(View.GONE, delivery.deliveryList.getVisibility());

        // Ticking the Helmet row starts the scanner for that row.
        tick(delivery.recyclerView_delivery_list_qr, "Helmet");
        // An empty scan result is refused with a toast and leaves the row unfilled.
        scanResult(delivery, "");
        assertEquals(text(R.string.scan_data_not_received), ShadowToast.getTextOfLatestToast());
        // The first scan request was already consumed, so the row is ticked again to start a new
        // one.
        tick(delivery.recyclerView_delivery_list_qr, "Helmet");
        scanResult(delivery, "HLM-0042");
        // Running the main looper lets the list rebind the row with the scanned code.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder row = delivery.recyclerView_delivery_list_qr.findViewHolderForAdapterPosition(0);
        // The scanned row ends up ticked, with the code as its sub-text.
        assertTrue(((CheckBox) row.itemView.findViewById(R.id.CheckListItemValue)).isChecked());
        assertEquals("HLM-0042", ((TextView) row.itemView.findViewById(R.id.CheckListItemSubText)).getText().toString());

        ActivityAddCustomerAddress address = Robolectric.buildActivity(ActivityAddCustomerAddress.class).setup().get();
        address.txt_scan_aadhar_qr.performClick();
        // The scanned XML fills the form: name, co, house, street, lm, vtc and po are joined by
        // commas into the address, dist becomes the city and pc the pin.
        scanResult(address, "<PrintLetterBarcodeData name=\"Asha\" co=\"S/O Ravi\" house=\"4\" street=\"Lake Road\" lm=\"Near Park\""
                + " vtc=\"Hebbal\" po=\"Hebbal\" dist=\"Bengaluru\" state=\"Karnataka\" pc=\"560024\"/>");
        assertEquals("Asha,S/O Ravi,4,Lake Road,Near Park,Hebbal,Hebbal", address.text_customer_address.getText().toString());
        assertEquals("Bengaluru", address.text_user_city.getText().toString());
        assertEquals("560024", address.text_user_pin.getText().toString());
    }

    @Test
    public void theHandoverIsCheckedOnTheScreenAndByTheServer() throws Exception {
        Store.Booking booking = signedInWithBooking("5002");
        DeliveryPaymentActivity delivery = openDelivery().get();
        // Checks run in this order: meter, fuel, licence, emergency number, then the signed terms;
        // each failure shows its own toast and sends nothing.
        delivery.MarkAsDelivered.performClick();
        assertEquals(text(R.string.enter_meter_reading), ShadowToast.getTextOfLatestToast());
        delivery.StartMeterReading.setText("950");
        // "." is not blank but is no number, so the fuel check still fails.
        delivery.StartFuelReading.setText(".");
        delivery.MarkAsDelivered.performClick();
        assertEquals(text(R.string.enter_fuel_reading), ShadowToast.getTextOfLatestToast());
        delivery.StartFuelReading.setText("4");
        delivery.MarkAsDelivered.performClick();
        assertEquals(text(R.string.verify_licence_first), ShadowToast.getTextOfLatestToast());
        delivery.Verify.performClick();
        pickPhoto(delivery);
        // Five digits are refused; ten digits passed in the first test.
        delivery.etEmergencyContactNumber.setText("98765");
        delivery.MarkAsDelivered.performClick();
        assertEquals(text(R.string.enter_valid_number), ShadowToast.getTextOfLatestToast());
        // An empty number passes, so the field is optional but checked when filled.
        delivery.etEmergencyContactNumber.setText("");

        // Unsigned terms go nowhere.
        delivery.MarkAsDelivered.performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        // OK on unsigned terms only warns and keeps the dialog open; the negative button then
        // closes it.
        terms.findViewById(R.id.txt_custompopup_postive).performClick();
        assertEquals(text(R.string.customer_signature_required), ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        terms.findViewById(R.id.txt_custompopup_negative).performClick();

        // The server hands over no bike whose pickup code is still to be checked.
        booking.pickupCodeVerified = false;
        delivery.MarkAsDelivered.performClick();
        signAndAccept();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null);
        assertEquals("The customer's pickup code has not been verified",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg)).getText().toString());
        // The refused handover leaves the booking Confirmed.
        assertEquals("Confirmed", booking.status);

        // The address screen saves no empty address.
        ActivityAddCustomerAddress address = Robolectric.buildActivity(ActivityAddCustomerAddress.class).setup().get();
        address.text_user_city.setText("Bengaluru");
        address.btn_save_address.performClick();
        // A city alone is not enough: an empty address line is refused with a toast and the screen
        // stays open.
        assertEquals("Enter Customer Address", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
    }

    @Test
    public void cancellingTheDeliveryCancelsTheBooking() {
        Store.Booking booking = signedInWithBooking("5002");
        DeliveryPaymentActivity delivery = openDelivery().get();
        // Cancelling asks for a reason in an input dialog; its positive button sends the
        // cancellation with that text.
        delivery.btnCancelDelivery.performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.edt_input_dialog)).setText("Customer did not turn up");
        reason.findViewById(R.id.txt_input_dialog_positive).performClick();
        waitUntil(() -> "Cancelled".equals(booking.status));
        assertEquals("Customer did not turn up", booking.cancelReason);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Signed in as the Indiranagar delivery man, with the booking's pickup code already checked. */
    private Store.Booking signedInWithBooking(String bookingId) {
        // The phone number picks the test user, and the station preferences give the Indiranagar
        // station with id "11".
        signedInAs("9000000100");
        prefs.saveString(app, "11", ManageSharedPreferences.STATION_ID);
        prefs.saveString(app, "Indiranagar", ManageSharedPreferences.STATION_NAME);
        // The loop marks the wanted booking's pickup code as checked, which the server requires
        // before a handover, and returns the live object; an unknown id fails the test.
        for (Store.Booking b : backend.store.bookings) {
            if (b.bookingId.equals(bookingId)) {
                b.pickupCodeVerified = true;
                return b;
            }
        }
        throw new AssertionError("no booking " + bookingId);
    }

    /** The handover screen as the booking's details open it. */
    private ActivityController<DeliveryPaymentActivity> openDelivery() {
        // Always opens booking 5002, whatever booking the test signed in with.
        BookingDetails details = Robolectric.buildActivity(BookingDetails.class,
                new Intent(app, BookingDetails.class).putExtra("bookingId", "5002")).setup().get();
        waitUntil(() -> details.PrepareForDelivery.getVisibility() == View.VISIBLE);
        details.PrepareForDelivery.performClick();
        return startNext(details, DeliveryPaymentActivity.class);
    }

    /** Starts, as the system would, the activity that {@code from} asked for last. */
    private <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken once, oldest first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is ready for clicks.
        return Robolectric.buildActivity(type, next).setup();
    }

    /** "Choose from Library" in the photo dialog, and the gallery answers with a picture. */
    private void pickPhoto(Activity activity) throws Exception {
        // The newest dialog must be the photo source dialog, so this is called right after the
        // click that opened it.
        clickItem(ShadowDialog.getLatestDialog(), text(R.string.choose_from_library));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A real 64×48 PNG filled with one colour is written to the cache, so any later read or
        // upload of the picture has actual bytes.
        File picture = File.createTempFile("gallery", ".png", app.getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer is a file Uri of that picture with RESULT_OK, delivered to the pick
        // request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** The customer signs in the terms dialog and its OK is pressed. */
    private void signAndAccept() {
        Dialog terms = ShadowDialog.getLatestDialog();
        SignaturePad pad = terms.findViewById(R.id.signature_pad);
        // An unmeasured pad has width 0; it is laid out at 400×160 so the touches below fall
        // inside it.
        if (pad.getWidth() == 0) {
            pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
            pad.layout(0, 0, 400, 160);
        }
        long t = SystemClock.uptimeMillis();
        // One stroke: down at (20,20), ten moves of +30 x and +10 y every 20 ms ending at
        // (320,120), then up at (330,120) 250 ms after the down event.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 30 * i, 20 + 10 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 330, 120, 0));
        // The pad must hold the stroke before OK, or the screen would refuse the unsigned terms.
        assertFalse(pad.isEmpty());
        terms.findViewById(R.id.txt_custompopup_postive).performClick();
    }

    private static void clickItem(Dialog dialog, String item) {
        // Dialogs may be either the support or the framework AlertDialog, so both kinds of list
        // are handled.
        ListView list = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by their string form; the first match is clicked with the row
            // view its adapter builds, and no match fails the test.
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Taps the checkbox of the row named {@code name}. */
    private void tick(RecyclerView list, String name) {
        // Running the main looper first makes the list bind its rows, so their view holders can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The row is found by its name text, and its checkbox is clicked; a missing name fails
            // the test.
            if (name.equals(((TextView) row.itemView.findViewById(R.id.CheckListItemName)).getText().toString())) {
                row.itemView.findViewById(R.id.CheckListItemValue).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The QR scanner the activity started answers with {@code contents}. */
    private static void scanResult(Activity activity, String contents) {
        // The request must target the scanner activity; it is answered with RESULT_OK and the
        // contents as the scan result extra.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.cylatec.onnpartner.View.ActivityScanQRCode", scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }
}
