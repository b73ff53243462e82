/*
 * Drives the app through Robolectric from sign-in to a vehicle's report screens, and checks what
 * those screens list, open and export. showActionSheet signs in and stores the Home activity in
 * the home field. openReportMenu then picks Reports on the vehicle's action sheet, and openReport
 * taps a row of the report menu dialog and returns the screen Home started next. applyDates fills
 * the report's filter dialog, which is found as the latest dialog. export answers the system file
 * picker with a temp file and waits for the app's notification. View lookups are recursive walks
 * of the latest dialog's or the activity's decor view.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A vehicle's report menu and the reports it opens, against the stand-in's records. */
public class VehicleReportTest extends AppTest {

    @Test
    public void statusReportListsTheVehiclesIntervals() {
        // The last argument is the view id of a row in the report menu dialog, and openReport
        // clicks that row.
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_status_report);
        assertEquals(StatusReportActivity.class, report.getClass());
        ((android.widget.CompoundButton) dialogView(R.id.cb_on)).setChecked(true);
        // The checkbox is ticked before applyDates, while the filter dialog is still the latest
        // dialog, because applyDates presses OK at its end.
        applyDates("10/12/2026", "12/12/2026");
        // Rows load asynchronously, so await polls until both place names are found in the
        // report's views.
        await("the status rows", () -> shows(report, "Depot") && shows(report, "Warehouse"));
        assertTrue(shows(report, "MH12AB1234"));
        // The first interval (running) opens on the history map as a route.
        ((ViewGroup) report.findViewById(R.id.vehicle_report_recycler_view)).getChildAt(0).performClick();
        // getNextStartedActivity hands out each started intent once, so this is the intent started
        // by the row click.
        android.content.Intent map = org.robolectric.Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals(com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("route", map.getStringExtra(app.report.AppConstants.BEHAVIOUR));
    }

