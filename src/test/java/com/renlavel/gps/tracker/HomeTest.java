/*
 * Exercises Home after sign-in: the authorities fetch and drawer items, the announcement and
 * subscription dialogs, the fleet list's counts, status tiles and search, the client filter
 * screen, the default start screen, and one comparator check. The tests share app state through
 * PrefStore.accessor (authorities, announcement ids, selected transporter keys, default screen,
 * login flag). A test sets these values before startApp to steer what Home does next. Started
 * screens are read as intents through started, which skips intents with no component, and dialogs
 * are found by their fragment tag through awaitDialog. signInToHome, unlike the home helpers
 * elsewhere, leaves any dialog open, so tests can inspect it.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.report.PrefStore;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.vehicleList.DefaultVehicleListActivity;
import com.renlavel.gps.tracker.view.ContactUsActivity;
import com.renlavel.gps.tracker.view.WebViewActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.Shadows;

/** Home's drawer and authorities, announcements, subscription reminder, fleet list, client filter. */
public class HomeTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    /** Home fetches missing authorities, shows the user in the header, and drawer items open their screens. */
    @Test
    public void homeFetchesAuthoritiesAndDrawerOpensScreens() {
        // The first sign-in creates a session. The authorities are then cleared and the app is
        // started again, so Home must fetch them, and the test waits until they are non-null.
        signInToHome("client1", "client@123");
        PrefStore.accessor.setAuthorities(null);
        Activity home = startApp();
        await("the authorities", () -> PrefStore.accessor.getAuthorities() != null);
        assertTrue(PrefStore.accessor.getAuthorities().contains("GEOFENCE_VIEW_AUTHORITY"));
        assertEquals("client1", ((TextView) home.findViewById(R.id.tv_client_name)).getText().toString());

        // Each drawer item is fired and the next started intent is read at once, so every
        // assertion checks the screen opened by the item just fired.
        drawerItem(home, R.id.nav_geofence);
        assertEquals(GeofenceNameListActivity.class.getName(), started(home).getComponent().getClassName());
        drawerItem(home, R.id.contact_us_menu);
        assertEquals(ContactUsActivity.class.getName(), started(home).getComponent().getClassName());
        drawerItem(home, R.id.privacy_policy_menu);
        Intent web = started(home);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://live.provider.example/gps/privacyPolicy", web.getStringExtra("URL"));
    }

    /** A client sees the announcement addressed to it; "don't show again" keeps it from the next Home. */
    @Test
    public void announcementShowsUntilDontShowAgain() {
        Activity home = signInToHome("client1", "client@123");
        // The announcement is a DialogFragment tagged "announcement dialog". awaitDialog also
        // waits for its view to exist.
        DialogFragment note = awaitDialog(home, "announcement dialog");
        assertEquals("New reports", ((TextView) note.getView().findViewById(R.id.tv_announcement_title)).getText().toString());
        ((android.widget.CheckBox) note.getView().findViewById(R.id.chbox_dont_show_again)).setChecked(true);
        // Ticking the box records the announcement's id N2 straight away, without any further
        // button.
        assertTrue(PrefStore.accessor.getAnnouncementIds().contains("N2"));

        // The app is started again with the same preferences. The test waits for the fleet list so
        // that Home has finished loading before it checks that no announcement was added.
        FragmentActivity again = (FragmentActivity) startApp();
        await("the fleet list", () -> shows(again, "MH12AB1234"));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("announcement dialog"));
    }

    /** A transporter with a vehicle due within 30 days sees the reminder; Pay opens payment, Close dismisses. */
    @Test
    public void transporterSeesSubscriptionReminder() {
        Activity home = signInToHome("trans1", "trans@123");
        // trans1's reminder is the fragment tagged fragment_maintenance, and its message begins
        // with the days until the subscription is due.
        DialogFragment reminder = awaitDialog(home, "fragment_maintenance");
        assertTrue(((TextView) reminder.getView().findViewById(R.id.tv_msg)).getText().toString()
                .startsWith("Subscription due in "));
        // Pay starts PaymentActivity but leaves the dialog in place. Close then removes the
        // fragment, which is awaited because the removal is asynchronous.
        reminder.getView().findViewById(R.id.btn_pay).performClick();
        assertEquals(PaymentActivity.class.getName(), started(home).getComponent().getClassName());
        reminder.getView().findViewById(R.id.btn_close).performClick();
        await("the reminder closed", () -> ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("fragment_maintenance") == null);
    }

    /** The fleet list counts vehicles per status; a status tile and the search narrow the list. */
    @Test
    public void fleetListCountsFiltersAndSearches() {
        Activity home = signInToHome("client1", "client@123");
        await("the fleet list", () -> shows(home, "MH14EF9012"));
        // The tiles show the counts per status: four vehicles in all, and one each running, idle
        // and stopped.
        assertEquals("4", text(home, R.id.tv_all));
        assertEquals("1", text(home, R.id.tv_running));
        assertEquals("1", text(home, R.id.tv_idle));
        assertEquals("1", text(home, R.id.tv_stop));

        // The running tile shows only running vehicles, and the all tile shows every vehicle
        // again.
        home.findViewById(R.id.fl_running).performClick();
        await("running only", () -> shows(home, "MH12AB1234") && !shows(home, "MH12CD5678"));
        home.findViewById(R.id.fl_all).performClick();
        await("all again", () -> shows(home, "MH12CD5678"));

        SearchView search = (SearchView) toolbar(home).getMenu().findItem(R.id.action_search).getActionView();
        // Typing MH14 without submitting leaves MH14EF9012 and removes MH12AB1234.
        search.setQuery("MH14", false);
        await("the search result", () -> shows(home, "MH14EF9012") && !shows(home, "MH12AB1234"));
    }

    /** A CLIENT opens the filter from the toolbar; Home then lists only the chosen transporter's vehicles. */
    @Test
    public void clientFilterLimitsTheFleetToChosenTransporters() {
        Activity home = signInToHome("client1", "client@123");
        await("the fleet list", () -> shows(home, "MH14EF9012"));
        // The filter item is pressed through the shadow. Its intent names FilterActivity and
        // carries "dashboard" as the calling screen.
        Shadows.shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent filter = started(home);
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("dashboard", filter.getStringExtra("activity"));

        // follow starts the filter from that intent, so the test can drive its panes.
        FilterActivity screen = (FilterActivity) follow(filter);
        await("the client list", () -> shows(screen, "client1")); // the left pane opens on its Clients row
        screen.findViewById(R.id.transpoter_view).performClick(); // the left pane's Transporters row
        // selectAll(false) clears every selection in the panel's adapter, so only the transporter
        // clicked below ends up chosen.
        screen.getFilterPanel().getAdapter().selectAll(false);
        await("the transporter list", () -> shows(screen, "trans2"));
        androidx.recyclerview.widget.RecyclerView list = screen.getFilterPanel().getView().findViewById(R.id.user_info_recyclerView);
        // Only the laid-out rows are checked, and the one whose tvContent reads trans2 is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvContent);
            if (name.getText().toString().equals("trans2")) name.performClick();
        }
        // The fab applies the choice and finishes the screen, and the chosen key is stored in
        // PrefStore.
        screen.findViewById(R.id.group_report_fab_menu).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(java.util.Set.of("trans2"), PrefStore.accessor.getSelectedTransporterKeys());

        Activity again = startApp(); // Home recreates on the filter's RESULT_OK
        await("trans2's vehicles only", () -> shows(again, "MH14EF9012") && !shows(again, "MH12AB1234"));
    }

    // ---------------------------------------------------------------- rules and error paths

    /** Items that the user's authorities don't allow are hidden from the drawer. */
    @Test
    public void drawerHidesItemsTheAuthoritiesDisallow() {
        // client1 holds ROLE_CLIENT and GEOFENCE_VIEW_AUTHORITY, not ROLE_TRANSPORTER
        Activity client = signInToHome("client1", "client@123");
        // Geofences stays visible, while the driver list, km summary and subscription due date
        // items are hidden.
        assertTrue(drawerMenuItemVisible(client, R.id.nav_geofence));
        assertFalse(drawerMenuItemVisible(client, R.id.nav_driver_list));
        assertFalse(drawerMenuItemVisible(client, R.id.nav_km_summary));
        assertFalse(drawerMenuItemVisible(client, R.id.nav_subscription_due_date));
    }

    /** The filter is for clients: a transporter's toolbar has no filter item. */
    @Test
    public void transporterHasNoFilter() {
        Activity transporter = signInToHome("trans1", "trans@123");
        // The filter item is still in the transporter's menu but is not visible.
        assertFalse(toolbar(transporter).getMenu().findItem(R.id.action_filter).isVisible());
    }

    /** An expired vehicle before a due one still closes the app: the reminder can't be cancelled and Logout signs out. */
    @Test
    public void expiredVehicleBeforeADueOneSignsOut() {
        Activity home = signInToHome("trans1", "trans@123");
        // Two subscription models are given with the expired one first. Only the first model sets
        // applicationClosed.
        com.renlavel.gps.tracker.view.SubscriptionFragment reminder = ((com.renlavel.gps.tracker.home.HomeActivity) home)
                .createMaintenanceDialog("{\"subscriptionDataModels\": [{\"message\": \"Subscription expired\", \"applicationClosed\": true},"
                        + " {\"message\": \"Subscription due in 14 days\", \"applicationClosed\": false}]}");
        // Home is set as the listener, so pressing the close button reaches Home's sign-out
        // handling.
        reminder.setListener((com.renlavel.gps.tracker.view.SubscriptionFragment.SubscriptionListener) home);
        reminder.show(((FragmentActivity) home).getSupportFragmentManager(), "expired");
        TextView close = awaitDialog(home, "expired").getView().findViewById(R.id.btn_close);
        // A closing model makes the dialog non-cancelable and relabels its button as Logout, even
        // though a model that is only due comes after it.
        assertFalse(reminder.isCancelable());
        assertEquals("Logout", close.getText().toString());
        close.performClick();
        // Logout starts the splash screen and clears the logged-in flag.
        assertEquals(com.renlavel.gps.tracker.splash.SplashActivity.class.getName(), started(home).getComponent().getClassName());
        assertFalse(PrefStore.accessor.isLoggedIn());
    }

    /** The default start screen chosen in settings opens over Home. */
    @Test
    public void defaultStartScreenOpens() {
        // The default screen is stored before sign-in. On the next start, Home's first started
        // intent is the vehicle list screen.
        PrefStore.accessor.setDefaultActivity("vehicleList");
        signInToHome("client1", "client@123");
        Activity home = startApp();
        assertEquals(DefaultVehicleListActivity.class.getName(), started(home).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    private static Activity signInToHome(String user, String password) {
        // Home is returned as soon as it starts, without waiting for the list or closing dialogs,
        // so tests can still see them.
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    /** The next screen started (the system's permission request, which has no component, is passed over). */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        await("a started screen", () -> {
            // Intents with no component are dropped in a loop within one poll. A null ends the
            // loop and lets the wait poll again.
            Intent i = Shadows.shadowOf(from).getNextStartedActivity();
            while (i != null && i.getComponent() == null) i = Shadows.shadowOf(from).getNextStartedActivity();
            return (next[0] = i) != null;
        });
        return next[0];
    }

    private static DialogFragment awaitDialog(Activity activity, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        // The wait also needs the fragment's view, so callers can call findViewById on getView at
        // once.
        await(tag, () -> (d[0] = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && d[0].getView() != null);
        return d[0];
    }

    private static void drawerItem(Activity home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        // The item's handler runs as if it had been tapped, with no flags. Visibility is not
        // checked here.
        nav.getMenu().performIdentifierAction(id, 0);
    }

    private static boolean drawerMenuItemVisible(Activity home, int id) {
        NavigationView nav = home.findViewById(R.id.nav_view_left);
        return nav.getMenu().findItem(id).isVisible();
    }

    private static Toolbar toolbar(Activity home) {
        return home.findViewById(R.id.my_toolbar);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The fleet list's order within one status: by number, and a vehicle without a number first, whichever side it is on. */
    @Test
    public void fleetOrderPutsAVehicleWithoutANumberFirst() {
        com.renlavel.gps.tracker.model.VehicleData none = new com.renlavel.gps.tracker.model.VehicleData(),
                numbered = new com.renlavel.gps.tracker.model.VehicleData();
        numbered.setVehicleNo("MH12AB1234");
        // The comparator comes from VehicleData's Kotlin companion object.
        java.util.Comparator<com.renlavel.gps.tracker.model.VehicleData> order =
                com.renlavel.gps.tracker.model.VehicleData.Companion.getStateComparator();
        // Both argument orders are compared, and only the sign of each result is checked. A
        // vehicle with no number must sort first whichever side it is on.
        assertTrue(order.compare(none, numbered) < 0 && order.compare(numbered, none) > 0);
    }
}
