/*
 * Robolectric tests of the fleet calendar, which lists a station's bikes with their booking or
 * service state, and of a bike's GPS status dialog, all served by the local backend. Before each
 * test the location service URL is pointed at that backend. openFleet then builds the screen and
 * fills the shared fields that every other helper reads, so it must run first in each test. A city
 * or station pick goes through choose, and awaitFleet then waits for the new reply. row lays the
 * list out so its rows exist before they are read or tapped.
 */
package com.cylatec.onnpartner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylatec.onnpartner.Utils.GPSDetailsTabbedDialog;
import com.cylatec.onnpartner.View.Activity_Fleet_Calender;
import com.cylatec.onnpartner.View.HomeActivity;
import com.cylatec.onnpartner.persistance.ManageSharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The fleet calendar of a station and a bike's GPS status (status tab; the map tab needs Google Maps). */
public class FleetCalenderTest extends AppTestBase {

    /**
     * Set by openFleet; the controller is kept so a test can recreate the screen.
     */
    private ActivityController<Activity_Fleet_Calender> fleetScreen;
    private Activity_Fleet_Calender fleet;
    private RecyclerView list;

    @Before
    public void locationService() {
        // Location requests, including the GPS readings, go to the local backend's location
        // service path.
        prefs.saveString(app, "http://127.0.0.1:" + backend.port() + "/LocationService/v1/rest/",
                ManageSharedPreferences.BASE_URL_TEMP);
    }

    /** Opens the screen as Home does; it picks the first city and station (Indiranagar) itself. */
    private void openFleet(Intent intent) {
        fleetScreen = Robolectric.buildActivity(Activity_Fleet_Calender.class, intent).setup();
        fleet = fleetScreen.get();
        list = fleet.findViewById(R.id.recycleview_fleet_calender);
        // The screen sets the list's adapter only once the fleet reply is in.
        waitUntil(() -> list.getAdapter() != null);
    }

    /** Picks item {@code index} of the picker dialog a tap opened, once the server's reply is in. */
    private void choose(int index) {
        // The picker opens only after its list arrives from the server, so the test waits for a
        // showing AlertDialog before clicking by index.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
    }

    /** Waits for the fleet reply after a pick: a new list, or the empty-fleet text. */
    private void awaitFleet(Object adapterBefore) {
        // Each reply sets a new adapter, so a different object than before means it has arrived;
        // an empty fleet shows its text instead.
        waitUntil(() -> list.getAdapter() != adapterBefore
                || fleet.findViewById(R.id.txt_no_fleet_available).getVisibility() == View.VISIBLE);
    }

    private View row(int position) {
        // The list gets a 1080×1920 layout so its rows become children; a child's index matches
        // its adapter position because these tests never scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheStationsFleetAndABookedBikesBooking() {
        // This user also starts Home from coordinates near Koramangala, yet the fleet screen still
        // opens on the first station until one is picked.
        signedInAs("9000000250");
        prefs.saveString(app, "12.9352", ManageSharedPreferences.CURRENT_USER_LATITUDE_START);
        prefs.saveString(app, "77.6245", ManageSharedPreferences.CURRENT_USER_LONGITUDE_START);
        // With activity checks on, starting an activity missing from the manifest fails, so the
        // menu's target must be declared.
        shadowOf(app).checkActivities(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.fleet_calender);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Activity_Fleet_Calender.class.getName(), next.getComponent().getClassName());
        openFleet(next);
        assertEquals("Bengaluru", ((TextView) fleet.findViewById(R.id.txt_select_city)).getText().toString());

        Object before = list.getAdapter();
        fleet.findViewById(R.id.linear_select_station).performClick();
        // Station 1 in the picker is Koramangala.
        choose(1);
        awaitFleet(before);
        assertEquals("Koramangala", ((TextView) fleet.findViewById(R.id.txt_select_station)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // Booking 5008's row depends on its start time: Confirmed while the pickup lies ahead,
        // Delivered once it has passed.
        long start = backend.store.bookings.stream().filter(b -> b.bookingId.equals("5008")).findFirst().get().from.toEpochMilli();
        assertEquals("KA01AB1203", text(row(0), R.id.txt_vehicle_name));
        assertEquals(start > System.currentTimeMillis() ? "Confirmed" : "Delivered", text(row(0), R.id.txt_order_id));
        assertEquals("KA01AB1204", text(row(1), R.id.txt_vehicle_name));
        // A bike with no booking shows "At Station" in place of an order id.
        assertEquals("At Station", text(row(1), R.id.txt_order_id));

        // The count dialog shows 1 available, the bike at the station, out of 2 in total.
        shadowOf(fleet).clickMenuItem(R.id.fleet_count);
        assertEquals("1", text(ShadowDialog.getLatestDialog(), R.id.txt_available_count));
        assertEquals("2", text(ShadowDialog.getLatestDialog(), R.id.txt_total_count));

        // Tapping a booked bike fetches and shows its booking, with the order id written as "ORD"
        // plus the booking number.
        row(0).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_order_id) != null);
        assertEquals("Order ID : ORD5008", text(ShadowDialog.getLatestDialog(), R.id.txt_order_id));
        assertEquals("Sneha Pillai", text(ShadowDialog.getLatestDialog(), R.id.txt_customer_name));

