/*
 * Drives BookingDetails and the screens it starts under Robolectric. Each test checks both what
 * the UI shows and what the backend's in-memory store holds afterwards. A test signs in a seeded
 * user and opens a booking by id. It then clicks views, answers dialogs or follows started
 * activities, waiting through waitUntil wherever a server reply must arrive first. The helpers
 * wrap the repeated moves: opening and following screens, answering the input dialog, waiting for
 * an OK dialog or toast, and building payments and PNG bytes. The @Before hook points the S3 and
 * IVR settings at the local server.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Utils.AmazonUploadS3;
import com.cylatec.onnpartner.View.ActivityTransactionDetails;
import com.cylatec.onnpartner.View.BikeImageafterDelivery;
import com.cylatec.onnpartner.View.BikeImagebeforeDelivery;
import com.cylatec.onnpartner.View.BookingDetails;
import com.cylatec.onnpartner.View.DeliveryPaymentActivity;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.VehicleDocumentsActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

/**
 * A booking's screen, opened as a booking row opens it, and the jobs started from it, against the backend and S3 stand-ins.
 */
public class BookingDetailsJobsTest extends AppTestBase {

    /** Where the handover and return photos are uploaded (ImagesBefore/AfterUploadService). */
    private static final String PHOTOS = "https://s3-ap-southeast-1.amazonaws.com/onnbikesusers/production/";

    @Before
    public void pointAtStandIns() {
        prefs.saveString(app, backend.s3Endpoint(), AmazonUploadS3.S3_ENDPOINT);
        prefs.saveString(app, backend.baseUrl().replace("/BikesService/", "/IVRService/"), ManageSharedPreferences.BASE_URL_IVR);
    }

    /** The booking's screen, started with the extra a booking row gives, once the booking is shown. */
    private BookingDetails open(String bookingId) {
        Intent intent = new Intent(app, BookingDetails.class).putExtra("bookingId", bookingId);
        // setup() runs create, start and resume. The booking then loads asynchronously, hence the
        // wait on assignedBookingsModel before returning.
        BookingDetails screen = Robolectric.buildActivity(BookingDetails.class, intent).setup().get();
        waitUntil(() -> screen.assignedBookingsModel != null);
        return screen;
    }

