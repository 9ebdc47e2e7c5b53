/*
 * Runs the booking screens against the in-process backend: a walk-in booking from Home to a new
 * row, an extension, two reschedules, the insurance terms link, the form checks, and abandoning a
 * payment. Each test seeds preferences or the backend's store, builds a screen and moves on
 * through the app's own intents. follow() starts the activity the app asked for, pick() answers
 * list dialogs, and doneWithFirstSlot() confirms a calendar. Results are read from popups, bound
 * rows and the store's bookings and reservations.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Model.Bike;
import com.cylatec.onnpartner.NewBooking.ActivityCalander;
import com.cylatec.onnpartner.NewBooking.PaymentScreen;
import com.cylatec.onnpartner.View.BikeListActivity;
import com.cylatec.onnpartner.View.BookingDetails;
import com.cylatec.onnpartner.View.BookingDetailsActivity;
import com.cylatec.onnpartner.View.ExtensionDetailsActivity;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.PolicyActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

import backend.Dates;
import backend.Store;

/** A walk-in booking, rescheduling and extending a booking, the insurance terms, and the checks of these screens. */
public class NewBookingTest extends AppTestBase {

    /** Starts the activity the app last asked for, once it has, as the system would. */
    private <T extends Activity> T follow(Class<T> type) {
        // Peeking does not consume the intent; getNextStartedActivity then consumes it, so the
        // next follow() sees only later requests.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Robolectric builds an activity even if the manifest lacks it, so this resolve is what
        // catches an undeclared screen.
        assertNotNull("not in the manifest", app.getPackageManager().resolveActivity(next, 0));
        // Builds the activity from the app's own intent, so the extras the previous screen put in
        // reach it unchanged.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * The last dialog pick() clicked. Keeping it lets two picks in a row wait for the second
     * dialog instead of clicking the first again.
     */
    private Dialog picked;

    /** Picks an item of the list dialog the screen shows next. */
    private void pick(int item) {
        // The dialog must be an AlertDialog, not the one picked last, and still showing; a
        // progress or popup dialog shown in between does not match.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != picked
                && ShadowDialog.getLatestDialog().isShowing());
        picked = ShadowDialog.getLatestDialog();
        ((AlertDialog) picked).getListView().performItemClick(null, item, item);
    }

    /**
     * Returns null while no dialog exists or the latest one is dismissed, so callers can test for
     * null inside a wait instead of failing on a stale dialog.
     */
    private static TextView inLatestDialog(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(viewId);
    }

    /** Waits for the slots of the calendar's day and takes Done with the first one, chosen for the user. */
    private void doneWithFirstSlot(ActivityCalander calendar) {
        ListView slots = calendar.findViewById(R.id.list_slots);
        // The slot list is filled after the day's slots load; Done before that would meet an empty
        // list.
        waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        calendar.findViewById(R.id.btn_done).performClick();
    }

    /** A tap on a day of the calendar (what a DayView's click calls). */
    private static void tapDay(MaterialCalendarView view, LocalDate day) throws Exception {
        // onDateClicked is not public, so it is reached by reflection to act as a user's tap
        // would.
        Method onDateClicked = MaterialCalendarView.class.getDeclaredMethod("onDateClicked", CalendarDay.class, boolean.class);
        onDateClicked.setAccessible(true);
        // The month is passed minus one, as this CalendarDay.from takes months from zero: 5 March
        // becomes from(year, 2, 5). The true argument selects the day.
        onDateClicked.invoke(view, CalendarDay.from(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()), true);
    }

    /** The booking form for the Pulsar at Koramangala from tomorrow 10:00 for a day, as the bike list opens it. */
    private BookingDetailsActivity bookingForm() {
        // Sets the city, station and trip dates that the form reads from preferences instead of
        // from its intent.
        prefs.saveString(app, "Bengaluru", ManageSharedPreferences.CITY_NAME);
        prefs.saveString(app, "12", ManageSharedPreferences.STATION_ID);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ZoneId zone = ZoneId.systemDefault();
        // The trip runs from tomorrow 10:00 to the day after at 10:00 in the system zone, which is
        // exactly one day.
        prefs.saveDate(app, Dates.format(tomorrow.atTime(10, 0).atZone(zone).toInstant(), zone), ManageSharedPreferences.FROM_DATE);
        prefs.saveDate(app, Dates.format(tomorrow.plusDays(1).atTime(10, 0).atZone(zone).toInstant(), zone), ManageSharedPreferences.TO_DATE);
        Bike bike = new Bike();
        bike.setBikeId("204");
        bike.setManufacturerName("Bajaj");
        bike.setModelName("Pulsar 150");
        Intent intent = new Intent(app, BookingDetailsActivity.class).putExtra("Bikes", bike);
        BookingDetailsActivity form = Robolectric.buildActivity(BookingDetailsActivity.class, intent).setup().get();
        // The form is ready for input once its booking-source spinner has an adapter.
        waitUntil(() -> form.spinner_booking_source.getAdapter() != null);
        return form;
    }

