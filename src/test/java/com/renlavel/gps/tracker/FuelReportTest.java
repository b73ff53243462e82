package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.tracklinepro1.gps.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;

/** Fuel chart, temperature, fill/eject, fuel consumed, fleet and day-wise fuel summary, fuel prices. */
public class FuelReportTest extends FleetReportSteps {

    @Test
    public void fuelChartShowsTheVehiclesFuelLevels() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_chart_report);
        assertEquals(FuelChartReportActivity.class, report.getClass());
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "144");
    }

    /** A second date range replaces the table (the fuel and temperature screens share it): its rows, headers once. */
    @Test
    public void fuelChartTableHoldsOnlyTheLatestRange() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_chart_report);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "144");
        report.findViewById(R.id.report_fab_menu).performClick();
        applyDates(report, "12/12/2026", "12/12/2026");
        waitFor("the second range's table", report, () -> shows(report, "92") && !shows(report, "144"));
        com.evrencoskun.tableview.adapter.AbstractTableAdapter<?, ?, ?> table =
                ((com.evrencoskun.tableview.TableView) report.findViewById(R.id.table_view)).getAdapter();
        assertEquals(3, table.getRowHeaderItems().size());
        assertEquals(7, table.getColumnHeaderItems().size());
    }

    @Test
    public void fuelConsumedListsEachDay() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_fuel_consumed_report);
        assertEquals(FuelConsumedReportActivity.class, report.getClass());
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "18.0");
    }

    @Test
    public void fleetFuelSummaryListsTheVehicles() {
        Activity summary = drawerScreen("trans1", "trans@123", R.id.nav_fuel_summary);
        assertEquals(FuelSummaryActivity.class, summary.getClass());
        applyDates(summary, "10/12/2026", "12/12/2026");
        waitShows(summary, "MH12AB1234");
    }

    /** The fuel-price item needs SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY, which client1 lacks. */
    @Test
    public void fuelPriceItemIsHiddenWithoutItsAuthority() {
        Activity home = home("client1", "client@123");
        NavigationView drawer = home.findViewById(R.id.nav_view_left);
        assertFalse(drawer.getMenu().findItem(R.id.nav_check_fuel_price).isVisible());
    }

    @Test
    public void temperatureReportTablesTheVehiclesReadings() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_temp_report);
        assertEquals(TemperatureReportActivity.class, report.getClass());
        applyDates(report, "10/12/2026", "10/12/2026");
        waitShows(report, "Km 18");
        assertTrue(shows(report, "7.0"));
        // each reading's place: where the vehicle was at that time
        assertTrue(shows(report, "18.5684,73.8927"));
    }

    /** A range without readings: the server answers code 110 and the app says it has no data, with no table. */
    @Test
    public void temperatureReportWithoutReadingsSaysSo() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_temp_report);
        applyDates(report, "01/12/2026", "02/12/2026");
        waitShows(report, report.getString(R.string.No_data_found));
        assertFalse(shows(report, "Km 18"));
    }

    /** Only the ticked event type is listed; the location cell opens Google Maps at that place. */
    @Test
    public void fillAndEjectListsTheTickedEventsAndOpensTheirPlace() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_fill_eject_report);
        assertEquals(FillAndEjectReportActivity.class, report.getClass());
        ((CompoundButton) dialogView(report, R.id.cbFuelFill)).setChecked(false);
        applyEventFilter(report, "10/12/2026", "12/12/2026", R.id.cbFuelEject);
        waitShows(report, "8.00");
        assertFalse(shows(report, "40.00"));
        tapRow(report, "18.52,73.85");
        Intent map = Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?q=loc:18.52,73.85", map.getDataString());
    }

    /** A fleet fuel summary row opens that vehicle's days in the range asked for. */
    @Test
    public void fuelSummaryRowOpensTheVehiclesDays() {
        Activity summary = drawerScreen("trans1", "trans@123", R.id.nav_fuel_summary);
        applyDates(summary, "10/12/2026", "11/12/2026");
        tapRow(summary, "MH12AB1234");
        Activity days = started(summary, "the day-wise fuel summary");
        assertEquals(DayWiseFuelSummaryReportActivity.class, days.getClass());
        androidx.recyclerview.widget.RecyclerView list = ((DayWiseFuelSummaryReportActivity) days).binding.recyclerView;
        waitFor("the days", days, () -> list.getChildCount() == 2);
        assertTrue(shows(days, "10/12/2026") && shows(days, "11/12/2026"));
        assertFalse(shows(days, "12/12/2026"));
    }

    /** Nothing is asked for until a city is picked; a city lists its prices, a state all its cities'. */
    @Test
    public void fuelPricesByCityAndByState() {
        Activity prices = drawerScreen("trans1", "trans@123", R.id.nav_check_fuel_price);
        assertEquals(FuelPriceActivity.class, prices.getClass());
        waitFor("the city spinner", prices, () -> prices.findViewById(R.id.spnr_cities) != null);
        assertFalse(shows(prices, "104.50"));
        pick(prices, R.id.spnr_cities, "Pune");
        waitShows(prices, "104.50");
        assertFalse(shows(prices, "103.44"));
        ((TabLayout) prices.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor("the state spinner", prices, () -> prices.findViewById(R.id.spnr_states) != null);
        pick(prices, R.id.spnr_states, "Maharashtra");
        waitShows(prices, "103.44");
        assertTrue(shows(prices, "104.50"));
        assertFalse(shows(prices, "102.86"));
    }

    /**
     * Picks the spinner's entry with that label, as a user does from its drop-down. Robolectric's spinner reports a
     * pick at once with no row view unless told to select as Android does (laid out, then reported with its row).
     */
    private static void pick(Activity screen, int spinnerId, String label) {
        Spinner spinner = screen.findViewById(spinnerId);
        String[] labels = new String[spinner.getCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(spinner.getItemAtPosition(i));
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(Arrays.asList(labels).indexOf(label));
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
