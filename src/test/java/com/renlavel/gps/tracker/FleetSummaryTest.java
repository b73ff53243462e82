package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** Issue 20 (R17 and the role rule of the fleet summaries). */
public class FleetSummaryTest extends FleetReportSteps {

    @Test
    public void travelSummaryListsTheVehicles() {
        Activity summary = drawerScreen("trans1", "trans@123", R.id.nav_travel_summary);
        assertEquals(TravelSummaryActivity.class, summary.getClass());
        applyDates(summary, "10/12/2026", "12/12/2026");
        waitShows(summary, "MH12AB1234");
    }

    /** The fleet summaries are for transporters: a CLIENT's drawer hides the travel and KM summary items. */
    @Test
    public void clientDrawerHidesTheFleetSummaries() {
        Activity home = home("client1", "client@123");
        NavigationView drawer = home.findViewById(R.id.nav_view_left);
        assertFalse(drawer.getMenu().findItem(R.id.nav_travel_summary).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_km_summary).isVisible());
    }
}
