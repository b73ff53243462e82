package com.renlavel.gps.tracker;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.renlavel.gps.tracker.model.VehicleData;
import com.tracklinepro1.gps.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps of a user shared by the fleet report tests (fuel, camera analytics, fleet summaries): sign in, open a
 * drawer item or a vehicle's report menu, fill a filter dialog, wait for a text. The waits allow for a loaded host.
 */
public abstract class FleetReportSteps extends AppTest {

    /** Runs the main looper until the condition holds; on a timeout, fails with what the screen shows. */
    protected static void waitFor(String what, Activity screen, BooleanSupplier condition) {
        if (!poll(Duration.ofSeconds(45), condition)) fail("timed out waiting for " + what + "; shown: " + (screen == null ? "" : texts(screen)));
    }

    protected static void waitShows(Activity screen, String text) {
        waitFor("\"" + text + "\"", screen, () -> shows(screen, text));
    }

    protected static String texts(Activity screen) {
        StringBuilder sb = new StringBuilder(screen.getClass().getSimpleName()).append(": ");
        collect(screen.getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), sb.append(" || dialog: "));
        return sb.append(" || toast: ").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView t && t.getText().length() > 0) sb.append(t.getText()).append(" | ");
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
    }

    protected static Activity home(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        return started(login, "Home");
    }

    /**
     * Home as {@link #home} reaches it, for a user who may meet the app's limit of five users stored on the device
     * (the stored users of earlier tests stay in the in-memory Realm): the user presses OK, the app forgets them.
     */
    protected static Activity homePastUserLimit(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        waitFor("Home", login, () -> {
            if (ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog d && d.isShowing()
                    && find(dialogRoot(), "Maximum 5 logged in users") != null) {
                d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return (home[0] = nextStarted(login)) != null
                    || (app.report.PrefStore.accessor.isLoggedIn() && user.equals(app.report.PrefStore.accessor.getUserName()));
        });
        return home[0] != null ? home[0] : startApp();
    }

    protected static Activity started(Activity from, String what) {
        Activity[] next = new Activity[1];
        waitFor(what, from, () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /** Presses a drawer item of Home (it must be shown to the user) and returns the screen it opens, if any. */
    protected static void pressDrawerItem(Activity home, int item) {
        NavigationView drawer = home.findViewById(R.id.nav_view_left);
        assertTrue("drawer item shown", drawer.getMenu().findItem(item).isVisible());
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    protected static Activity drawerScreen(String user, String password, int item) {
        Activity home = home(user, password);
        pressDrawerItem(home, item);
        return started(home, "the drawer item's screen");
    }

    /** Taps the vehicle's row on Home, then "Reports" on its action sheet, then the row of the report menu. */
    protected static Activity openReport(String user, String password, String vehicleNo, int row) {
        Activity home = home(user, password);
        return openFromActionSheet(home, vehicleNo, home.getString(R.string.vehicle_report_title), row);
    }

    protected static Activity openFromActionSheet(Activity home, String vehicleNo, String itemTitle, int reportRow) {
        waitFor("the vehicle's row", home, () -> vehicleRow(home.getWindow().getDecorView(), vehicleNo) != null);
        vehicleRow(home.getWindow().getDecorView(), vehicleNo).performClick();
        waitFor("the action sheet", home, () -> find(dialogRoot(), itemTitle) != null);
        View item = find(dialogRoot(), itemTitle);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        if (reportRow != 0) {
            waitFor("the report menu", home, () -> dialogHolding(reportRow) != null);
            dialogHolding(reportRow).findViewById(reportRow).performClick();
        }
        return started(home, "the report screen");
    }

    /** Taps the vehicle's row on Home, then "Reports" on its action sheet, and returns the report menu as shown. */
    protected static View reportMenu(Activity home, String vehicleNo, int anyRow) {
        String reports = home.getString(R.string.vehicle_report_title);
        waitFor("the vehicle's row", home, () -> vehicleRow(home.getWindow().getDecorView(), vehicleNo) != null);
        vehicleRow(home.getWindow().getDecorView(), vehicleNo).performClick();
        waitFor("the action sheet", home, () -> find(dialogRoot(), reports) != null);
        View item = find(dialogRoot(), reports);
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        waitFor("the report menu", home, () -> dialogHolding(anyRow) != null);
        return dialogHolding(anyRow);
    }

    /** The latest shown dialog that holds the view (Home's announcement may have opened after it). */
    protected static View dialogHolding(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View root = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && root.findViewById(id) != null) return root;
        }
        return null;
    }

    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    protected static View dialogView(Activity screen, int id) {
        waitFor("the filter dialog", screen, () -> dialogHolding(id) != null);
        return dialogHolding(id).findViewById(id);
    }

    /** Date-range dialogs (RouteFilterDialog, KmSummaryFilterDialog): dates typed, times if it has them, OK. */
    protected static void applyDates(Activity screen, String from, String to) {
        ((TextView) dialogView(screen, R.id.filter_date_from_date)).setText(from);
        ((TextView) dialogView(screen, R.id.filter_date_to_date)).setText(to);
        View fromTime = dialogHolding(R.id.filter_date_from_date).findViewById(R.id.filter_date_from_time);
        View toTime = dialogHolding(R.id.filter_date_from_date).findViewById(R.id.filter_date_to_time);
        if (fromTime instanceof TextView t) t.setText("00:00");
        if (toTime instanceof TextView t) t.setText("23:59");
        dialogView(screen, R.id.filter_report_ok).performClick();
    }

    /** Event filters (ADAS, DMS, driving behaviour, fill/eject): dates and times typed, the boxes ticked, Submit. */
    protected static void applyEventFilter(Activity screen, String from, String to, int... boxes) {
        ((TextView) dialogView(screen, R.id.tv_from)).setText(from);
        ((TextView) dialogView(screen, R.id.tv_to)).setText(to);
        ((TextView) dialogView(screen, R.id.filter_date_from_time)).setText("00:00");
        ((TextView) dialogView(screen, R.id.filter_date_to_time)).setText("23:59");
        for (int box : boxes) ((android.widget.CompoundButton) dialogView(screen, box)).setChecked(true);
        dialogView(screen, R.id.submit).performClick();
    }

    /** The fleet list's row (tagged with its VehicleData) that shows the vehicle number. */
    private static View vehicleRow(View view, String vehicleNo) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView t && t.getText().toString().contains(vehicleNo)) {
            for (View v = view; v != null; v = v.getParent() instanceof View p ? p : null) {
                View tagged = tagged(v, vehicleNo);
                if (tagged != null) return tagged;
            }
        }
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = vehicleRow(g.getChildAt(i), vehicleNo);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View tagged(View view, String vehicleNo) {
        if (view.getTag() instanceof VehicleData d && vehicleNo.equals(d.getVehicleNo())) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tagged(g.getChildAt(i), vehicleNo);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the text (a list row). */
    protected static void tapRow(Activity screen, String text) {
        waitShows(screen, text);
        View v = find(screen.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View p ? p : null;
        if (v == null) fail("no clickable row holds " + text);
        v.performClick();
    }
}
