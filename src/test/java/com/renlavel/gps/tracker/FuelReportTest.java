package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** Issue 18 (R6, R9, R22, R24's authority): the fuel chart, fuel consumed, the fleet fuel summary, the fuel-price item. */
public class FuelReportTest extends FleetReportSteps {

    @Test
    public void fuelChartShowsTheVehiclesFuelLevels() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_chart_report);
        assertEquals(FuelChartReportActivity.class, report.getClass());
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "144");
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
}