    @Test
    public void booksABikeForAWalkInAndShowsItOnHome() {
        signedInAs("9000000100");
        // These coordinates are station 12's, so Home and the station dialog offer it as the
        // nearest.
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        // Open round the clock, so today has a slot whatever the hour the test runs.
        Store.Station koramangala = backend.store.station("12");
        // The station's hours are changed while holding the store's lock, so they are not changed
        // in the middle of other code that locks the store.
        synchronized (backend.store) {
            koramangala.shiftStartHour = 0;
            koramangala.shiftEndHour = 24;
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bookings = home.findViewById(R.id.rvBookings);
        waitUntil(() -> bookings.getAdapter() != null);

        // New booking asks for a city, then a station, each in a list dialog, before it opens the
        // start calendar.
        shadowOf(home).clickMenuItem(R.id.new_booking);
        pick(0); // Bengaluru
        pick(0); // Koramangala, the nearest

        // The start and end calendars are the same activity, told apart by the title they show.
        ActivityCalander start = follow(ActivityCalander.class);
        assertEquals("Start Trip", start.txtDateType.getText().toString());
        doneWithFirstSlot(start);
        ActivityCalander end = follow(ActivityCalander.class);
        assertEquals("End Trip", end.txtDateType.getText().toString());
        doneWithFirstSlot(end);

        // Once both times are confirmed, the bike list opens for that station and window.
        BikeListActivity bikeList = follow(BikeListActivity.class);
        waitUntil(() -> bikeList.bikeList.getAdapter() != null);
        assertEquals(2, bikeList.bikeList.getAdapter().getItemCount());
        assertEquals("SOLD OUT", HomeTest.rowText(bikeList.bikeList, 0, R.id.btn_book)); // Jupiter, out with ORD5008
        // Binds the second row and clicks its book button, whose listener is set during bind.
        RecyclerView.ViewHolder pulsar = bikeList.bikeList.getAdapter().createViewHolder(bikeList.bikeList, 1);
        bikeList.bikeList.getAdapter().bindViewHolder(pulsar, 1);
        pulsar.itemView.findViewById(R.id.btn_book).performClick();

        BookingDetailsActivity form = follow(BookingDetailsActivity.class);
        waitUntil(() -> form.spinner_booking_source.getAdapter() != null);
        assertEquals("675.0", form.txt_totalvalue.getText().toString()); // a day of the Pulsar and its insurance
        form.mobileNumber.setText("9000000000");
        // Typing a known customer's number makes the form look the customer up and fill in the
        // name.
        waitUntil(() -> form.first_name.getText().toString().equals("Meera Iyer"));
        // Position 1 of the booking sources is walk-in; position 0 selects no source.
        form.spinner_booking_source.setSelection(1); // Walk-in
        form.linear_checkout.performClick();

        PaymentScreen payment = follow(PaymentScreen.class);
        payment.txt_payment_by_cash.performClick();
        waitUntil(() -> inLatestDialog(R.id.tv_custompopup_msg) != null
                && inLatestDialog(R.id.tv_custompopup_msg).getText().toString().startsWith("Booking has been created"));
        // The new booking is the last one in the store's list, so its order id can be compared
        // with the popup.
        Store.Booking booked = backend.store.bookings.get(backend.store.bookings.size() - 1);
        assertEquals("Booking has been created. Order Id is " + booked.orderId, inLatestDialog(R.id.tv_custompopup_msg).getText().toString());
        assertEquals("204", booked.bikeId);
        // The store keeps the source with a suffix added to the picked walk-in source.
        assertEquals("Walk-in_APP", booked.bookingSource);
        // The popup's positive button leads back to Home.
        inLatestDialog(R.id.txt_custompopup_postive).performClick();

        HomeActivity homeAgain = follow(HomeActivity.class);
        RecyclerView list = homeAgain.findViewById(R.id.rvBookings);
        waitUntil(() -> list.getAdapter() != null);
        ArrayList<String> rows = new ArrayList<>();
        // Reads every row, since the new booking's place in the list is not fixed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(HomeTest.rowText(list, i, R.id.OrderId));
        }
        // Passes the rows as the failure message, so a failure shows what Home listed.
        assertTrue(rows.toString(), rows.contains(booked.orderId + "/Meera Iyer"));
    }

