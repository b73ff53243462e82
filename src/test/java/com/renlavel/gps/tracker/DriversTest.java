package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.tracklinepro1.gps.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The drivers list (drawer), a vehicle's drivers (action sheet), adding a driver, the driver assignment report. */
public class DriversTest extends AppTest {

    /** The drawer's Drivers shows the transporter's own drivers, not another transporter's. */
    @Test
    public void driverListShowsTheTransportersDrivers() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        assertEquals(DriverListActivity.class, list.getClass());
        waitShows(list, "Suresh");
        assertTrue(shows(list, "Anil"));
        assertFalse(shows(list, "Vijay"));
    }

    /** A driver added on DriverDetailActivity is saved to the server and shown in the list. */
    @Test
    public void addedDriverIsSavedAndListed() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        list.findViewById(R.id.btn_add_new_driver).performClick();
        Activity detail = started(list);
        assertEquals(DriverDetailActivity.class, detail.getClass());
        type(detail, R.id.et_first_name, "Kiran");
        type(detail, R.id.et_last_name, "Jadhav");
        type(detail, R.id.et_number, "9100000009");
        detail.findViewById(R.id.btn_update).performClick();
        waitFor("the saved driver", detail, () -> backendData("drivers").contains("Kiran"));
        assertTrue(backendData("drivers").contains("9100000009"));
    }

    /** The phone number is required: no request leaves without it. */
    @Test
    public void driverWithoutPhoneIsRejected() {
        Activity list = drawer(home("trans1", "trans@123"), R.id.nav_driver_list);
        list.findViewById(R.id.btn_add_new_driver).performClick();
        Activity detail = started(list);
        type(detail, R.id.et_first_name, "Kiran");
        type(detail, R.id.et_last_name, "Nophone");
        detail.findViewById(R.id.btn_update).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Enter phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(backendData("drivers").contains("Nophone"));
    }

    /** The driver assignment report shows who drove the vehicle in the chosen dates. */
    @Test
    public void driverAssignmentReportShowsTheVehiclesDrivers() {
        Activity report = LockTest.openReportRow(LockTest.home("client1", "client@123"), "MH12AB1234", R.id.tv_driver_assign_report);
        assertEquals(DriverAssignmentReport.class, report.getClass());
        LockTest.applyRange("10/12/2026", "12/12/2026");
        waitShows(report, "Suresh Patil");
        assertTrue(shows(report, "9100000001") && shows(report, "10/12/2026 08:00:00"));
        assertEquals(1, ((DriverAssignmentReport) report).getAdapter().getItemCount()); // not OU102's or OU103's
    }

    /** A vehicle's Drivers (action sheet) lists its driver; Select assigns another, which the server then holds. */
    @Test
    public void vehicleDriversListsAndAssignsADriver() {
        // drvtrans's MH11LK2010 and its drivers are read by no other test
        Activity home = LockTest.fleet("drvtrans", "drv@123");
        Dialog drivers = vehicleDrivers(home, "MH11LK2010", "Ramesh Jadhav");
        drivers.findViewById(R.id.btn_assign_driver).performClick();
        Activity list = started(home);
        assertEquals(DriverListActivity.class, list.getClass());
        waitShows(list, "Prakash");
        assertFalse(shows(list, "Suresh")); // only drvtrans's own drivers
        View row = find(list.getWindow().getDecorView(), "Prakash");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        waitFor("the assignment", list, () -> "Driver Assigned".equals(ShadowToast.getTextOfLatestToast()) && list.isFinishing());
        assertEquals("OU201", record("drivers", "id", "D21").get("ouid").getAsString());
        assertEquals("Prakash Shinde", record("vehicles", "ouid", "OU201").get("driverName").getAsString());
    }

    /** Removing a vehicle's driver asks first; after YES the server frees the driver and the list drops it. */
    @Test
    public void removingAVehiclesDriverAsksThenFreesIt() {
        Activity home = LockTest.fleet("drvtrans", "drv@123");
        Dialog drivers = vehicleDrivers(home, "MH11LK2010", "Mahesh Pawar");
        View row = find(drivers.getWindow().getDecorView(), "Mahesh Pawar");
        while (row.findViewById(R.id.btn_remove) == null) row = (View) row.getParent();
        row.findViewById(R.id.btn_remove).performClick();
        ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(find(confirm.getWindow().getDecorView(), "Do you want to remove Mahesh Pawar from MH11LK2010") != null);
        assertTrue(record("drivers", "id", "D22").get("assigned").getAsBoolean()); // nothing sent before YES
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the refreshed list", home, () -> find(drivers.getWindow().getDecorView(), "Mahesh Pawar") == null);
        assertFalse(record("drivers", "id", "D22").get("assigned").getAsBoolean());
    }

    // ---- steps of a user (shared by the t4 test files) ----

    /** Signs in on Login and returns Home. */
    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        return started(login);
    }

    /** Taps the vehicle's fleet row, then Drivers on its action sheet; returns the drivers dialog once it lists the driver. */
    static Dialog vehicleDrivers(Activity home, String vehicleNo, String driver) {
        waitShows(home, vehicleNo);
        LockTest.tapRow(home, vehicleNo);
        waitFor("the action sheet", home, () -> LockTest.dialogShows(home.getString(R.string.drivers)));
        LockTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.drivers));
        waitFor("the vehicle's drivers", home, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_assign_driver) != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), driver) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The stand-in's record whose key holds the value. */
    static com.google.gson.JsonObject record(String collection, String key, String value) {
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(backendData(collection)).getAsJsonArray())
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no " + collection + " record " + value);
    }

    /** Presses a shown drawer item and returns the screen it opens. */
    static Activity drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        assertTrue("drawer item shown", nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        return started(home);
    }

    /** The next screen the activity starts (permission requests skipped), started in turn. */
    static Activity started(Activity from) {
        Activity[] next = new Activity[1];
        waitFor("the next screen", from, () -> {
            Intent i;
            while ((i = Shadows.shadowOf(from).getNextStartedActivity()) != null)
                if (i.getComponent() != null) return (next[0] = follow(i)) != null;
            return false;
        });
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void waitShows(Activity a, String text) {
        waitFor("\"" + text + "\"", a, () -> shows(a, text));
    }

    static void waitFor(String what, Activity screen, BooleanSupplier condition) {
        if (!poll(Duration.ofSeconds(30), condition)) fail("timed out waiting for " + what + "; shown: " + texts(screen));
    }

    static String texts(Activity screen) {
        StringBuilder sb = new StringBuilder(screen.getClass().getSimpleName()).append(": ");
        collect(screen.getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), sb.append(" || dialog: "));
        return sb.append(" || toast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView t && t.getText().length() > 0) sb.append(t.getText()).append(" | ");
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
    }
}
