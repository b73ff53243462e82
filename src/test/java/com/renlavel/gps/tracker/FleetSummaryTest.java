package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.kmSummary.DayWiseKmActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** Travel summary, its trips and stoppages, group KM, day-wise KM; the role rule. */
public class FleetSummaryTest extends FleetReportSteps {

    @Test
    public void travelSummaryListsTheVehicles() {
        Activity summary = drawerScreen("trans1", "trans@123", R.id.nav_travel_summary);
        assertEquals(TravelSummaryActivity.class, summary.getClass());
        applyDates(summary, "10/12/2026", "12/12/2026");
        waitShows(summary, "MH12AB1234");
    }

    @Test
    public void tripSummaryOfATravelSummaryRowListsItsDays() {
        Activity trips = fromTravelSummaryRow(R.id.lnl_trip_summary);
        assertEquals(TripSummaryActivity.class, trips.getClass());
        // The day rows of the range chosen on the travel summary, not of today.
        waitFor("the three days", trips, () -> showsAll(trips, "10/12/2026", "11/12/2026", "12/12/2026"));
    }

    @Test
    public void stoppageSummaryOfATravelSummaryRowListsItsStops() {
        Activity stops = fromTravelSummaryRow(R.id.lnl_stoppage_summary);
        assertEquals(StopppageSummaryActivity.class, stops.getClass());
        waitFor("the record's two stops", stops, () -> shows(stops, "Chakan MIDC Gate") && shows(stops, "Talegaon Toll Plaza"));
    }

    @Test
    public void groupKmSummaryTablesEachVehiclesKm() {
        GroupSummaryKMActivity km = groupKmSummary();
        TableView table = km.getBinding().tableView;
        // trans1's two vehicles, each 20.7 km over the seeded tracks, shown as whole km; another transporter's bus not.
        assertEquals(2, table.getRowCount());
        for (int row = 1; row <= 2; row++) {
            java.util.List<String> cells = new java.util.ArrayList<>();
            cellsOf(table.getLine(row), cells);
            assertTrue(cells.toString(), cells.contains("21") && (cells.contains("MH12AB1234") || cells.contains("MH12CD5678")));
        }
        assertFalse(shows(km, "MH14EF9012"));
    }

    private static void cellsOf(android.view.View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView t) out.add(t.getText().toString());
        if (v instanceof android.view.ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) cellsOf(g.getChildAt(i), out);
    }

    @Test
    public void tappingAVehiclesBarOpensItsDayWiseKm() {
        GroupSummaryKMActivity km = groupKmSummary();
        int bar = km.getBarChart().getXAxis().format(0).equals("MH12AB1234") ? 0 : 1;
        km.getBarChart().highlightEntry(0, bar, true);
        Activity days = started(km, "the day-wise KM screen");
        assertEquals(DayWiseKmActivity.class, days.getClass());
        // 6.55, 7.09 and 7.09 km over the seeded tracks; the app shows whole km.
        waitFor("MH12AB1234's km per day", days, () -> showsAll(days, "10/12/2026", "6 km", "12/12/2026", "7 km"));
    }

    /** True when the screen, laid out tall enough for all its rows (the host's window holds only the first few), shows each text. */
    private static boolean showsAll(Activity screen, String... texts) {
        android.view.View root = screen.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        for (String text : texts) if (!shows(screen, text)) return false;
        return true;
    }

    /** A travel summary of 10-12/12/2026, a tap on MH12AB1234's row, then the item of the sheet that opens. */
    private static Activity fromTravelSummaryRow(int sheetItem) {
        Activity summary = drawerScreen("trans1", "trans@123", R.id.nav_travel_summary);
        applyDates(summary, "10/12/2026", "12/12/2026");
        tapRow(summary, "MH12AB1234");
        waitFor("the row's sheet", summary, () -> dialogHolding(sheetItem) != null);
        dialogHolding(sheetItem).findViewById(sheetItem).performClick();
        return started(summary, "the sheet item's screen");
    }

    /** The drawer's KM summary opens on today (no tracks: the app's "no data"), then the custom range 10-12/12/2026. */
    private static GroupSummaryKMActivity groupKmSummary() {
        GroupSummaryKMActivity km = (GroupSummaryKMActivity) drawerScreen("trans1", "trans@123", R.id.nav_km_summary);
        waitShows(km, km.getString(R.string.No_data_found));
        km.getBinding().actionCustom.performClick();
        applyDates(km, "10/12/2026", "12/12/2026");
        waitFor("the vehicles' rows", km, () -> km.getBinding().tableView.getRowCount() > 0);
        return km;
    }

    /** The fleet summaries are for transporters: a CLIENT's drawer hides the travel and KM summary items. */
    @Test
    public void clientDrawerHidesTheFleetSummaries() {
        Activity home = homePastUserLimit("client1", "client@123");
        NavigationView drawer = home.findViewById(R.id.nav_view_left);
        assertFalse(drawer.getMenu().findItem(R.id.nav_travel_summary).isVisible());
        assertFalse(drawer.getMenu().findItem(R.id.nav_km_summary).isVisible());
    }
}