    @Test
    public void extendsADeliveredBooking() throws Exception {
        signedInAs("9000000100");
        // Booking 5011 is a delivered booking; extending it moves only its end.
        Store.Booking delivered = backend.store.bookings.stream().filter(b -> b.bookingId.equals("5011")).findFirst().get();
        ZoneId zone = ZoneId.systemDefault();
        // What Home leaves: its station chosen and the payment modes from the app's constants.
        prefs.saveString(app, "Mysuru", ManageSharedPreferences.CITY_NAME);
        prefs.saveString(app, "21", ManageSharedPreferences.STATION_ID);
        prefs.saveString(app, "Mysuru Railway Station", ManageSharedPreferences.STATION_NAME);
        // The payment screen takes its modes from this saved list, whose first entry is a prompt
        // and not a mode.
        prefs.saveListData(app, new ArrayList<>(Arrays.asList("Select payment mode", "Cash", "Card")), ManageSharedPreferences.PAYMENT_MODE_LIST);
        // The extras of BookingDetails' extend button for the Dio out until tomorrow 16:00.
        Intent extend = new Intent(app, ActivityCalander.class)
                .putExtra("do_reshedule_booking", true).putExtra("booking_id", "5011").putExtra("status", "Delivered")
                .putExtra("from_date", Dates.format(delivered.from, zone)).putExtra("to_date", Dates.format(delivered.to, zone));
        ActivityCalander calendar = Robolectric.buildActivity(ActivityCalander.class, extend).setup().get();
        // The calendar first loads the booking, and the tap below only counts once that load's
        // progress dialog has closed.
        waitUntil(() -> !calendar.getCustomProgressDialog().isShowing());

        LocalDate dayAfterTomorrow = LocalDate.now().plusDays(2);
        // Extending picks only a new end day, two days ahead, past the current end.
        tapDay(calendar.materialCalendarView, dayAfterTomorrow);
        ListView slots = calendar.findViewById(R.id.list_slots);
        waitUntil(() -> slots.getAdapter() != null && slots.getAdapter().getCount() > 0);
        assertEquals("06:00 AM", slots.getAdapter().getItem(0)); // the station opens at 6
        // Done with the first slot, the station's opening time, asks the server for an extension
        // quote.
        calendar.findViewById(R.id.btn_done).performClick();

        // The quote: 14 hours more of the Dio cost a day's rent, 400; the staff member asks 350.
        waitUntil(() -> inLatestDialog(R.id.txt_total_extension_price) != null);
        // 400 is the quoted day's rent for the extra hours.
        assertEquals("400", inLatestDialog(R.id.txt_total_extension_price).getText().toString());
        inLatestDialog(R.id.txt_extension_tarrif).setText("350");
        // Typing a tariff replaces the total, so the staff member's 350 becomes the amount due.
        assertEquals("350", inLatestDialog(R.id.txt_total_extension_price).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm_extension).performClick();

        PaymentScreen payment = follow(PaymentScreen.class);
        payment.txt_payment_by_cash.performClick();
        waitUntil(() -> inLatestDialog(R.id.tv_custompopup_msg) != null
                && inLatestDialog(R.id.tv_custompopup_msg).getText().toString().equals("Reschedule Successfull"));
        // Paying in cash moves the booking's end to the day after tomorrow at 06:00.
        assertEquals(dayAfterTomorrow.atTime(6, 0).atZone(zone).toInstant(), delivered.to);
        // The booking total grows by the extension: 1800 + 350 = 2150.
        assertEquals(1800.0 + 350.0, delivered.totalAmount, 0.001);
        // The cash is added to the signed-in user's cash balance: 1250 + 350 = 1600.
        assertEquals(1250.0 + 350.0, backend.store.userByPhone("9000000100").cashBalance, 0.001);
        inLatestDialog(R.id.txt_custompopup_postive).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The booking's details show the extension, and its breakdown lists it as asked.
        BookingDetails details = Robolectric.buildActivity(BookingDetails.class,
                new Intent(app, BookingDetails.class).putExtra("bookingId", "5011")).setup().get();
        // The extension row is shown only after the details load and find an extension.
        waitUntil(() -> details.layout_extension_view.getVisibility() == View.VISIBLE);
        details.layout_extension_view.performClick();
        ExtensionDetailsActivity extensions = follow(ExtensionDetailsActivity.class);
        assertEquals(1, extensions.extensionList.getAdapter().getItemCount());
        assertEquals("₹350", HomeTest.rowText(extensions.extensionList, 0, R.id.total_extension_price));
        // The row shows who made the extension together with the source the app sends.
        assertEquals("Ravi Kumar/PORTAL_APP", HomeTest.rowText(extensions.extensionList, 0, R.id.txt_done_by_name));
    }

