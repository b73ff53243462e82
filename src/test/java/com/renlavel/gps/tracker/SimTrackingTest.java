/*
 * Exercises the SIM-tracking screens as the transporter trans1. Each test reaches its screen
 * through drawerItem, which signs in with MaintenanceTest's home and drawer helpers. The test then
 * fills the screen's binding fields, clicks its buttons, and checks the latest toast or the
 * server's JSON through backendData. registerThenSchedule chains the two screens. The SIM must
 * exist on the server before the toolbar's Schedule item is clicked, and the schedule screen's
 * vehicle spinner must list the new vehicle before it can be selected.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Register a SIM as a tracked device, schedule its polling (from the registration's Schedule item), see the SIM tracking report. */
public class SimTrackingTest extends AppTest {

    @Test
    public void registersASimAsATrackedVehicle() {
        SimDetailAddActivity add = (SimDetailAddActivity) drawerItem("trans1", "trans@123", R.id.nav_add_sim_device);
        add.getBinding().etSimNumber.setText("7000000099");
        add.getBinding().etVehicleNumber.setText("MH12SIM099");
        // Operator spinner position 2 is the entry that the assertions below expect to reach the
        // server as Vodafone_www.
        add.getBinding().spinnerSimOperators.setSelection(2);
        add.findViewById(R.id.btn_save).performClick();
        // The surrounding quotes match the number only as a whole JSON string value, not as part
        // of a longer one.
        await("the server's vehicle", () -> backendData("vehicles").contains("\"MH12SIM099\""));
        // Records whose vehicleNo differs are skipped, so seeded vehicles are not checked against
        // the new SIM's values.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(backendData("vehicles")).getAsJsonArray()) {
            com.google.gson.JsonObject v = e.getAsJsonObject();
            if (!"MH12SIM099".equals(v.get("vehicleNo").getAsString())) continue;
            assertEquals("7000000099", v.get("simNo").getAsString());
            assertEquals("trans1", v.get("transporterUsername").getAsString());
            // A vehicle registered from this screen is stored with device type MOBILE under the
            // signed-in transporter's username.
            assertEquals("MOBILE", v.get("deviceType").getAsString());
            assertEquals("Vodafone_www", v.get("operator").getAsString());
        }
    }

    @Test
    public void missingSimOrVehicleNumberGetsTheAppsMessage() {
        SimDetailAddActivity add = (SimDetailAddActivity) drawerItem("trans1", "trans@123", R.id.nav_add_sim_device);
        // With both fields empty, Save reports the SIM number first; the vehicle-number message
        // appears only once a SIM number is filled in.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter sim no", ShadowToast.getTextOfLatestToast());
        add.getBinding().etSimNumber.setText("7000000098");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Vehicle number", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server, since the vehicles data does not contain the
        // SIM number.
        assertFalse(backendData("vehicles").contains("7000000098"));
    }

    @Test
    public void seesTheSimTrackingReport() {
        Activity report = drawerItem("trans1", "trans@123", R.id.nav_sim_tracking_report);
        assertEquals(SimTrackingReportActivity.class, report.getClass());
        // The report shows trans1's scheduled vehicle with its status and start time, and leaves
        // out MH01GH3456, a vehicle from client1's fleet list.
        await("the schedule row", () -> shows(report, "MH12CD5678") && shows(report, "SCHEDULED")
                && shows(report, "11/12/2026 08:00") && !shows(report, "MH01GH3456"));
    }

    @Test
    public void schedulesPollingForTheRegisteredSim() {
        SimTrackScheduleActivity schedule = registerThenSchedule("7000000077", "MH12SIM077");
        android.widget.SpinnerAdapter offered = schedule.getBinding().sprVehicles.getAdapter();
        // No spinner entry may be MH12AB1234, which the message calls a GPS-device vehicle, so
        // only SIM-tracked vehicles can be scheduled.
        for (int i = 0; i < offered.getCount(); i++) assertFalse("a GPS-device vehicle is offered", "MH12AB1234".equals(offered.getItem(i)));
        // Dates are typed as dd/MM/yyyy and times as HH:mm; the server row holds start and end as
        // date and time joined by a space, as checked below.
        schedule.getBinding().filterDateFromDate.setText("20/12/2026");
        schedule.getBinding().filterDateFromTime.setText("08:00");
        schedule.getBinding().filterDateToDate.setText("20/12/2026");
        schedule.getBinding().filterDateToTime.setText("20:00");
        // 60 passes the multiple-of-30 rule, since 60 / 30 leaves no remainder.
        schedule.getBinding().etFrequency.setText("60");
        schedule.findViewById(R.id.btn_schedule).performClick();
        // The toast equal to the schedule string resource marks the request as answered.
        await("the schedule's toast", () -> schedule.getString(R.string.schedule).equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonObject row = null;
        // The last matching row is kept; each test registers its own vehicle number, so one row is
        // expected.
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(backendData("simSchedules")).getAsJsonArray())
            if ("MH12SIM077".equals(e.getAsJsonObject().get("vehicleNo").getAsString())) row = e.getAsJsonObject();
        assertTrue("the server holds the schedule", row != null);
        assertEquals("20/12/2026 08:00", row.get("start").getAsString());
        assertEquals("20/12/2026 20:00", row.get("end").getAsString());
        assertEquals(60, row.get("frequency").getAsInt());
    }

    /** The polling frequency must be a multiple of 30 minutes, else nothing is sent. */
    @Test
    public void frequencyNotAMultipleOf30GetsTheAppsMessage() {
        // A SIM and vehicle number different from the other tests keep this test's server records
        // apart from theirs.
        SimTrackScheduleActivity schedule = registerThenSchedule("7000000076", "MH12SIM076");
        // 45 is refused because 45 / 30 leaves 15.
        schedule.getBinding().etFrequency.setText("45");
        schedule.findViewById(R.id.btn_schedule).performClick();
        assertEquals(schedule.getString(R.string.frequency_in_multiple), ShadowToast.getTextOfLatestToast());
        assertFalse(backendData("simSchedules").contains("MH12SIM076"));
    }

    /** Registers a SIM from the drawer, then its toolbar's Schedule opens the schedule screen, whose list offers the new device. */
    private static SimTrackScheduleActivity registerThenSchedule(String simNo, String vehicleNo) {
        SimDetailAddActivity add = (SimDetailAddActivity) drawerItem("trans1", "trans@123", R.id.nav_add_sim_device);
        add.getBinding().etSimNumber.setText(simNo);
        add.getBinding().etVehicleNumber.setText(vehicleNo);
        add.findViewById(R.id.btn_save).performClick();
        // Schedule is clicked only after the server holds the new vehicle.
        await("the server's vehicle", () -> backendData("vehicles").contains("\"" + vehicleNo + "\""));
        org.robolectric.Shadows.shadowOf(add).clickMenuItem(R.id.action_schedule);
        SimTrackScheduleActivity schedule = (SimTrackScheduleActivity) nextStarted(add);
        android.widget.Spinner vehicles = schedule.getBinding().sprVehicles;
        await("the new SIM in the vehicle list", () -> {
            // The adapter can still be null while the list loads, so it is checked on every pass;
            // the matching entry is selected so the schedule targets the new vehicle.
            for (int i = 0; vehicles.getAdapter() != null && i < vehicles.getAdapter().getCount(); i++) {
                if (vehicleNo.equals(vehicles.getAdapter().getItem(i))) {
                    vehicles.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        return schedule;
    }

    /** Signs in, opens the drawer item and returns the screen it starts. */
    private static Activity drawerItem(String user, String password, int item) {
        Activity home = MaintenanceTest.home(user, password);
        // performIdentifierAction with flags 0 runs the drawer item's handler as a tap would.
        MaintenanceTest.drawer(home).getMenu().performIdentifierAction(item, 0);
        Activity next = nextStarted(home);
        // Failing here names the cause, instead of a later cast or call on null.
        if (next == null) throw new AssertionError("the drawer item opened nothing");
        return next;
    }
}
