package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J20 and J21/R3: a vehicle's route for a date range, and its position at a past moment. */
public class HistoryTest extends AppTest {
    @Test
    public void locateShowsTheRecordOfThePastMoment() {
        Activity locate = openLocate();
        Marker marker = pickMoment(locate, 11, 9, 30);
        VehicleCoordinate record = (VehicleCoordinate) marker.getRelatedObject();
        assertEquals(18.5844, marker.getPosition().getLatitude(), 1e-6);
        assertEquals(73.9047, marker.getPosition().getLongitude(), 1e-6);
        assertEquals("Km 16, Shivajinagar, Pune", record.getAddress());
        assertEquals(85.0, record.getSpeed(), 0.01);
    }

    // ---- helpers (private to this file) ----

    static Activity openLocate() {
        Activity home = home("client1", "client@123");
        await("the fleet list", () -> shows(home, "MH12AB1234"));
        tapRow(home, "MH12AB1234");
        await("the action sheet", () -> dialogShows("Report"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report");
        await("the report menu", () -> dialogShows("Locate"));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Locate");
        Activity[] next = new Activity[1];
        await("the locate screen", () -> (next[0] = nextStarted(home)) != null);
        assertEquals(HistoryLocationActivity.class, next[0].getClass());
        return next[0];
    }

    /** Picks 12/2026 day, hour:minute in the date-time filter and returns the marker placed. */
    static Marker pickMoment(Activity locate, int day, int hour, int minute) {
        await("the date-time filter", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.filter_location_ok) != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        filter.findViewById(R.id.tv_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        filter.findViewById(R.id.filter_location_ok).performClick();
        MapView map = locate.findViewById(R.id.open_map);
        Marker[] marker = new Marker[1];
        await("the vehicle's marker", () -> {
            for (Object o : map.getOverlays()) if (o instanceof Marker m && m.getRelatedObject() != null) marker[0] = m;
            return marker[0] != null;
        });
        return marker[0];
    }

    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        // client1 is greeted by its announcement unless an earlier run marked it "don't show again"; the user closes it
        await("the fleet list", () -> shows(home[0], "MH12AB1234"));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing() && shown.findViewById(R.id.btn_announce_close) != null) {
            shown.findViewById(R.id.btn_announce_close).performClick();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home[0];
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Taps the fleet-list row of the vehicle: the row's click target is its item_views_container. */
    static void tapRow(Activity home, String vehicleNo) {
        View v = find(home.getWindow().getDecorView(), vehicleNo);
        assertNotNull("no row shows " + vehicleNo, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && v.getParent() instanceof View p) v = p;
        v.findViewById(R.id.item_views_container).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Clicks the nearest clickable view around the shown text, as a finger would. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View hit = find(g.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