    /** Clicks a view of the screen and starts the activity it asks for. */
    private <T extends Activity> T follow(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity consumes the recorded intent, so the next call sees the following
        // one. The assert fails if the click started a different screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types into the open input dialog and taps one of its buttons. */
    private static void answer(String text, int button) {
        // Relies on the input dialog being the most recently shown dialog. The button id picks the
        // action, for example txt_input_dialog_neutral to ask for the code again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input_dialog)).setText(text);
        dialog.findViewById(button).performClick();
    }

    /** Waits for a custom OK dialog with the message and taps OK. */
    private void okDialogSays(String message) {
        // Waits for the exact message text, so an older dialog that is still showing does not
        // satisfy the wait. The cast runs only after the null check on the message view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null
                && message.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
    }

    private void toastIs(String text) {
        // Compares against the latest toast only. If another toast replaces the expected one, the
        // wait times out.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Store.Booking booking(String id) {
        // Returns the store's live object, so changes the app makes through the server are
        // visible. get() throws if no booking has that id.
        return backend.store.bookings.stream().filter(b -> b.bookingId.equals(id)).findFirst().get();
    }

    /**
     * Builds a Cash payment dated now. Callers add it to the store themselves.
     */
    private Store.Payment payment(String txnId, String bookingId, double amount, String paymentFor) {
        Store.Payment p = new Store.Payment();
        p.txnId = txnId;
        p.bookingId = bookingId;
        p.amount = amount;
        p.paymentFor = paymentFor;
        p.paymentVia = "Cash";
        p.name = "Ravi Kumar";
        p.date = Instant.now();
        return p;
    }

    /** A PNG of a square of the given side, so photos differ in size. */
    private static byte[] png(int side) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An all-black RGB square. The download test tells the files apart by their byte lengths,
        // so each photo uses a different side.
        ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void showsTheBookingAndKeepsItForTheNextScreens() {
        signedInAs("9000000100");
        BookingDetails screen = open("5001");
        assertEquals("Confirmed (Delivery)", text(screen, R.id.tvType_booking_details));
        assertEquals("Ravi Kumar", text(screen, R.id.tvAssignedName_booking_details));
        assertEquals("Arjun Shetty", text(screen, R.id.tvCustomerName_booking_details));
        assertEquals("9100000001", text(screen, R.id.tvPhoneNumber_booking_details));
        assertEquals("Honda Activa 6G", text(screen, R.id.tvVehicleName_booking_details));
        assertEquals("KA01AB1201", text(screen, R.id.tvRegNo_booking_details));
        assertEquals("ORD5001", text(screen, R.id.txt_order_id));
        assertEquals(text(R.string.currencey_symbol) + "850.0", text(screen, R.id.txt_total_amount));
        assertEquals(text(R.string.currencey_symbol) + "2000.0", text(screen, R.id.txt_security_deposit));
        assertEquals("120.0 km", text(screen, R.id.txt_allowed_distance));
        // A confirmed delivery booking shows the prepare-for-delivery action and hides the return
        // one.
        assertEquals(View.VISIBLE, screen.PrepareForDelivery.getVisibility());
        assertEquals(View.GONE, screen.btn_delivery_in_return.getVisibility());
        // The booking is kept as JSON under ASSIGNED_BOOKING_MODEL, the key ActivitymSWipePayment
        // loads it from.
        assertTrue(prefs.getString(app, ManageSharedPreferences.ASSIGNED_BOOKING_MODEL).contains("\"orderId\":\"ORD5001\""));
    }

    @Test
    public void resendsThePickupCodeAndTheRightCodeOpensTheHandover() {
        signedInAs("9000000100");
        BookingDetails screen = open("5001");
        screen.PrepareForDelivery.performClick();
        // An empty code with the neutral button asks the server to send the code again instead of
        // checking one.
        answer("", R.id.txt_input_dialog_neutral);
        toastIs(text(R.string.pickup_code_sent));
        // The store keeps the last code texted to each phone number, which is how the resend is
        // seen.
        assertEquals("4821", backend.store.lastPickupCodeSms.get("9100000001"));

        screen.PrepareForDelivery.performClick();
        answer("4821", R.id.txt_input_dialog_positive);
        // Two waits are needed. The store flag is set by the server call, and the activity start
        // follows its reply on the main looper.
        waitUntil(() -> booking("5001").pickupCodeVerified);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(DeliveryPaymentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheLogsAndADeletedPaymentLeavesTheLog() {
        signedInAs("9000000250");
        // Locks the store while seeding it, since the server's threads read the same collections.
        synchronized (backend.store) {
            backend.store.payments.add(payment("TXN1", "5003", 1600, "TARIFF"));
            backend.store.payments.add(payment("TXN2", "5003", 300, "PENALTY"));
            // One status change, so the status list below should hold a single row.
            booking("5003").changeStatus("Delivered", "Ravi Kumar");
        }
        ActivityTransactionDetails log = follow(open("5003"), R.id.linear_transaction_log, ActivityTransactionDetails.class);
        RecyclerView payments = log.recycleview_transaction_log;
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals(1, log.statusList.getAdapter().getItemCount());
        // The RecyclerView creates its view holders only once it is measured and laid out. The
        // test sizes it by hand, 1080 by 4000, before reading row 0.
        payments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        payments.layout(0, 0, 1080, 4000);
        View first = payments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(text(R.string.currencey_symbol) + "1600.0", ((TextView) first.findViewById(R.id.txt_amount)).getText().toString());

        first.findViewById(R.id.img_delete_transaction).performClick();
        // The first dialog confirms the delete. The OK dialog that follows reports the result and
        // leads to HomeActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
        okDialogSays("Transaction Successfully Deleted");
        Intent home = shadowOf(log).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, backend.store.payments.size());
        assertEquals("TXN2", backend.store.payments.get(0).txnId);
        // Reopening booking 5003 shows that its log now holds only the payment that was left.
        assertEquals(1, open("5003").assignedBookingsModel.getPaymentTransactionLogDataArrayList().size());
    }

    /**
     * The pages show the files through ImageView.setImageURI, which Robolectric decodes only with
     * its native graphics (and with java.io opened to it: surefire's --add-opens).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void downloadsThePhotosOfTheHandoverAndTheReturn() throws Exception {
        signedInAs("9000000100");
        // Sides 10, 20 and 30 give three PNGs whose lengths differ.
        byte[] front = png(10);
        byte[] back = png(20);
        byte[] after = png(30);
        synchronized (backend.store) {
            Store.Booking b = booking("5004");
            b.handover = new Store.Handover();
            // The URLs carry the bucket path onnbikesusers/production/. Each one matches a key put
            // into s3Objects below.
            b.handover.bikeImagesBefore = List.of(PHOTOS + "0/ORD5004/front.jpg", PHOTOS + "0/ORD5004/back.jpg");
            b.bikeReturn = new Store.BikeReturn();
            b.bikeReturn.bikeImagesAfter = List.of(PHOTOS + "0/ORD5004/after.jpg");
            backend.store.s3Objects.put("onnbikesusers/production/0/ORD5004/front.jpg", front);
            backend.store.s3Objects.put("onnbikesusers/production/0/ORD5004/back.jpg", back);
            backend.store.s3Objects.put("onnbikesusers/production/0/ORD5004/after.jpg", after);
        }
        BookingDetails screen = open("5004");
        BikeImagebeforeDelivery before = follow(screen, R.id.linear_images_before_main, BikeImagebeforeDelivery.class);
        waitUntil(() -> before.downloadedFiles.size() == 2);
        assertEquals(2, before.mPager.getAdapter().getCount());
        // The two files may finish in either order, so their lengths are compared as a set rather
        // than by position.
        List<Integer> got = new ArrayList<>();
        for (File f : before.downloadedFiles) got.add(read(f).length);
        assertTrue(got.containsAll(List.of(front.length, back.length)));

        BikeImageafterDelivery afterScreen = follow(screen, R.id.linear_images_after_main, BikeImageafterDelivery.class);
        waitUntil(() -> afterScreen.downloadedFiles.size() == 1);
        // Only one photo after the return, so its bytes can be compared exactly.
        assertArrayEquals(after, read(afterScreen.downloadedFiles.get(0)));
    }

    @Test
    public void showsTheBikesDocumentsAndSharesThem() throws Exception {
        signedInAs("9000000100");
        // Keyed by the registration of booking 5001's bike, KA01AB1201, which the first test
        // shows.
        backend.store.s3Objects.put("vehicle-documents/KA01AB1201/insurance.jpg", "insurance".getBytes());
        backend.store.s3Objects.put("vehicle-documents/KA01AB1201/registration.jpg", "registration".getBytes());
        VehicleDocumentsActivity documents = follow(open("5001"), R.id.linear_vehicle_documents, VehicleDocumentsActivity.class);
        waitUntil(() -> documents.adapter != null);
        assertEquals(2, documents.mPager.getAdapter().getCount());

        // Granted before sharing, because the shared files are read back from external storage
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(documents).clickMenuItem(R.id.share_images);
        waitUntil(() -> shadowOf(documents).peekNextStartedActivity() != null);
        // The started intent is a chooser, and the actual share intent is held in its
        // EXTRA_INTENT.
        Intent share = shadowOf(documents).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        List<String> got = new ArrayList<>();
        for (Uri uri : uris) {
            assertEquals("com.cylatec.onnpartner.fileprovider", uri.getAuthority());
            // The provider's "vehicle_documents" root is <external storage>/ONN/.
            got.add(new String(read(new File(Environment.getExternalStorageDirectory(),
                    uri.getPath().replaceFirst("^/vehicle_documents/", "ONN/")))));
        }
        assertTrue(got.containsAll(List.of("insurance", "registration")));
    }

    @Test
    public void swapsTheBikeForAFreeOneOfTheStation() {
        signedInAs("9000000100");
        BookingDetails screen = open("5008");
        screen.linear_swap_bikes.performClick();
        // Waits for the spinner, which appears with the swap dialog once the station's free bikes
        // have loaded.
        waitUntil(() -> screen.swapReasonSpinner != null);
        ListView bikes = ShadowDialog.getLatestDialog().findViewById(R.id.list_swap_bikes);
        assertEquals(1, bikes.getAdapter().getCount());
        // Position 1 picks a reason. refusedJobsChangeNothing leaves it unset and gets the
        // select-reason toast instead.
        screen.swapReasonSpinner.setSelection(1);
        bikes.performItemClick(bikes.getAdapter().getView(0, null, bikes), 0, 0);
        // Confirms the chosen bike in the OK dialog that follows the pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
        toastIs(text(R.string.successfully_updated));
        // The bike goes from 203, as refusedJobsChangeNothing asserts, to 204. The screen then
        // reloads and shows the new registration.
        assertEquals("204", booking("5008").bikeId);
        waitUntil(() -> "KA01AB1204".equals(screen.assignedBookingsModel.getRegistrationNumber()));
        assertEquals("KA01AB1204", text(screen, R.id.tvRegNo_booking_details));
    }

    @Test
    public void cancelsTheBooking() {
        signedInAs("9000000100");
        BookingDetails screen = open("5001");
        screen.btnCancelDelivery.performClick();
        // The text typed into the dialog becomes the booking's cancelReason.
        answer("Customer changed plans", R.id.txt_input_dialog_positive);
        okDialogSays(text(R.string.booking_cancelled));
        // The screen closes itself once the booking-cancelled dialog is acknowledged.
        assertTrue(screen.isFinishing());
        Store.Booking b = booking("5001");
        assertEquals("Cancelled", b.status);
        assertEquals("Customer changed plans", b.cancelReason);
    }

    @Test
    public void changesTheCustomersNumber() {
        signedInAs("9000000100");
        BookingDetails screen = open("5001");
        screen.layout_change_mobile_number.performClick();
        // The new number must show up in both the store and the screen's phone field.
        answer("9876543210", R.id.txt_input_dialog_positive);
        toastIs(text(R.string.successfully_updated));
        assertEquals("9876543210", booking("5001").customerPhoneNumber);
        waitUntil(() -> "9876543210".equals(text(screen, R.id.tvPhoneNumber_booking_details)));
    }

    @Test
    public void theIvrRingsTheStaffAndJoinsTheCustomer() {
        signedInAs("9000000100");
        BookingDetails screen = open("5001");
        // The call goes to the IVR URL set in the @Before hook. The toast only confirms it was
        // started.
        screen.linear_call_customer_exotel.performClick();
        toastIs(text(R.string.call_initiated));
        assertEquals(1, backend.store.placedCalls.size());
        // The signed-in staff member's number is the agent side, and the booking's customer number
        // is the destination.
        assertEquals("9000000100", backend.store.placedCalls.get(0).agentNumber);
        assertEquals("9100000001", backend.store.placedCalls.get(0).destinationNumber);
    }

    /** No swap reason, a wrong pickup code, a bike without documents, a call without a session. */
    @Test
    public void refusedJobsChangeNothing() {
        signedInAs("9000000100");
        BookingDetails screen = open("5008");

        screen.linear_swap_bikes.performClick();
        waitUntil(() -> screen.swapReasonSpinner != null);
        ListView bikes = ShadowDialog.getLatestDialog().findViewById(R.id.list_swap_bikes);
        Dialog swap = ShadowDialog.getLatestDialog();
        // Picking a bike with no reason selected only toasts. The swap dialog stays the latest one
        // and no confirmation opens.
        bikes.performItemClick(bikes.getAdapter().getView(0, null, bikes), 0, 0);
        assertEquals(text(R.string.select_swap_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == swap);
        swap.dismiss();

        screen.PrepareForDelivery.performClick();
        answer("1111", R.id.txt_input_dialog_positive);
        // A wrong code gets an OK dialog. It neither marks the code verified nor starts the
        // payment screen.
        okDialogSays("The pickup code is wrong");
        assertFalse(booking("5008").pickupCodeVerified);
        assertNull(shadowOf(screen).getNextStartedActivity());

        VehicleDocumentsActivity documents = follow(screen, R.id.linear_vehicle_documents, VehicleDocumentsActivity.class);
        // No documents are stored for booking 5008's bike, so the documents screen toasts and
        // finishes.
        toastIs("No documents uploaded.!");
        assertTrue(documents.isFinishing());

        // Closing the server session makes the next authenticated request fail with the session
        // message, so no call is placed.
        backend.store.closeSession(prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN));
        screen.linear_call_customer_exotel.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_custompopup_msg)).getText().toString()
                .startsWith("Your session is not valid"));
        assertTrue(backend.store.placedCalls.isEmpty());
        // The bike is unchanged because the swap dialog was dismissed without confirming.
        assertEquals("203", booking("5008").bikeId);
    }
}