    @Test
    public void reschedulingAConfirmedBookingOffersAnEndAfterTheNewStart() throws Exception {
        signedInAs("9000000100");
        // Sets the station that the reschedule calendar loads slots for.
        prefs.saveString(app, "11", ManageSharedPreferences.STATION_ID);
        Store.Booking confirmed = backend.store.bookings.stream().filter(b -> b.bookingId.equals("5001")).findFirst().get();
        ZoneId zone = ZoneId.systemDefault();
        // The extras of BookingDetails' reschedule button for the Activa booked from today 10:00 to tomorrow.
        Intent reschedule = new Intent(app, ActivityCalander.class).putExtra("do_reshedule_booking", true)
                .putExtra("booking_id", "5001").putExtra("status", "Confirmed").putExtra("is_From_Date", true)
                .putExtra("from_date", Dates.format(confirmed.from, zone)).putExtra("to_date", Dates.format(confirmed.to, zone));
        ActivityCalander start = Robolectric.buildActivity(ActivityCalander.class, reschedule).setup().get();
        // The calendar loads the booking first, so the day is tapped only after its progress
        // dialog closes.
        waitUntil(() -> !start.getCustomProgressDialog().isShowing());
        // The new start is five days ahead, past the booking's current end.
        LocalDate newStart = LocalDate.now().plusDays(5);
        tapDay(start.materialCalendarView, newStart);
        doneWithFirstSlot(start);

        ActivityCalander end = follow(ActivityCalander.class);
        assertEquals("End Trip", end.txtDateType.getText().toString());
        LocalDate dayAfter = newStart.plusDays(1);
        // After the new start is confirmed, the end calendar opens with the following day already
        // selected.
        assertEquals(CalendarDay.from(dayAfter.getYear(), dayAfter.getMonthValue() - 1, dayAfter.getDayOfMonth()),
                end.materialCalendarView.getSelectedDate());
    }

    @Test
    public void anAdminReschedulePaidOtherwiseSendsTheTypedTransactionId() {
        // Signs in a different seeded user for this reschedule.
        signedInAs("9000000250");
        prefs.saveListData(app, new ArrayList<>(Arrays.asList("Select payment mode", "Cash", "Card")), ManageSharedPreferences.PAYMENT_MODE_LIST);
        Store.Booking confirmed = backend.store.bookings.stream().filter(b -> b.bookingId.equals("5001")).findFirst().get();
        ZoneId zone = ZoneId.systemDefault();
        // Both ends of the booking move one day later, since 86400 seconds make a day.
        String from = Dates.format(confirmed.from.plusSeconds(86400), zone);
        String to = Dates.format(confirmed.to.plusSeconds(86400), zone);
        // The hold ActivityCalander reserves before it opens the payment screen with these extras.
        assertEquals(0, backend.call("booking/reserveRescheduleBooking", "{\"authToken\":\""
                + prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN) + "\",\"bookingId\":\"5001\",\"rescheduleFromDate\":\""
                + from + "\",\"rescheduleToDate\":\"" + to + "\"}").get("errorCode").getAsInt());
        // The amounts are passed as strings, as the payment screen reads them from its intent.
        Intent reschedule = new Intent(app, PaymentScreen.class).putExtra("reschedule", "true").putExtra("bookingId", "5001")
                .putExtra("PayableAmount", "100").putExtra("allowedKm", "0.0").putExtra("extensionTariff", "0")
                .putExtra("extensionCharge", "100").putExtra("totalExtensionPrice", "100").putExtra("extensionPenalty", "0")
                .putExtra("fromDate", from).putExtra("toDate", to);
        PaymentScreen payment = Robolectric.buildActivity(PaymentScreen.class, reschedule).setup().get();