        // The reg.-no. filter keeps every bike that matches, in any case.
        ((EditText) fleet.findViewById(R.id.edt_filter_bike)).setText("ab120");
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) fleet.findViewById(R.id.edt_filter_bike)).setText("1204");
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) fleet.findViewById(R.id.edt_filter_bike)).setText("");
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aBikesGpsStatusShowsItsLastReport() {
        signedInAs("9000000100");
        openFleet(new Intent(app, Activity_Fleet_Calender.class));
        assertEquals("KA01AB1201", text(row(0), R.id.txt_vehicle_name));

        // Tapping the GPS status fetches the bike's readings and shows a tabbed dialog fragment
        // tagged "dialog".
        row(0).findViewById(R.id.txt_gps_status).performClick();
        waitUntil(() -> fleet.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        GPSDetailsTabbedDialog dialog = (GPSDetailsTabbedDialog) fleet.getSupportFragmentManager().findFragmentByTag("dialog");
        // The tab fragments are added after the dialog itself, so the test waits for them.
        waitUntil(() -> !dialog.getChildFragmentManager().getFragments().isEmpty());
        // Only one page, the status tab, is paged here.
        assertEquals(1, dialog.viewPager.getAdapter().getCount());
        View status = dialog.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("KA01AB1201", text(status, R.id.txt_vehicle_no));
        assertEquals("358240051111201", text(status, R.id.txt_imei_number));
        // Of bike 201's readings, the newest one (reported 5 minutes ago) fills the status tab;
        // its date is shown as dd/MM/yyyy.
        Date reported = Date.from(backend.store.gpsReadings.stream()
                .filter(g -> g.bikeId.equals("201") && g.minutesAgo == 5).findFirst().get().reportedAt); // its newest
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(reported), text(status, R.id.txt_last_reported_on));
        assertEquals("ON", text(status, R.id.txt_ignition_on_off));
        assertEquals("32 km/hr", text(status, R.id.txt_current_speed));
        assertEquals("12.2 V", text(status, R.id.txt_internal_battery));
        assertEquals("12.6 V", text(status, R.id.txt_external_battery));
        assertEquals("100 Feet Road, Indiranagar, Bengaluru", text(status, R.id.txt_address));

        // Turned, the screen is made again, and the status tab with it.
        fleetScreen.recreate();
        GPSDetailsTabbedDialog again = (GPSDetailsTabbedDialog) fleetScreen.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals("KA01AB1201", text(again.getChildFragmentManager().getFragments().get(0).getView(), R.id.txt_vehicle_no));
    }

    @Test
    public void noGpsDataAndNoBikes() {
        signedInAs("9000000100");
        openFleet(new Intent(app, Activity_Fleet_Calender.class));

        // KA01AB1202's tracker never reported.
        assertEquals("KA01AB1202", text(row(1), R.id.txt_vehicle_name));
        // A bike without any reading gets a toast and no dialog.
        row(1).findViewById(R.id.txt_gps_status).performClick();
        waitUntil(() -> "No GPS Data Available..!".equals(ShadowToast.getTextOfLatestToast()));

        // The store is locked while it is changed because the backend that answers the screen's
        // requests shares it.
        synchronized (backend.store) {
            backend.store.bikes.removeIf(b -> b.bikeStationId.equals("11"));
        }
        Object before = list.getAdapter();
        fleet.findViewById(R.id.linear_select_station).performClick();
        // Picking Indiranagar again loads a fleet that is now empty, so the list hides and the
        // empty text shows.
        choose(0);
        awaitFleet(before);
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.txt_no_fleet_available).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aBikeInServiceShowsWhy() {
        signedInAs("9000000100");
        openFleet(new Intent(app, Activity_Fleet_Calender.class));
        Object before = list.getAdapter();
        // The city picker is followed by that city's station picker: city 1, then its station 1,
        // Chamundi Hill Road.
        fleet.findViewById(R.id.linear_select_city).performClick();
        choose(1);
        choose(1);
        awaitFleet(before);
        assertEquals("Chamundi Hill Road", ((TextView) fleet.findViewById(R.id.txt_select_station)).getText().toString());

        assertEquals("KA09CD2206", text(row(0), R.id.txt_vehicle_name));
        // A bike in service shows "In Service" where a booked bike shows its order id.
        assertEquals("In Service", text(row(0), R.id.txt_order_id));
        row(0).performClick();
        // Tapping it fetches the service record, with its reason and the name of whoever blocked
        // the bike.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_service_reason) != null);
        assertEquals("Brake pads and chain replaced", text(ShadowDialog.getLatestDialog(), R.id.txt_service_reason));
        assertEquals("Anita Rao", text(ShadowDialog.getLatestDialog(), R.id.txt_blocked_by));
    }
}