    /** Only the statuses ticked are listed: Off gives the stops at the warehouse, not the runs from the depot. */
    @Test
    public void statusReportListsOnlyTheTickedStatuses() {
        // With only cb_off ticked, the filter should keep the Warehouse stops and drop the Depot
        // runs.
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_status_report);
        ((android.widget.CompoundButton) dialogView(R.id.cb_off)).setChecked(true);
        applyDates("10/12/2026", "12/12/2026");
        await("the stops", () -> shows(report, "Warehouse"));
        // Depot's absence is checked only after Warehouse has appeared, so the list has loaded
        // when this runs.
        assertTrue(!shows(report, "Depot"));
    }

    @Test
    public void speedVsDistanceShowsTheBands() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_Speed_vs_Distance_report);
        assertEquals(SpeedVsDistanceReportActivity.class, report.getClass());
        applyDates("10/12/2026", "12/12/2026");
        androidx.recyclerview.widget.RecyclerView list = report.findViewById(R.id.speed_distance_report_recyclerview);
        // Exactly one adapter item and one laid-out child are required, so row 0 is the single row
        // that sums up the whole range.
        await("the speed bands", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The four band values are parsed back from the texts on screen. If they read 10.50, 2.25,
        // 0.00 and 0.00, the sum is 12.75, the total must read "12.75" and the pie centre must
        // read Math.round(12.75), which is "13".
        double sum = 0;
        for (int id : new int[] {R.id.value_0_40, R.id.value_40_60, R.id.value_60_80, R.id.value_80_plus})
            sum += Double.parseDouble(((TextView) row.findViewById(id)).getText().toString());
        assertTrue(sum > 0);
        // Locale.US fixes the decimal point, so the expected text matches regardless of the JVM's
        // default locale.
        assertEquals(String.format(java.util.Locale.US, "%.2f", sum), ((TextView) row.findViewById(R.id.value_total_km)).getText().toString());
        com.github.mikephil.charting.charts.PieChart pie = report.findViewById(R.id.pieChart_view);
        assertEquals(String.valueOf(Math.round(sum)), pie.getCenterText().toString());
    }

    /** The vehicle's visits of both days of the range: two a day. */
    @Test
    public void geofenceReportListsTheVisitsOfEachDay() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_geo_fence_report);
        assertEquals(GeofenceReportActivity.class, report.getClass());
        applyDates("10/12/2026", "11/12/2026");
        androidx.recyclerview.widget.RecyclerView list = report.findViewById(R.id.vehicle_goefence_report_recycler_view);
        // Four adapter items over the two-day range, two for each day.
        await("the geofence rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // A second await is needed because the adapter count can be right before the rows are
        // bound and drawn with their texts.
        await("the rows shown", () -> shows(report, "Pune Depot") && shows(report, "00:45"));
    }

    @Test
    public void geofenceReportExportsToPdf() throws Exception {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_geo_fence_report);
        applyDates("10/12/2026", "12/12/2026");
        await("the geofence rows", () -> shows(report, "Pune Depot"));
        // export returns the temp file that the app wrote through the content resolver.
        java.io.File file = export(report, R.id.download_pdf);
        com.lowagie.text.pdf.PdfReader pdf = new com.lowagie.text.pdf.PdfReader(file.getPath());
        // Only page 1 is read, so the row must land on the first page of the PDF.
        String text = new com.lowagie.text.pdf.parser.PdfTextExtractor(pdf).getTextFromPage(1);
        assertTrue(text, text.contains("Pune Depot"));
    }

    @Test
    public void sensorReportListsEvents() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_sensor_report);
        assertEquals(SensorReportActivity.class, report.getClass());
        applyDates("10/12/2026", "12/12/2026");
        await("the sensor rows", () -> shows(report, "Chakan, Pune"));
        // findIn returns the first TextView whose text contains the coordinates. Clicking it
        // should start a view intent whose data string is built from the same coordinates.
        findIn(report.getWindow().getDecorView(), "18.7603,73.8636").performClick();
        android.content.Intent map = org.robolectric.Shadows.shadowOf(report).getNextStartedActivity();
        assertEquals("http://maps.google.com/maps?q=loc:18.7603,73.8636", map.getDataString());
    }

    @Test
    public void statusReportExportsToExcel() throws Exception {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_status_report);
        ((android.widget.CompoundButton) dialogView(R.id.cb_on)).setChecked(true);
        applyDates("10/12/2026", "12/12/2026");
        await("the status rows", () -> shows(report, "Depot"));
        java.io.File file = export(report, R.id.download_excel);
        // HSSFWorkbook reads the binary .xls format, and try-with-resources closes the workbook
        // when the check ends.
        try (org.apache.poi.hssf.usermodel.HSSFWorkbook book =
                     new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.FileInputStream(file))) {
            // ExcelExtractor flattens every cell to text, so the check passes wherever the place
            // names sit in the sheet.
            String cells = new org.apache.poi.hssf.extractor.ExcelExtractor(book).getText();
            assertTrue(cells, cells.contains("Depot") && cells.contains("Warehouse"));
        }
    }

    // ---- rules and error paths ----

    @Test
    public void reportRowsFollowTheUsersAuthorities() {
        // client1 holds ROLE_CLIENT (which hides the fleet summaries) and the ADAS and geofence authorities.
        openReportMenu("client1", "client@123", "MH12AB1234");
        // The geofence row appearing in the latest dialog marks the menu as built before any
        // visibility is read.
        await("the report menu", () -> latestDialogRoot().findViewById(R.id.tv_geo_fence_report) != null);
        // shown requires the row and each of its ancestors to be VISIBLE, so a row hidden by a
        // GONE parent counts as not shown.
        assertTrue(shown(R.id.tv_status_report) && shown(R.id.tv_geo_fence_report) && shown(R.id.tv_adas_report));
        assertTrue(!shown(R.id.tv_travel_summary_report) && !shown(R.id.tv_km_summary_report));
    }

    @Test
    public void aRangeWithoutRecordsShowsNoData() {
        Activity report = openReport("client1", "client@123", "MH12AB1234", R.id.tv_status_report);
        ((android.widget.CompoundButton) dialogView(R.id.cb_on)).setChecked(true);
        // A range with no records for the vehicle.
        applyDates("01/12/2026", "02/12/2026");
        await("the no-data message", () -> shows(report, report.getString(R.string.No_data_found)));
        // Exporting it writes nothing and says so.
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(report);
        // Even with no rows, the app still starts the picker, and the result sent back here must
        // end in the no-data toast, not in a written file.
        shadow.clickMenuItem(R.id.download_excel);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://picked/report.xls")));
        assertEquals("No data found to save", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Picks the export menu item, answers the system file picker with a file and waits for the exporter's notification. */
    private static java.io.File export(Activity report, int menuItem) throws Exception {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(report);
        shadow.clickMenuItem(menuItem);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no file picker", picker);
        // ACTION_CREATE_DOCUMENT means the app asks the user where to save, so the test supplies
        // the destination itself.
        assertEquals(android.content.Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        java.io.File file = java.io.File.createTempFile("report", ".out");
        android.net.Uri uri = android.net.Uri.fromFile(file);
        // Registering an output stream for this URI makes the app's writes to it go into the temp
        // file, which is then read back.
        org.robolectric.Shadows.shadowOf(report.getContentResolver()).registerOutputStream(uri, new java.io.FileOutputStream(file));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().setData(uri));
        android.app.NotificationManager nm = report.getSystemService(android.app.NotificationManager.class);
        // Both conditions must hold, a notification with exactly two actions and a non-empty file,
        // so an unrelated notification or an empty file keeps the wait going.
        await("the download-complete notification", () -> org.robolectric.Shadows.shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> n.actions != null && n.actions.length == 2 && file.length() > 0));
        return file;
    }


    /**
     * Set by showActionSheet and read by openReport and openReportMenu, so showActionSheet must
     * run first in each test. JUnit gives each test its own instance.
     */
    private Activity home;

    private Activity openReport(String user, String password, String vehicleNo, int row) {
        openReportMenu(user, password, vehicleNo);
        await("the report menu", () -> latestDialogRoot().findViewById(row) != null);
        latestDialogRoot().findViewById(row).performClick();
        // A one-element array lets the lambda store its result, because captured locals must be
        // effectively final.
        Activity[] report = new Activity[1];
        await("the report screen", () -> (report[0] = nextStarted(home)) != null);
        return report[0];
    }

    /** Signs in, taps the vehicle's row on Home and picks Reports on its action sheet. */
    private void openReportMenu(String user, String password, String vehicleNo) {
        showActionSheet(user, password, vehicleNo);
        // The loop climbs from the title TextView to the RecyclerView's direct child, the item
        // view that takes the click. If the title is missing, findIn returns null and the loop
        // throws NullPointerException.
        View item = findIn(latestDialogRoot(), home.getString(R.string.vehicle_report_title));
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
    }

    private void showActionSheet(String user, String password, String vehicleNo) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] next = new Activity[1];
        await("Home", () -> (next[0] = nextStarted(login)) != null);
        home = next[0];
        await("the fleet list", () -> shows(home, vehicleNo));
        View vehicleRow = findIn(home.getWindow().getDecorView(), vehicleNo);
        while (!(vehicleRow.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) vehicleRow = (View) vehicleRow.getParent();
        // tagged searches the row downward for the view whose tag is the VehicleData. A click on
        // any other view of the row may do nothing.
        tagged(vehicleRow).performClick();
        // The sheet counts as open once the Live Map title appears in the latest dialog.
        await("the action sheet", () -> findIn(latestDialogRoot(), home.getString(R.string.drawer_Live_Map)) != null);
    }

    private static boolean shown(int id) {
        View view = latestDialogRoot().findViewById(id);
        while (view != null && view.getVisibility() == View.VISIBLE && view.getParent() instanceof View parent) view = parent;
        // An id missing from the dialog gives false, not an exception. If no dialog exists, the
        // findViewById above throws.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private static View latestDialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null only when no dialog has been shown yet.
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    private static View dialogView(int id) {
        // Each call looks the dialog up again, so it always reads the latest one, and waits for
        // the report to open it.
        await("the filter dialog", () -> latestDialogRoot() != null && latestDialogRoot().findViewById(id) != null);
        return latestDialogRoot().findViewById(id);
    }

    /** Types the dates into the report's filter dialog and presses OK. */
    private static void applyDates(String from, String to) {
        ((TextView) dialogView(R.id.filter_date_from_date)).setText(from);
        ((TextView) dialogView(R.id.filter_date_to_date)).setText(to);
        ((TextView) dialogView(R.id.filter_date_from_time)).setText("00:00");
        ((TextView) dialogView(R.id.filter_date_to_time)).setText("23:59");
        // OK is pressed only after all four fields are set, with the times spanning the whole of
        // each day.
        dialogView(R.id.filter_report_ok).performClick();
    }

    /** The view of a vehicle row that holds its VehicleData (the one the adapter listens on). */
    private static View tagged(View view) {
        // Depth-first in child order, so the first tagged view found wins.
        if (view.getTag() instanceof VehicleData) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = tagged(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findIn(View view, String text) {
        // A null start view, such as latestDialogRoot with no dialog, gives null instead of an
        // exception.
        if (view == null) return null;
        // The text is matched with contains, not equals, so "Depot" also finds "Pune Depot".
        // Unlike shown, hidden views are searched too.
        if (view instanceof TextView t && t.getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findIn(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
