/*
 * Robolectric tests of the jobs Home does besides its booking list: the cash balance, app
 * constants and update prompt, admin changes to a booking, order search, log out and pickup
 * reminders. The home helper signs in, sets start coordinates and waits for the bookings list
 * before a test goes on. The other helpers lay out a list, long-press a row for the admin sheet,
 * and step through server-filled pickers, where each pick waits for a dialog other than the
 * previous one. Bookings are read and changed directly in the backend's store, so tests can set up
 * data and check what the server saved.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.View.ActivitySearchOrders;
import com.cylatec.onnpartner.View.BookingDetails;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.View.LoginActivity;
import com.cylatec.onnpartner.notification.AlarmService;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import backend.ApiError;
import backend.Store;

/** Home's own jobs: cash balance, app constants, admin changes, search, log out, reminders. */
public class HomeJobsTest extends AppTestBase {

    /** Home of the user, started at the Koramangala station (today: ORD5009, then ORD5008). */
    private HomeActivity home(String phone) {
        // These coordinates make Koramangala the nearest station, so Home lists that station's
        // bookings.
        signedInAs(phone);
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvBookings);
        waitUntil(() -> list.getAdapter() != null);
        return home;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The list is laid out first so the holder for the position exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Long-presses a row and taps one option of the admin sheet. */
    private static void adminOption(RecyclerView list, int position, int option) {
        // A long press opens the admin sheet for this user, and the option is clicked in that
        // sheet.
        row(list, position).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /** Picks item {@code index} of the next list dialog, once the server's reply has opened it; returns the dialog. */
    private Dialog choose(Dialog previous, int index) {
        // Passing the dialog just used makes a chained pick wait for the next one rather than
        // click the old one again, as in choose(choose(null, 1), 1).
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        return dialog;
    }

    /** Submits a search and returns the first result's "orderId/name". */
    private String search(ActivitySearchOrders screen, String query) {
        RecyclerView results = screen.findViewById(R.id.recycleview_orders);
        Object before = results.getAdapter();
        // Submitting the query starts a server search; a new adapter on the results list marks its
        // reply.
        screen.searchView.setQuery(query, true);
        waitUntil(() -> results.getAdapter() != before);
        return HomeTest.rowText(results, 0, R.id.OrderId);
    }

    private ActivitySearchOrders searchScreen(Intent intent) {
        ActivitySearchOrders screen = Robolectric.buildActivity(ActivitySearchOrders.class, intent).setup().get();
        waitUntil(() -> screen.searchView != null);
        return screen;
    }

    private Store.Booking booking(String id) {
        return backend.store.bookings.stream().filter(b -> b.bookingId.equals(id)).findFirst().get();
    }

    @Test
    public void showsAndStoresTheCashBalance() {
        HomeActivity home = home("9000000100");
        // The balance is stored as the string "1250.0" and shown after the currency symbol.
        waitUntil(() -> "1250.0".equals(prefs.getString(app, ManageSharedPreferences.CASH_COLLECTED)));
        assertEquals(text(R.string.currencey_symbol) + "1250.0",
                ((TextView) home.findViewById(R.id.txt_cash_collected)).getText().toString());
    }

    @Test
    public void storesPaymentModesAndPromptsForANewerVersion() {
        // A newer server version plus the check flag make Home fetch the constants and offer the
        // update.
        backend.store.settings.partnerAppVersion = "1.1";
        prefs.saveBoolean(app, true, ManageSharedPreferences.CHECK_APP_CONSTANTS);
        HomeActivity home = home("9000000100");
        waitUntil(() -> prefs.getListData(app, ManageSharedPreferences.PAYMENT_MODE_LIST) != null);

        // The stored list begins with the "select payment mode" prompt, followed by the server's
        // modes in their order.
        assertEquals(List.of(text(R.string.select_payment_mode), "Cash", "Card", "UPI", "Payment Link"),
                prefs.getListData(app, ManageSharedPreferences.PAYMENT_MODE_LIST));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.app_update_msg), ((TextView) prompt.findViewById(R.id.tv_custompopup_msg)).getText().toString());
        prompt.findViewById(R.id.txt_custompopup_postive).performClick();
        // The update's positive button opens the app's store page through a market URI.
        assertEquals(Uri.parse("market://details?id=com.cylatec.onnpartner"), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void adminMovesABookingsStationAndStatusAndTheListReloads() {
        HomeActivity home = home("9000000250");
        RecyclerView list = home.findViewById(R.id.rvBookings);

        adminOption(list, 1, R.id.layout_change_bike_station); // ORD5008, Confirmed
        // Once ORD5008 moves to Indiranagar it leaves Koramangala's list, which reloads with one
        // booking, and the store shows station "11".
        choose(null, 1); // Indiranagar (the nearest station, Koramangala, comes first)
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("11", booking("5008").bikeStationId);

        adminOption(list, 0, R.id.layout_change_to_returned); // ORD5009, Ready for Invoice
        // ORD5009 is now the only row; the change to Returned shows after the list reloads.
        waitUntil(() -> list.getAdapter() != null && "Returned".equals(HomeTest.rowText(list, 0, R.id.BikeStatus)));
        assertEquals("Returned", booking("5009").status);
    }

    @Test
    public void searchFromHomesMenuFindsByOrderIdNameOrPhone() {
        HomeActivity home = home("9000000100");
        shadowOf(home).clickMenuItem(R.id.search);
        ActivitySearchOrders screen = searchScreen(shadowOf(home).getNextStartedActivity());

        // The order id is matched without regard to case, and the name and the phone number also
        // find bookings.
        assertEquals("ORD5008/Sneha Pillai", search(screen, "ord5008"));
        assertEquals("ORD5008/Sneha Pillai", search(screen, "Sneha"));
        assertEquals("ORD5009/Manoj Reddy", search(screen, "9100000009"));

        row(screen.findViewById(R.id.recycleview_orders), 0).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingDetails.class.getName(), details.getComponent().getClassName());
        // The details screen gets the booking number without the "ORD" prefix.
        assertEquals("5009", details.getStringExtra("bookingId"));
    }

