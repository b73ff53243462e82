/*
 * Robolectric UI tests that sign in, open a vehicle's maintenance alerts from its action sheet or
 * the enquiry dialog from the drawer, act on rows and dialog buttons, then check both what the
 * screen lists and what backendData reports the server holds. Helpers find a view by its shown
 * text, climb to the row or clickable ancestor, and idle the main looper after each action so
 * posted work has run before the assertions. The fixed name order runs
 * swipeDeletesAnAlertUnlessUndone, which removes the S3 entry on the server, after every other
 * test that waits for OU102's road tax row.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.view.EnquiryFragment;
import com.renlavel.gps.tracker.view.MaintenanceAlertEditDialog;
import com.tracklinepro1.gps.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** A vehicle's maintenance alerts, from its action sheet; the drawer's enquiry. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MaintenanceTest extends AppTest {

    @Test
    public void aVehiclesServiceAlertsShow() {
        Activity alerts = serviceAlerts("MH12AB1234");
        assertEquals(MaintenanceAlertActivity.class, alerts.getClass());
        // OU101 holds one alert: a service, shown with its last service date.
        await("OU101's alert", () -> listed(alerts, "Last service on 01/11/2026"));
        assertEquals(1, rows(alerts).getAdapter().getItemCount());
        assertTrue(listed(alerts, alerts.getString(R.string.service)));
        // opened for editing and saved, the service alert keeps its dates
        clickText(alerts.getWindow().getDecorView(), "Last service on 01/11/2026");
        // Waits until the fragment tagged "fragment_maintenance" exists and has a view, so
        // getBinding is read only after the dialog's layout is built.
        MaintenanceAlertEditDialog edit = dialog((FragmentActivity) alerts, "fragment_maintenance");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // OK is pressed with nothing changed; the dialog leaving the fragment manager is the sign
        // that the save went through.
        edit.getBinding().filterReportOk.performClick();
        await("the saved alert", () -> !edit.isAdded());
        // held is also the failure message, so a failing check prints what the server stored.
        String held = backendData("maintenanceAlerts");
        assertTrue(held, held.contains("\"lastServiceDate\":\"01/11/2026\"") && held.contains("\"dueDate\":\"01/01/2027\""));
    }

    @Test
    public void addAnAlertThenEditIt() {
        Activity alerts = serviceAlerts("MH12CD5678");
        await("OU102's alerts", () -> listed(alerts, "Road tax"));
        alerts.findViewById(R.id.maintenance_fab).performClick();
        MaintenanceAlertEditDialog add = dialog((FragmentActivity) alerts, "fragment_maintenance");
        add.getBinding().typeSpinner.setSelection(1); // Pollution
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        add.getBinding().filterDateToDate.setText("30/06/2027");
        add.getBinding().filterReportOk.performClick();
        await("the new alert", () -> listed(alerts, "Renewal on 30/06/2027") && listed(alerts, "Pollution"));
        // A tap on the row opens it for editing; the changed date is saved and shown.
        clickText(alerts.getWindow().getDecorView(), "Renewal on 30/06/2027");
        MaintenanceAlertEditDialog edit = dialog((FragmentActivity) alerts, "fragment_maintenance");
        // The type row is hidden when an existing alert is opened, so an edit cannot change its
        // type.
        assertEquals(View.GONE, edit.getBinding().rlType.getVisibility());
        edit.getBinding().filterDateToDate.setText("31/07/2027");
        edit.getBinding().filterReportOk.performClick();
        await("the edited alert", () -> listed(alerts, "Renewal on 31/07/2027") && !listed(alerts, "Renewal on 30/06/2027"));
        String held = backendData("maintenanceAlerts");
        // With limit -1, split keeps trailing empty parts, so parts minus one counts the
        // occurrences: "x31/07/2027y" gives two parts, one occurrence. Exactly one proves the edit
        // replaced the alert instead of adding a second one.
        assertEquals(1, held.split("31/07/2027", -1).length - 1);
    }

    @Test
    public void aServiceAlertNeedsBothOdometerReadings() {
        Activity alerts = serviceAlerts("MH12CD5678");
        alerts.findViewById(R.id.maintenance_fab).performClick();
        MaintenanceAlertEditDialog add = dialog((FragmentActivity) alerts, "fragment_maintenance");
        add.getBinding().typeSpinner.setSelection(2); // Service
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        add.getBinding().tvOdometer.setText("45000");
        // A next reading of 0 is refused just like an empty one, checked below.
        add.getBinding().tvNextOdometer.setText("0");
        String before = backendData("maintenanceAlerts");
        add.getBinding().filterReportOk.performClick();
        assertTrue(shows(alerts, "Please Fill Odometer Reading"));
        assertTrue(add.isAdded());
        // an empty reading is refused the same way
        add.getBinding().tvNextOdometer.setText("");
        // Clears the recorded toasts so the second check cannot be met by the first refusal's
        // toast.
        org.robolectric.shadows.ShadowToast.reset();
        add.getBinding().filterReportOk.performClick();
        assertTrue(shows(alerts, "Please Fill Odometer Reading"));
        assertTrue(add.isAdded());
        // Neither refused attempt may reach the server.
        assertEquals(before, backendData("maintenanceAlerts"));
    }

    @Test
    public void swipeDeletesAnAlertUnlessUndone() {
        Activity alerts = serviceAlerts("MH12CD5678");
        await("OU102's road tax alert", () -> listed(alerts, "Road tax"));
        swipe(alerts, "Road tax");
        assertFalse(listed(alerts, "Road tax"));
        clickText(alerts.getWindow().getDecorView(), "UNDO");
        assertTrue(listed(alerts, "Road tax"));
        // Waits 4.5 s while idling the looper, so a delete that was only delayed would have
        // reached the server by now; S3 still held shows UNDO cancelled it.
        pause(4500);
        assertTrue("an undone swipe deletes nothing", backendData("maintenanceAlerts").contains("\"S3\""));
        swipe(alerts, "Road tax");
        // Without UNDO the delete must arrive on its own, so the test waits for the server rather
        // than checking at once.
        await("the delete on the server", () -> !backendData("maintenanceAlerts").contains("\"S3\""));
        assertFalse(listed(alerts, "Road tax"));
    }

    @Test
    public void sendsAnEnquiryFromTheDrawer() {
        Activity home = home("trans1", "trans@123");
        drawer(home).getMenu().performIdentifierAction(R.id.nav_enquiry, 0);
        EnquiryFragment enquiry = dialog((FragmentActivity) home, "enquiry");
        enquiry.getBinding().etComment.setText("Need two more trackers");
        enquiry.getBinding().btnOk.performClick();
        await("the confirmation", () -> shows(home, "Thank you, we will get back to you soon."));
        String held = backendData("enquiries");
        assertTrue(held, held.contains("Need two more trackers") && held.contains("\"enquiryType\""));
    }

    @Test
    public void emptyEnquiryIsRefused() {
        Activity home = home("trans1", "trans@123");
        drawer(home).getMenu().performIdentifierAction(R.id.nav_enquiry, 0);
        EnquiryFragment enquiry = dialog((FragmentActivity) home, "enquiry");
        String before = backendData("enquiries");
        enquiry.getBinding().btnOk.performClick();
        assertEquals("Enter your comment", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(enquiry.isAdded());
        assertEquals(before, backendData("enquiries"));
    }

    @Test
    public void clientsHaveNoEnquiryItem() {
        Activity clientHome = home("client1", "client@123");
        // The item exists in the client's menu but is hidden.
        assertFalse(drawer(clientHome).getMenu().findItem(R.id.nav_enquiry).isVisible());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in as trans1, taps the vehicle's row on Home and "Service Alerts" on its action sheet. */
    private static Activity serviceAlerts(String vehicleNo) {
        Activity home = home("trans1", "trans@123");
        await("the fleet list", () -> find(home.getWindow().getDecorView(), vehicleNo) != null);
        View row = find(home.getWindow().getDecorView(), vehicleNo);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click target is the descendant tagged with VehicleData, not the row that holds the
        // text.
        vehicleTagged(row).performClick();
        String item = home.getString(R.string.bottomSheet_servieAlerts);
        await("the action sheet", () -> sheet() != null && find(sheet().getWindow().getDecorView(), item) != null);
        View tile = find(sheet().getWindow().getDecorView(), item);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        // The sheet's tile is the RecyclerView's direct child, reached by climbing from the text
        // view.
        tile.performClick();
        Activity[] next = new Activity[1];
        await("the alerts screen", () -> (next[0] = nextStarted(home)) != null);
        return next[0];
    }

    /**
     * Depth-first search that checks the view itself before its children in order and returns the
     * first match, or null when no view carries a VehicleData tag.
     */
    private static View vehicleTagged(View view) {
        if (view.getTag() instanceof com.renlavel.gps.tracker.model.VehicleData) return view;
        if (view instanceof android.view.ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = vehicleTagged(g.getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    private static boolean listed(Activity alerts, String text) {
        // Forces a layout first so the adapter binds its rows and their text becomes findable.
        rows(alerts);
        return shows(alerts, text);
    }

    private static RecyclerView rows(Activity alerts) {
        RecyclerView list = alerts.findViewById(R.id.maintenance_alert_recycler_view);
        // An exact 1080 by 2000 pixel layout binds only the rows that fit, so a text in a row
        // below that height stays unfound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /** Swipes the row left: the list's ItemTouchHelper hands the swipe to its callback, as a finished gesture does. */
    private static void swipe(Activity alerts, String text) {
        // Climbs from the text to the list's direct child, whose ViewHolder the callback needs.
        RecyclerView list = rows(alerts);
        View row = find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself to the list as an item decoration, which is how the
            // helper is found here.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper helper) {
                try {
                    java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    ((ItemTouchHelper.Callback) f.get(helper)).onSwiped(holder, ItemTouchHelper.LEFT);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                // A fresh layout drops the removed row's view so the following text checks see the
                // new list.
                rows(alerts);
                return;
            }
        }
        throw new AssertionError("the list has no swipe helper");
    }

    private static void pause(long millis) {
        // Uses wall-clock time and idles the looper every 50 ms; once interrupted, each later
        // sleep throws at once, so the loop spins without sleeping until the time is up.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Signs in and returns Home. */
    static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        await("Home", () -> (home[0] = nextStarted(login)) != null);
        return home[0];
    }

    static NavigationView drawer(Activity home) {
        return home.findViewById(R.id.nav_view_left);
    }

    private static android.app.Dialog sheet() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only a showing dialog counts; callers call this twice, once to test and once to use the
        // result.
        return d != null && d.isShowing() ? d : null;
    }

    @SuppressWarnings("unchecked")
    static <T> T dialog(FragmentActivity activity, String tag) {
        Object[] f = new Object[1];
        // A fragment is only returned once its view exists, because the tests read bindings right
        // after.
        await("dialog " + tag, () -> (f[0] = activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && ((androidx.fragment.app.Fragment) f[0]).getView() != null);
        return (T) f[0];
    }

    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View p) v = p;
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
