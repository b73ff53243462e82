/*
 * Drives a vehicle's past data screens for client1's MH12AB1234: locate at a past moment, a status
 * report row opened on the map, and the route history with its distance and playback. Every path
 * starts from home, which signs in, waits for the fleet list and closes any announcement. Each
 * path then taps the vehicle's row and walks the action-sheet items, which are found by their
 * exact text. Dates and times are set through DatePickerDialog and TimePickerDialog and confirmed
 * with the positive button. Month index 11 is the twelfth month, because Android's pickers count
 * months from zero. The helpers all read ShadowDialog.getLatestDialog, so the order of steps
 * matters: the range or date-time filter must be captured before a picker opens on top of it.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.robolectric.Shadows;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A vehicle's route for a date range (with playback), and its position at a past moment or a status row. */
public class HistoryTest extends AppTest {
    @Test
    public void locateShowsTheRecordOfThePastMoment() {
        Activity locate = openLocate();
        // The marker keeps its VehicleCoordinate record as its related object, so both the drawn
        // position and the record's address and speed can be checked.
        Marker marker = pickMoment(locate, 11, 9, 30);
        VehicleCoordinate record = (VehicleCoordinate) marker.getRelatedObject();
        assertEquals(18.5844, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(73.9047, marker.getPosition().getLongitude(), 1e-6);
        assertEquals("Km 16, Shivajinagar, Pune", record.getAddress());
        assertEquals(85.0, record.getSpeed(), 0.01);
        // a tap on the marker opens its info window, the speed in the distance unit per hour
        try {
            // The click listener is read from Marker's private field by reflection and called with
            // the map view, which has the same effect as a tap. Any reflection failure is turned
            // into an AssertionError, so the test cannot pass unchecked.
            java.lang.reflect.Field tap = Marker.class.getDeclaredField("mOnMarkerClickListener");
            tap.setAccessible(true);
            ((Marker.OnMarkerClickListener) tap.get(marker)).onMarkerClick(marker, locate.findViewById(R.id.open_map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A speed of 85.0 is shown as "85 kmph": the whole number followed by the distance unit
        // per hour.
        assertEquals("85 kmph", ((TextView) marker.getInfoWindow().getView().findViewById(R.id.tv_info_speed)).getText().toString());
    }

    @Test
    public void statusRowShowsItsRunOnTheMap() {
        // The status report is reached through the action sheet's Report item and then the report
        // menu's status entry.
        Activity home = home("client1", "client@123");
        tapRow(home, "MH12AB1234");
        awaitLong("the action sheet", () -> dialogShows("Report"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report");
        awaitLong("the report menu", () -> dialogView(R.id.tv_status_report) != null);
        dialogView(R.id.tv_status_report).performClick();
        Activity[] report = new Activity[1];
        awaitLong("the status report", () -> (report[0] = nextStarted(home)) != null);
        awaitLong("its filter", () -> dialogView(R.id.cb_on) != null);
        ((android.widget.CompoundButton) dialogView(R.id.cb_on)).setChecked(true);
        ((TextView) dialogView(R.id.filter_date_from_date)).setText("10/12/2026");
        ((TextView) dialogView(R.id.filter_date_to_date)).setText("10/12/2026");
        // The filter's ON box is ticked and both date fields are set as text, so one day makes up
        // the whole range before OK is pressed.
        dialogView(R.id.filter_report_ok).performClick();
        awaitLong("the status rows", () -> shows(report[0], "Warehouse"));
        // the first row, a run 06:00-09:00, opens on the map as a route
        ((ViewGroup) report[0].findViewById(R.id.vehicle_report_recycler_view)).getChildAt(0).performClick();
        // The first row opens the same activity that the locate screen uses, here showing a route.
        Activity map = nextStarted(report[0]);
        assertEquals(HistoryLocationActivity.class, map.getClass());
        MapView view = map.findViewById(R.id.open_map);
        org.osmdroid.views.overlay.Polyline[] route = new org.osmdroid.views.overlay.Polyline[1];
        awaitLong("the run's route", () -> {
            // Each polyline found is kept, so the last one among the overlays is used as the run's
            // route.
            for (Object o : view.getOverlays()) if (o instanceof org.osmdroid.views.overlay.Polyline p) route[0] = p;
            return route[0] != null;
        });
        java.util.List<org.osmdroid.util.GeoPoint> points = route[0].getActualPoints();
        assertEquals(4, points.size()); // the records of 06:00, 07:00, 08:00 and 09:00
        // The first and last latitudes show that the points follow the order of the run.
        assertEquals(18.5204, points.get(0).getLatitude(), 1e-6);
        assertEquals(18.5324, points.get(3).getLatitude(), 1e-6);
    }

    @Test
    public void historyDrawsAndPlaysTheDaysRoute() {
        RouteActivity route = openHistory();
        Dialog filter = ShadowDialog.getLatestDialog();
        pickDay(filter, 11);
        // on the history screen the range ends on the day picked
        assertEquals("11/12/2026", ((TextView) filter.findViewById(R.id.filter_date_to_date)).getText().toString());
        filter.findViewById(R.id.filter_report_ok).performClick();
        TextView km = route.getBinding().topSection.distanceText;
        // The wait needs one summary entry and a distance that no longer starts with "0", so the
        // initial zero is never taken as the result.
        awaitLong("the route", () -> route.getRouteSummaryAdapter().getItemCount() == 1 && !km.getText().toString().startsWith("0"));
        java.util.List<VehicleCoordinate> points = route.getRouteCoordinates();
        assertEquals(13, points.size()); // 11/12 06:00 to 18:00, one record an hour
        double sum = 0;
        // The expected distance adds the great-circle lengths between consecutive records, in
        // metres divided by 1000. Thirteen points give twelve legs.
        for (int i = 1; i < points.size(); i++) sum += com.google.maps.android.SphericalUtil.computeDistanceBetween(
                new LatLng(points.get(i - 1).getLatitude(), points.get(i - 1).getLongitude()),
                new LatLng(points.get(i).getLatitude(), points.get(i).getLongitude())) / 1000;
        // The number before the first space of the shown text must match the computed kilometres
        // within one percent of the sum.
        assertEquals(sum, Double.parseDouble(km.getText().toString().split(" ")[0]), sum / 100);
        // Play moves the vehicle to the first record; its animation is stepped by hand (it reposts itself at once)
        route.findViewById(R.id.iv_play).performClick();
        TextView time = route.getBinding().topSection.timeText;
        // runOneTask runs exactly one posted task at a time. The cap of 200 ends the loop if the
        // time never appears, and the assertion below then fails.
        for (int i = 0; i < 200 && !time.getText().toString().contains(":"); i++) Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("11/12/2026 06:00:00", time.getText().toString());
        // The first record's speed must start with 35.
        assertTrue(route.getBinding().topSection.speedText.getText().toString().startsWith("35"));
        // A second press of Play stops playback, which getAnimating then reports as false.
        route.findViewById(R.id.iv_play).performClick();
        assertFalse(route.getAnimating());
        // The clock is moved on two seconds and the looper idled, so tasks delayed by up to that
        // long run before the test ends.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        ShadowLooper.idleMainLooper();
    }

    // ---- rules and error paths: a moment or a day that the records don't hold gives the app's message

    @Test
    public void locateBeforeTheFirstRecordSaysNoData() {
        openLocate();
        // Hour 5 falls before the first record, so no position can be shown for it.
        pick(10, 5, 0); // the records start at 06:00 on 10/12
        awaitLong("the app's message", () -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void historyOfADayWithoutRecordsSaysNoData() {
        openHistory();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The range ends on the day picked, as the earlier test asserted, so the whole range lies
        // after the records.
        pickDay(filter, 13); // the records end on 12/12
        filter.findViewById(R.id.filter_report_ok).performClick();
        awaitLong("the app's message", () -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers (private to this file) ----

    /** client1's fleet row MH12AB1234, its action sheet's history item: the route screen with its range filter. */
    static RouteActivity openHistory() {
        Activity home = home("client1", "client@123");
        tapRow(home, "MH12AB1234");
        // The action-sheet item is matched by the app's own string resource rather than by a
        // literal, so it follows the resolved locale.
        String item = home.getString(R.string.vehicle_history_title);
        awaitLong("the action sheet", () -> dialogShows(item));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        Activity[] next = new Activity[1];
        awaitLong("the history screen", () -> (next[0] = nextStarted(home)) != null);
        // The route screen is returned only once the range filter's OK view exists, so callers can
        // take the filter as the latest dialog.
        awaitLong("the range filter", () -> dialogView(R.id.filter_report_ok) != null);
        return (RouteActivity) next[0];
    }

    /** Picks 12/2026 day as the range's start in the filter's date picker. */
    static void pickDay(Dialog filter, int day) {
        // Clicking the from-date field opens a DatePickerDialog, which becomes the latest dialog.
        filter.findViewById(R.id.filter_date_from_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 11 is the twelfth month, because months count from zero. Pressing the
        // positive button writes the date back to the filter, and the idle delivers it.
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Activity openLocate() {
        // Locate is reached through the action sheet's Report item and then the report menu's
        // Locate item, each matched by exact text.
        Activity home = home("client1", "client@123");
        tapRow(home, "MH12AB1234");
        awaitLong("the action sheet", () -> dialogShows("Report"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report");
        awaitLong("the report menu", () -> dialogShows("Locate"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Locate");
        Activity[] next = new Activity[1];
        awaitLong("the locate screen", () -> (next[0] = nextStarted(home)) != null);
        assertEquals(HistoryLocationActivity.class, next[0].getClass());
        return next[0];
    }

    /** Picks 12/2026 day, hour:minute in the date-time filter and returns the marker placed. */
    static Marker pickMoment(Activity locate, int day, int hour, int minute) {
        // pick fills in and confirms the date-time filter, and the wait below then looks for the
        // marker placed for that moment.
        pick(day, hour, minute);
        MapView map = locate.findViewById(R.id.open_map);
        Marker[] marker = new Marker[1];
        awaitLong("the vehicle's marker", () -> {
            // Only a Marker that holds a record counts. Among those, the last one found in the
            // overlays is kept.
            for (Object o : map.getOverlays()) if (o instanceof Marker m && m.getRelatedObject() != null) marker[0] = m;
            return marker[0] != null;
        });
        return marker[0];
    }

    static void pick(int day, int hour, int minute) {
        // The wait passes only once the latest dialog is the date-time filter, which is recognised
        // by its OK view.
        awaitLong("the date-time filter", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.filter_location_ok) != null);
        // The filter is kept here, because once the date and time pickers open they become the
        // latest dialog.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the date is confirmed, the filter's time field opens the TimePickerDialog.
        filter.findViewById(R.id.tv_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the picked values reach the filter's fields before OK sends the request.
        ShadowLooper.idleMainLooper();
        filter.findViewById(R.id.filter_location_ok).performClick();
    }

    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        awaitLong("Home", () -> (home[0] = nextStarted(login)) != null);
        // client1 is greeted by its announcement unless an earlier run marked it "don't show again"; the user closes it
        awaitLong("the fleet list", () -> shows(home[0], "MH12AB1234"));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The announcement is closed only when the latest dialog is showing and has its close
        // button. Otherwise nothing is pressed.
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.btn_announce_close) != null) {
            shown.findViewById(R.id.btn_announce_close).performClick();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home[0];
    }

    static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when there is no latest dialog or it is not showing. findViewById also
        // gives null if the dialog lacks that id.
        return d != null && d.isShowing() ? d.findViewById(id) : null;
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike GeofenceTest's version, this one matches the full text exactly through findExact.
        return d != null && d.isShowing() && findExact(d.getWindow().getDecorView(), text) != null;
    }

    /** Taps the fleet-list row of the vehicle: the row's click target is its item_views_container. */
    static void tapRow(Activity home, String vehicleNo) {
        // The vehicle number's text view is the starting point, and the number must match exactly.
        View v = findExact(home.getWindow().getDecorView(), vehicleNo);
        assertNotNull("no row shows " + vehicleNo, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && v.getParent() instanceof View p) v = p;
        // The loop above climbs to the RecyclerView's direct child, which is the row. If no
        // RecyclerView is above it, the loop stops at the root and the container is searched from
        // there.
        v.findViewById(R.id.item_views_container).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Clicks the nearest clickable view around the shown text, as a finger would. */
    static void tap(View root, String text) {
        View v = findExact(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View findExact(View view, String text) {
        // A view that is not visible cuts off its whole subtree, so hidden text never matches. The
        // search is depth-first, and the first match in child order is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = findExact(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
