package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** R41-R43: register a SIM as a tracked device, schedule its polling, see the SIM tracking report. */
public class SimTrackingTest extends AppTest {

    @Test
    public void registersASimAsATrackedVehicle() {
        SimDetailAddActivity add = (SimDetailAddActivity) drawerItem("trans1", "trans@123", R.id.nav_add_sim_device);
        add.getBinding().etSimNumber.setText("7000000099");
        add.getBinding().etVehicleNumber.setText("MH12SIM099");
        add.findViewById(R.id.btn_save).performClick();
        await("the server's vehicle", () -> MaintenanceTest.standIn("vehicles").contains("\"MH12SIM099\""));
        for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(MaintenanceTest.standIn("vehicles")).getAsJsonArray()) {
            com.google.gson.JsonObject v = e.getAsJsonObject();
            if (!"MH12SIM099".equals(v.get("vehicleNo").getAsString())) continue;
            assertEquals("7000000099", v.get("simNo").getAsString());
            assertEquals("trans1", v.get("transporterUsername").getAsString());
            assertEquals("MOBILE", v.get("deviceType").getAsString());
        }
    }

    @Test
    public void missingSimOrVehicleNumberGetsTheAppsMessage() {
        SimDetailAddActivity add = (SimDetailAddActivity) drawerItem("trans1", "trans@123", R.id.nav_add_sim_device);
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter sim no", ShadowToast.getTextOfLatestToast());
        add.getBinding().etSimNumber.setText("7000000098");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Vehicle number", ShadowToast.getTextOfLatestToast());
        assertFalse(MaintenanceTest.standIn("vehicles").contains("7000000098"));
    }

    @Test
    public void seesTheSimTrackingReport() {
        Activity report = drawerItem("trans1", "trans@123", R.id.nav_sim_tracking_report);
        assertEquals(SimTrackingReportActivity.class, report.getClass());
        await("the schedule row", () -> shows(report, "MH12CD5678") && shows(report, "SCHEDULED")
                && shows(report, "11/12/2026 08:00") && !shows(report, "MH01GH3456"));
    }

    /** Signs in, opens the drawer item and returns the screen it starts. */
    private static Activity drawerItem(String user, String password, int item) {
        Activity home = MaintenanceTest.home(user, password);
        MaintenanceTest.drawer(home).getMenu().performIdentifierAction(item, 0);
        Activity next = nextStarted(home);
        if (next == null) throw new AssertionError("the drawer item opened nothing");
        return next;
    }
}