    @Test
    public void logOutFromHomesMenu() {
        HomeActivity home = home("9000000100");
        // The token is kept so that, after log out, the server can be asked whether it still
        // accepts it.
        String token = prefs.getString(app, ManageSharedPreferences.KEY_AUTH_TOKEN);
        shadowOf(home).clickMenuItem(R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_custompopup_postive).performClick();
        waitUntil(home::isFinishing);

        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean(app, ManageSharedPreferences.KEY_SIGNED_IN));
        // The old token now fails with INVALID_SESSION, so log out ends the session on the server
        // too.
        assertEquals(ApiError.INVALID_SESSION, backend.call("delivery/getCashBalance",
                "{\"authToken\":\"" + token + "\"}").get("errorCode").getAsInt());
    }

    @Test
    public void aReminderIsScheduledAndPostsANotification() {
        // The device's day is set to be mid-morning, so a reminder later today always lies ahead.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        // Gives the offset in −12..11 that makes local time 10 o'clock: at 15:00 UTC, floorMod(10
        // − 15 + 12, 24) − 12 = −5, so local is 10:00, and a pickup two hours ahead falls later
        // the same day.
        int hours = Math.floorMod(10 - Instant.now().atOffset(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        // Both Java's and Joda's default zones are set, and restored in finally so later tests
        // keep the real zone.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hours)));
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(hours));
        try {
            Store.Booking pickup = booking("5008"); // Confirmed pickup at Koramangala, in two hours
            // The pickup time is cut to whole minutes; the alarm's trigger is then compared with
            // it to the millisecond.
            pickup.from = Instant.now().plus(Duration.ofHours(2)).truncatedTo(ChronoUnit.MINUTES);
            pickup.to = pickup.from.plus(Duration.ofDays(1));
            Store.Booking samePickup = booking("5009"); // a second pickup there at the same time
            samePickup.status = "Confirmed";
            samePickup.from = pickup.from;
            samePickup.to = pickup.to;
            home("9000000100");

            ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
            List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(alarms.getScheduledAlarms());
            // Two bookings at the same time still get two alarms, each due 30 minutes before the
            // pickup.
            assertEquals(2, scheduled.size());
            for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
                assertEquals(pickup.from.minus(Duration.ofMinutes(30)).toEpochMilli(), alarm.triggerAtTime);
                // Firing an alarm and running the main looper starts AlarmService, whose intent is
                // the next started service.
                alarms.fireAlarm(alarm);
                shadowOf(Looper.getMainLooper()).idle();
                Intent started = shadowOf(app).getNextStartedService();
                // Posts once: the system does not start it again to repost a stale reminder.
                assertEquals(Service.START_NOT_STICKY, Robolectric.buildService(AlarmService.class, started).create().get()
                        .onStartCommand(started, 0, 1));
            }

            List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
            Set<String> texts = new HashSet<>();
            for (Notification notification : posted) {
                texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
                // Each title starts with "Pickup", and each text joins order id, registration
                // number, model and customer name with slashes.
                assertEquals("Pickup", notification.extras.getString(Notification.EXTRA_TITLE).split(" ")[0]);
            }
            assertEquals(new HashSet<>(Arrays.asList("ORD5008/KA01AB1203/TVS Jupiter /Sneha Pillai",
                    "ORD5009/KA01AB1204/Bajaj Pulsar 150 /Manoj Reddy")), texts);
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
    }

    @Test
    public void searchErrorsEmptyResultRefusedChangeAndEndedSession() {
        signedInAs("9000000250");
        // The search screen is built with no intent at all.
        ActivitySearchOrders screen = searchScreen(null);

        screen.searchView.setQuery("nobody", true);
        TextView none = screen.findViewById(R.id.txt_no_bookings);
        // A query with no match shows the no-bookings text.
        waitUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(text(R.string.no_bookings_found), none.getText().toString());

        // ORD5010 (Confirmed, Mysuru) to the inactive Chamundi Hill Road: refused, the booking stays.
        search(screen, "ORD5010");
        adminOption(screen.findViewById(R.id.recycleview_orders), 0, R.id.layout_change_bike_station);
        // The inner call picks city 1 (Mysuru) and returns that picker; the outer one waits for
        // the station picker and picks its station 1.
        choose(choose(null, 1), 1); // Mysuru, then its Chamundi Hill Road
        waitUntil(() -> "Chamundi Hill Road is not active".equals(ShadowToast.getTextOfLatestToast()));
        // The refused move leaves ORD5010 at station "21".
        assertEquals("21", booking("5010").bikeStationId);

        // A session code from the server logs the user out.
        backend.store.sessions.clear();
        screen.searchView.setQuery("ORD5010", true);
        waitUntil(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