        payment.payment_checkBox.performClick();
        // Position 2 of the list saved above is Card; 0 is the prompt and 1 is Cash.
        payment.paytmentSpinner.setSelection(2); // Card
        payment.transaction_id.setText("TXN-9911");
        payment.bank_name.setText("ICICI Bank");
        // Idles the main looper so tasks posted by the selection and typing run before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        payment.btn_book_bike.performClick();
        waitUntil(() -> inLatestDialog(R.id.tv_custompopup_msg) != null
                && inLatestDialog(R.id.tv_custompopup_msg).getText().toString().equals("Reschedule Successfull"));
        assertEquals("Card", confirmed.paymentVia);
        // Both the chosen mode and the typed transaction id reach the booking in the store.
        assertEquals("TXN-9911", confirmed.paymentTransactionId);
    }

    @Test
    public void insuranceTermsOpenTheCompanysPage() {
        signedInAs("9000000100");
        // Opens a ready booking form and taps its insurance terms link.
        bookingForm().txt_insurance_tc.performClick();
        PolicyActivity policy = follow(PolicyActivity.class);
        assertEquals("Terms Of Insurance", policy.toolbar_title.getText().toString());
        // The policy screen loads the terms page's anchor in its WebView.
        assertEquals("https://www.company.example/policy.html#terms-of-insurance",
                shadowOf((WebView) policy.findViewById(R.id.wv_policy)).getLastLoadedUrl());
    }

    @Test
    public void screensStopWithoutASlotAValidMobileOrABookingSource() {
        signedInAs("9000000100");
        prefs.saveString(app, "12", ManageSharedPreferences.STATION_ID);
        Store.Station koramangala = backend.store.station("12");
        synchronized (backend.store) {
            // An end equal to the start leaves no open hours, so the day has no slots.
            koramangala.shiftEndHour = koramangala.shiftStartHour; // no hours open: no slots
        }
        ActivityCalander start = Robolectric.buildActivity(ActivityCalander.class,
                new Intent(app, ActivityCalander.class).putExtra("is_From_Date", true)).setup().get();
        waitUntil(() -> "Sorry! We do not have any slots available for today. Please select another date."
                .equals(ShadowToast.getTextOfLatestToast()));
        // Done with no slot chosen shows a toast and keeps the calendar open.
        start.findViewById(R.id.btn_done).performClick();
        assertEquals(text(R.string.select_slot), ShadowToast.getTextOfLatestToast());
        assertFalse(start.isFinishing());

        BookingDetailsActivity form = bookingForm();
        form.first_name.setText("Kavya Rao");
        form.edt_email.setText("kavya@example.com");
        // Five digits is not a valid mobile number, so checkout stops with an error on the field.
        form.mobileNumber.setText("98450");
        form.spinner_booking_source.setSelection(1);
        form.linear_checkout.performClick();
        assertEquals(text(R.string.enter_valid_number), form.mobileNumber.getError().toString());

        form.mobileNumber.setText("9845012345"); // not a customer yet
        // A ten-digit number starts a customer lookup, and checkout is tried only after its
        // progress dialog closes.
        waitUntil(() -> !form.getCustomProgressDialog().isShowing());
        form.spinner_booking_source.setSelection(0);
        // With no booking source chosen, checkout stops before reserving a bike.
        form.linear_checkout.performClick();
        assertEquals(text(R.string.select_booking_source), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store.reservations.isEmpty());
        // Nothing was reserved and no next screen was started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void abandoningThePaymentReleasesTheBike() {
        signedInAs("9000000100");
        BookingDetailsActivity form = bookingForm();
        form.mobileNumber.setText("9000000000");
        waitUntil(() -> form.first_name.getText().toString().equals("Meera Iyer"));
        form.spinner_booking_source.setSelection(2); // Phone
        // Checkout reserves the bike before it opens the payment screen.
        form.linear_checkout.performClick();
        PaymentScreen payment = follow(PaymentScreen.class);
        assertEquals("204", backend.store.reservations.get(0).bikeId);

        // Back on the payment screen asks for confirmation before cancelling.
        payment.onBackPressed();
        assertEquals("Do you want to cancel this booking ?", inLatestDialog(R.id.tv_custompopup_msg).getText().toString());
        // Confirming releases the reservation and returns to Home.
        inLatestDialog(R.id.txt_custompopup_postive).performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backend.store.reservations.isEmpty());
    }
}
