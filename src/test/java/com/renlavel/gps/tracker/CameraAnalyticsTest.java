package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentAnalyticsBinding;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** ADAS, DMS and driving-behaviour reports, the analytics dashboard and its filter, the rows' authorities. */
public class CameraAnalyticsTest extends FleetReportSteps {

    /** Only the event types ticked are listed: Forward Collision, not the Ldw Left of 11/12. */
    @Test
    public void adasReportListsTheTickedEventsOfTheVehicle() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_adas_report);
        assertEquals(AdasReportActivity.class, report.getClass());
        applyEventFilter(report, "10/12/2026", "12/12/2026", R.id.cb_frd_colli);
        waitShows(report, "Forward Collision");
        assertTrue(shows(report, "Expressway") && !shows(report, "Ldw Left"));
    }

    @Test
    public void dmsReportListsTheVehiclesEvents() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_dms_report);
        assertEquals(DMSReportActivity.class, report.getClass());
        applyEventFilter(report, "10/12/2026", "12/12/2026", R.id.cb_select_all);
        waitShows(report, "Expressway");
    }

    @Test
    public void drivingBehaviourListsTheViolationsWithTheirPlace() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_driving_behaviour);
        assertEquals(DrivingBehaviourActivity.class, report.getClass());
        applyEventFilter(report, "10/12/2026", "10/12/2026", R.id.cbBreaking);
        waitShows(report, "Harsh Braking");
        assertTrue(shows(report, "Ring Road") && shows(report, "18.59,73.73"));
    }

    /** trans1 holds fuel but no ADAS, DMS, driving-behaviour or temperature authority: the menu hides those rows. */
    @Test
    public void reportMenuShowsCameraRowsOnlyWithTheirAuthorities() {
        View menu = reportMenu(home("trans1", "trans@123"), "MH12AB1234", R.id.lnl_fuel_chart_report);
        assertTrue(menu.findViewById(R.id.lnl_fuel_chart_report).isShown());
        for (int row : new int[] {R.id.lnl_adas, R.id.lnl_dms, R.id.lnl_driving_behaviour, R.id.lnl_temperature_report})
            assertEquals(View.GONE, menu.findViewById(row).getVisibility());
    }

    /** A transporter must pick vehicles before applying: the filter says so and stays open. */
    @Test
    public void analyticsFilterAsksForVehicles() {
        Activity dashboard = drawerScreen("trans1", "trans@123", R.id.nav_analytics_dashboard);
        FragmentAnalyticsBinding filter = filterOf(dashboard);
        filter.filterApplyButton.performClick();
        waitShows(dashboard, dashboard.getString(R.string.select_vehicle));
    }

    /**
     * The dashboard of trans1's two vehicles over 10-12/12 shows their driving time and the fuel they consumed,
     * from the filter that the system restored after the screen turned.
     */
    @Test
    public void analyticsDashboardShowsDrivingTimeAndFuel() {
        Activity opened = drawerScreen("trans1", "trans@123", R.id.nav_analytics_dashboard);
        var screen = org.robolectric.Robolectric.buildActivity(opened.getClass(), opened.getIntent()).setup();
        // the screen turns while the vehicle picker is open; the picker comes back empty and is closed
        vehiclePicker(screen.get(), filterOf(screen.get()), null);
        Activity dashboard = screen.recreate().get();
        FragmentAnalyticsBinding filter = filterOf(dashboard);
        selection.SearchDialogFragment restored = vehiclePicker(dashboard, filter, null);
        restored.getBinding().btnCancel.performClick();
        filter.filterDateFromDate.setText("10/12/2026");
        filter.filterDateToDate.setText("12/12/2026");
        selection.SearchDialogFragment[] vehicles = {vehiclePicker(dashboard, filter, restored)};
        vehicles[0].getBinding().chkSelectAll.performClick();
        vehicles[0].getBinding().btnSubmit.performClick();
        waitFor("two vehicles picked", dashboard, () -> filter.filterVehicle.getText().toString().equals("Vehicle(2)"));
        filter.filterApplyButton.performClick();
        // three running intervals of 3 h each per vehicle; 20 l consumed per vehicle and day
        waitShows(dashboard, "18H 0M");
        assertTrue(shows(dashboard, "120.0"));
    }

    /** The open vehicle picker other than the one given, tapping the filter's vehicle row until it shows. */
    private static selection.SearchDialogFragment vehiclePicker(Activity dashboard, FragmentAnalyticsBinding filter, Fragment not) {
        selection.SearchDialogFragment[] picker = new selection.SearchDialogFragment[1];
        waitFor("the vehicle picker", dashboard, () -> {
            for (Fragment f : ((AppCompatActivity) dashboard).getSupportFragmentManager().getFragments())
                if (f instanceof selection.SearchDialogFragment s && s != not && s.getView() != null) picker[0] = s;
            if (picker[0] == null) filter.filterVehicle.performClick();
            return picker[0] != null;
        });
        return picker[0];
    }

    /** The dashboard's filter dialog as the user sees it (its buttons carry no ids, so they are taken from its binding). */
    private static FragmentAnalyticsBinding filterOf(Activity dashboard) {
        Fragment[] f = new Fragment[1];
        waitFor("the analytics filter", dashboard, () -> (f[0] = ((AppCompatActivity) dashboard).getSupportFragmentManager()
                .findFragmentByTag("analytics filter")) != null && f[0].getView() != null);
        try {
            java.lang.reflect.Field field = f[0].getClass().getDeclaredField("binding");
            field.setAccessible(true);
            return (FragmentAnalyticsBinding) field.get(f[0]);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
