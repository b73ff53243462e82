/*
 * Tests the subscription due-date and expired-subscription screens from the drawer, the
 * expiring-coin report from the report menu, and the comparator that orders due-date entries.
 * drawer taps an item that must be visible on Home's left navigation view and returns the activity
 * started next. pick selects a spinner entry by its text. layout forces a fixed 1080 by 4000
 * measure and layout so that list rows exist for shows to find. The sign-in and report helpers
 * home, homePastUserLimit, openReport and waitFor come from FleetReportSteps.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;
import com.tracklinepro1.gps.R;

import org.junit.Test;

/** Subscription due dates and expired subscriptions, from the drawer; coins about to expire, from the report menu. */
public class SubscriptionTest extends FleetReportSteps {

    private static Activity drawer(Activity home, int item) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        // Visibility is asserted first, so the test fails on an item that the signed-in user could
        // not tap.
        assertTrue("drawer item shown", nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        Activity next = nextStarted(home);
        assertTrue("drawer opened a screen", next != null);
        return next;
    }

    private static void pick(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // String.valueOf compares items of any type by their text and turns a null item into
            // "null" instead of throwing.
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(value)) {
                spinner.setSelection(i);
                // Idling the main looper runs any work the selection posted before the caller
                // continues.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + value + " in the spinner");
    }

    private static void layout(View view) {
        // Exact specs of 1080 by 4000 pixels give the views a size; without a layout pass, a
        // RecyclerView has no row children to search.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    @Test
    public void transporterSeesEachVehiclesDueDate() {
        Activity due = drawer(home("trans1", "trans@123"), R.id.nav_subscription_due_date);
        assertEquals(SubscriptionActivity.class, due.getClass());
        await("the due dates of trans1's vehicles", () -> {
            // Layout is redone on every check, because rows only appear after the data arrives.
            layout(due.getWindow().getDecorView());
            return shows(due, "31/12/2026") && shows(due, "15/06/2027");
        });
        assertTrue("the vehicle numbers", shows(due, "MH12AB1234") && shows(due, "MH12CD5678") && !shows(due, "OU101"));
        // 20/03/2027 is a due date of a vehicle belonging to another transporter, so its absence
        // shows the list is limited to trans1's vehicles.
        assertFalse("another transporter's vehicle", shows(due, "20/03/2027"));
    }

    @Test
    public void clientSeesVehiclesWhoseSubscriptionExpired() {
        Activity home = homePastUserLimit("client1", "client@123");
        // The report's client list is the one that sign-in and Home store; under load it may come after Home shows.
        await("the stored client list", () -> !app.report.PrefStore.accessor.clients().isEmpty());
        Activity report = drawer(home, R.id.nav_subscription_expired_report);
        assertEquals(SubscriptionExpiredReport.class, report.getClass());
        // The client is picked before the transporter, and Select all then covers every
        // transporter of client1.
        pick(report.findViewById(R.id.spr_clients), "client1");
        Spinner transporters = report.findViewById(R.id.spnr_transporters);
        pick(transporters, report.getString(R.string.select_all));
        await("the expired vehicle", () -> {
            layout(report.getWindow().getDecorView());
            RecyclerView list = report.findViewById(R.id.recyclerView_report);
            // Exactly one row is expected: MH01GH3456 is the only vehicle with an expired
            // subscription.
            return list.getAdapter().getItemCount() == 1 && shows(report, "MH01GH3456");
        });
        // its transporter and the subscription's start and due dates
        assertTrue(shows(report, "otpuser") && shows(report, "01/12/2025") && shows(report, "01/12/2026"));
    }

    @Test
    public void reportMenuOpensTheVehiclesExpiringCoins() {
        Activity coins = openReport("trans1", "trans@123", "MH12AB1234", R.id.tv_expiring_coin_report);
        assertEquals(ExpiringCoinReportActivity.class, coins.getClass());
        // C-OU101 is the coin of MH12AB1234 with its expiry date; C-OU102 belongs to another
        // vehicle and must not appear.
        waitFor("the vehicle's coin", coins, () -> shows(coins, "C-OU101") && shows(coins, "31/12/2026"));
        assertFalse("another vehicle's coin", shows(coins, "C-OU102"));
    }

    @Test
    public void dueDatesAreForTransportersOnly() {
        NavigationView nav = homePastUserLimit("client1", "client@123").findViewById(R.id.nav_view_left);
        // A client sees the expired-subscription item but not the due-date item.
        assertFalse(nav.getMenu().findItem(R.id.nav_subscription_due_date).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_subscription_expired_report).isVisible());
    }

    /** The due-date table's order: an entry without a date before a dated one, and two without dates tie. */
    @Test
    public void entriesWithoutADueDateSortFirstAndTie() {
        com.renlavel.gps.tracker.subscription.SubscriptionTableActivity.DateEntryComparator byDate =
                new com.renlavel.gps.tracker.subscription.SubscriptionTableActivity.DateEntryComparator();
        java.util.Map.Entry<String, String> none = new java.util.AbstractMap.SimpleEntry<>("MH12AB1234", ""),
                alsoNone = new java.util.AbstractMap.SimpleEntry<>("MH12CD5678", null),
                dated = new java.util.AbstractMap.SimpleEntry<>("MH14EF9012", "05/01/2027");
        // An empty string and null both count as no date, so the two compare as equal in either
        // order.
        assertEquals(0, byDate.compare(none, alsoNone));
        assertEquals(0, byDate.compare(alsoNone, none));
        // An undated entry sorts before the dated 05/01/2027 from either side of the comparison.
        assertTrue(byDate.compare(none, dated) < 0 && byDate.compare(dated, none) > 0);
    }
}
