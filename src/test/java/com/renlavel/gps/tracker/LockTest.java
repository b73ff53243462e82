package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** The lock screen from a vehicle's action sheet, its password rule, its history; the e-lock report. */
public class LockTest extends AppTest {
    @Test
    public void wrongLockPasswordSendsNoCommand() {
        Activity lock = openFromActionSheet(home("client1", "client@123"), "MH12CD5678", "Lock device");
        assertEquals(LockActivity.class, lock.getClass());
        lock.findViewById(R.id.btn_lock).performClick();
        typePassword("wrong");
        await("the wrong-password message", () -> "Wrong password".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(" Vehicle unlock", text(lock, R.id.lbl_status));
    }

    /** With the right password the lock command reaches the server; the vehicle is locked there and on screen. */
    @Test
    public void lockWithRightPasswordLocksTheVehicle() {
        // lockuser's MH11LK2010 is read by no other test
        Activity lock = openFromActionSheet(fleet("lockuser", "lock@123"), "MH11LK2010", "Lock device");
        lock.findViewById(R.id.btn_lock).performClick();
        typePassword("lock@123");
        await("the server's reply", () -> "Cut off sent to MH11LK2010".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(" Vehicle lock", text(lock, R.id.lbl_status));
        assertFalse(lock.findViewById(R.id.btn_lock).isEnabled());
        assertTrue(vehicleLocked("OU201"));
    }

    /** A user without the lock-password authority sends the command at once, with no password asked. */
    @Test
    public void lockWithoutPasswordAuthoritySendsAtOnce() {
        // drvtrans's MH11LK2020 is read by no other test
        Activity lock = openFromActionSheet(fleet("drvtrans", "drv@123"), "MH11LK2020", "Lock device");
        lock.findViewById(R.id.btn_lock).performClick();
        await("the server's reply", () -> "Cut off sent to MH11LK2020".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(vehicleLocked("OU202"));
    }

    /** The lock screen's history lists the vehicle's past commands from the server. */
    @Test
    public void lockHistoryListsTheVehiclesCommands() {
        Activity lock = openFromActionSheet(fleet("lockuser", "lock@123"), "MH11LK2010", "Lock device");
        lock.findViewById(R.id.btn_history).performClick();
        Activity history = nextStarted(lock);
        assertEquals(LockHistoryActivity.class, history.getClass());
        await("the history rows", () -> shows(history, "11/12/2026 09:30:00"));
        assertTrue(shows(history, "MH11LK2010") && shows(history, "SUCCESS"));
    }

    /** The e-lock report lists the vehicle's open/close events of the chosen dates only. */
    @Test
    public void eLockReportListsTheRangesEvents() {
        Activity report = openReportRow(home("client1", "client@123"), "MH12AB1234", R.id.tv_eLock_report);
        assertEquals(ELockReportActivity.class, report.getClass());
        applyRange("10/12/2026", "11/12/2026");
        ViewGroup table = report.findViewById(R.id.table);
        await("the e-lock rows", () -> shows(report, "Trip 2"));
        assertEquals(2, table.getChildCount()); // OU101's events of 10 and 11/12, not OU102's nor the 12th's
        assertTrue(shows(report, "Trip 1") && shows(report, "RFID"));
        assertFalse(shows(report, "Trip 3"));
    }

    /** Dates without e-lock events give the server's no-data answer, which the screen shows; the table stays empty. */
    @Test
    public void eLockReportWithoutEventsSaysNoData() {
        Activity report = openReportRow(home("client1", "client@123"), "MH12AB1234", R.id.tv_eLock_report);
        applyRange("01/12/2026", "02/12/2026");
        await("the no-data message", () -> shows(report, report.getString(R.string.No_data_found)));
        assertEquals(0, ((ViewGroup) report.findViewById(R.id.table)).getChildCount());
    }

    static void typePassword(String password) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.btn_password_ok).performClick();
    }

    // ---- helpers (private to this file) ----

    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        // client1 is greeted by its announcement; the user closes it
        await("the announcement", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_announce_close) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_announce_close).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return home[0];
    }

    /** Taps the vehicle's row in the fleet list, then the named item of its action sheet. */
    static Activity openFromActionSheet(Activity home, String vehicleNo, String item) {
        await("the fleet list", () -> shows(home, vehicleNo));
        tapRow(home, vehicleNo);
        try {
            await("the action sheet", () -> dialogShows(item));
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("sheet: " + d + " " + (d == null ? "" : d.isShowing() + " " + dump(d.getWindow().getDecorView())), e);
        }
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        Activity[] next = new Activity[1];
        await(item, () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    /** Signs in and returns Home; an announcement, if any, stays open behind the dialogs opened later. */
    static Activity fleet(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    static boolean vehicleLocked(String ouid) {
        return DriversTest.record("vehicles", "ouid", ouid).get("lock").getAsBoolean();
    }

    /** Taps the vehicle's row, "Reports" on its action sheet, then the report menu's row. */
    static Activity openReportRow(Activity home, String vehicleNo, int row) {
        await("the fleet list", () -> shows(home, vehicleNo));
        tapRow(home, vehicleNo);
        String reports = home.getString(R.string.vehicle_report_title);
        await("the action sheet", () -> dialogShows(reports));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), reports);
        await("the report menu", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(row) != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Activity[] next = new Activity[1];
        await("the report", () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    /** Types the dates (whole days) into the report's RouteFilterDialog and presses OK. */
    static void applyRange(String from, String to) {
        int[] ids = {R.id.filter_date_from_date, R.id.filter_date_to_date, R.id.filter_date_from_time, R.id.filter_date_to_time};
        String[] values = {from, to, "00:00", "23:59"};
        await("the filter dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.filter_report_ok) != null);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        for (int i = 0; i < ids.length; i++) ((TextView) d.findViewById(ids[i])).setText(values[i]);
        d.findViewById(R.id.filter_report_ok).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean dialogShows(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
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
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static String dump(View v) {
        String out = v.getClass().getSimpleName() + (v.getVisibility() == View.VISIBLE ? "" : "(hidden)")
                + (v instanceof TextView t ? "'" + t.getText() + "'" : "");
        if (v instanceof ViewGroup g) {
            StringBuilder b = new StringBuilder(out).append("[");
            for (int i = 0; i < g.getChildCount(); i++) b.append(dump(g.getChildAt(i))).append(",");
            return b.append("]").toString();
        }
        return out;
    }
}
