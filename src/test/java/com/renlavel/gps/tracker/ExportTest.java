/*
 * Drives the app as a user through each report screen under Robolectric: sign in, open the report
 * from a vehicle's action sheet or from the drawer, apply its filter, and wait for a known value
 * on screen. Then it exports through the report's menu. export answers the system create-document
 * picker with a temp file registered on the shadow content resolver, and waits for the
 * notification whose action opens that file. xlsText and pdfText then read the file back, so each
 * test checks that the shown value reached the file. pickedName is static state that each export
 * sets and the test reads right after it.
 */
package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;

import com.tracklinepro1.gps.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Each report screen's own exporter writes the rows that the screen shows to an .xls and a .pdf file
 * (the status Excel and geofence PDF paths are in VehicleReportTest).
 */
public class ExportTest extends FleetReportSteps {

    @Test
    public void statusReportPdf() throws Exception {
        // The status report's filter dialog has an on box, ticked here before the dates are
        // applied.
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_status_report);
        ((android.widget.CompoundButton) dialogView(report, R.id.cb_on)).setChecked(true);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "Warehouse");
        // Only the PDF is checked here, and its text is compared as extracted, without the
        // whitespace stripping that exportsBoth applies.
        assertTrue(pdfText(export(report, R.id.download_pdf)).contains("Warehouse"));
    }

    @Test
    public void geofenceReportExcel() throws Exception {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_geo_fence_report);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "Pune Depot");
        assertTrue(xlsText(export(report, R.id.download_excel)).contains("Pune Depot"));
    }

    @Test
    public void sensorReport() throws Exception {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_sensor_report);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "Chakan, Pune");
        exportsBoth(report, "Chakan, Pune");
    }

    @Test
    public void fuelChart() throws Exception {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_chart_report);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "144");
        exportsBoth(report, "144");
    }

    @Test
    public void fuelConsumed() throws Exception {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_fuel_consumed_report);
        applyDates(report, "10/12/2026", "12/12/2026");
        waitShows(report, "18.0");
        exportsBoth(report, "18.0");
    }

    /** The coins that the screen shows go to an Excel file named .xls and a PDF file named .PDF. */
    @Test
    public void expiringCoins() throws Exception {
        // This report has no date filter, so the test waits for the row as soon as the screen
        // starts.
        Activity report = report("trans1", "trans@123", "MH12AB1234", R.id.tv_expiring_coin_report);
        waitShows(report, "C-OU101");
        assertTrue(xlsText(export(report, R.id.download_excel)).contains("C-OU101"));
        // pickedName holds the title of the picker just answered, so each name check must follow
        // its own export; the name is the failure message.
        assertTrue(pickedName, pickedName.endsWith(".xls"));
        assertTrue(pdfText(export(report, R.id.download_pdf)).contains("C-OU101"));
        assertTrue(pickedName, pickedName.endsWith(".PDF"));
    }

    @Test
    public void travelSummary() throws Exception {
        Activity summary = drawer("trans1", "trans@123", R.id.nav_travel_summary);
        applyDates(summary, "10/12/2026", "12/12/2026");
        waitShows(summary, "MH12AB1234");
        exportsBoth(summary, "MH12AB1234");
    }

    @Test
    public void fuelSummary() throws Exception {
        Activity summary = drawer("trans1", "trans@123", R.id.nav_fuel_summary);
        applyDates(summary, "10/12/2026", "12/12/2026");
        waitShows(summary, "MH12AB1234");
        exportsBoth(summary, "MH12AB1234");
        // A third export, after the two in exportsBoth, checks that the sheet carries the report's
        // title.
        assertTrue(xlsText(export(summary, R.id.download_excel)).contains("Fuel Summary Report"));
    }

    @Test
    public void subscriptionExpired() throws Exception {
        Activity report = drawer("client1", "client@123", R.id.nav_subscription_expired_report);
        // pick idles the main looper after each selection, so the client's listener runs before
        // the transporter spinner is set.
        pick(report.findViewById(R.id.spr_clients), "client1");
        pick(report.findViewById(R.id.spnr_transporters), report.getString(R.string.select_all));
        // Lays the window out at 1080 by 4000 before each check, so rows below the host's default
        // window height are laid out and shows can find them.
        waitFor("the expired vehicle", report, () -> {
            android.view.View root = report.getWindow().getDecorView();
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return shows(report, "MH01GH3456");
        });
        // the header row stays above the rows; each row with its subscription's start (a missing one prints "null")
        assertTrue(xlsText(export(report, R.id.download_excel)).contains(report.getString(R.string.subs_start)));
        exportsBoth(report, "01/12/2025");
    }

    @Test
    public void route() throws Exception {
        Activity home = signedIn("client1", "client@123");
        // A report row of 0 makes openFromActionSheet skip the report menu, so the history item
        // opens the route screen directly.
        Activity route = openFromActionSheet(home, "MH12AB1234", home.getString(R.string.vehicle_history_title), 0);
        android.view.View ok = dialogView(route, R.id.filter_report_ok);
        // The from-date is set through its date picker dialog instead of being typed.
        dialogHolding(R.id.filter_date_from_date).findViewById(R.id.filter_date_from_date).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is the twelfth month.
        date.updateDate(2026, 11, 11);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's date-set listener write the date into the filter before OK is
        // pressed.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ok.performClick();
        // Waits on the adapter's item count, not on text, because the route summary's single item
        // is what gets exported.
        waitFor("the route", route, () -> ((com.renlavel.gps.tracker.route.RouteActivity) route).getRouteSummaryAdapter().getItemCount() == 1);
        // The route screen uses its own menu ids, hence the overload that takes them.
        exportsBoth(route, R.id.item_packet_excel, R.id.item_packet_pdf, "MH12AB1234");
        // the speed column names the speed unit, not the distance unit
        String cells = xlsText(export(route, R.id.item_packet_excel));
        assertTrue(cells, cells.contains(route.getString(R.string.speed) + " " + app.report.UnitLabels.getSpeedUnit(route)));
    }

    @Test
    public void drivingBehaviour() throws Exception {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_driving_behaviour);
        // No boxes are passed, so applyEventFilter ticks none and only sets the dates and times.
        applyEventFilter(report, "10/12/2026", "12/12/2026");
        waitShows(report, "Ring Road");
        exportsBoth(report, "Ring Road");
    }

    @Test
    public void kmSummary() throws Exception {
        com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity km =
                (com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity) drawer("trans1", "trans@123", R.id.nav_km_summary);
        // The screen first loads its default period and shows no data; waiting for that settles
        // the first load before the custom range is chosen.
        waitShows(km, km.getString(R.string.No_data_found));
        km.getBinding().actionCustom.performClick();
        applyDates(km, "10/12/2026", "12/12/2026");
        waitFor("the vehicles' rows", km, () -> km.getBinding().tableView.getRowCount() > 0);
        exportsBoth(km, "MH12AB1234");
    }

    /** A report with no rows writes no file: the app says so instead of opening the file picker. */
    @Test
    public void aReportWithoutRowsIsNotExported() {
        Activity report = report("client1", "client@123", "MH12AB1234", R.id.tv_geo_fence_report);
        // A range the test expects to hold no geofence rows.
        applyDates(report, "01/12/2026", "02/12/2026");
        waitShows(report, report.getString(R.string.No_data_found));
        ShadowActivity shadow = Shadows.shadowOf(report);
        // The menu is clicked directly because export would assert that a picker opened.
        shadow.clickMenuItem(R.id.download_pdf);
        assertEquals(report.getString(R.string.No_data_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Drains every activity started for result until the shadow returns null, checking that
        // none is a create-document picker.
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; )
            assertTrue("no file picker", !Intent.ACTION_CREATE_DOCUMENT.equals(next.intent.getAction()));
    }

    // ---- helpers ----

    /** The file name that the last export offered to the file picker. */
    private static String pickedName;

    /** Signs in and returns Home once the sign-in opens it (a stored session of an earlier test does not count). */
    private static Activity signedIn(String user, String password) {
        Activity login = startApp();
        signIn(login, user, password);
        Activity[] home = new Activity[1];
        waitFor("Home", login, () -> {
            // Checked on every poll because the five-user limit dialog can appear at any point of
            // sign-in; pressing its positive button lets sign-in go on.
            if (org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog d && d.isShowing()
                    && find(dialogRoot(), "Maximum 5 logged in users") != null)
                d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            // The lambda cannot assign a local variable, so the started activity is kept in a
            // one-element array.
            return (home[0] = nextStarted(login)) != null;
        });
        return home[0];
    }

    private static Activity report(String user, String password, String vehicleNo, int row) {
        Activity home = signedIn(user, password);
        // row is the id of a view in the report menu dialog.
        return openFromActionSheet(home, vehicleNo, home.getString(R.string.vehicle_report_title), row);
    }

    private static Activity drawer(String user, String password, int item) {
        Activity home = signedIn(user, password);
        pressDrawerItem(home, item);
        // Waits until Home starts the screen that the drawer item opens.
        return started(home, "the drawer item's screen");
    }

    private static void exportsBoth(Activity report, String row) throws Exception {
        exportsBoth(report, R.id.download_excel, R.id.download_pdf, row);
    }

    private static void exportsBoth(Activity report, int excel, int pdf, String row) throws Exception {
        // The Excel file is exported before the PDF.
        String cells = xlsText(export(report, excel));
        assertTrue(cells, cells.contains(row));
        // A PDF table cell may wrap a value over lines.
        String text = pdfText(export(report, pdf));
        // Whitespace is removed on both sides, so a value wrapped in a cell, such as
        // "Chakan,\nPune", still matches as "Chakan,Pune".
        assertTrue(text, text.replaceAll("\\s+", "").contains(row.replaceAll("\\s+", "")));
    }

    private static String xlsText(File file) throws Exception {
        // HSSFWorkbook reads the binary .xls format, and ExcelExtractor returns the text of the
        // cells on every sheet.
        try (org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new FileInputStream(file))) {
            return new org.apache.poi.hssf.extractor.ExcelExtractor(book).getText();
        }
    }

    private static String pdfText(File file) throws Exception {
        // PdfReader numbers pages from 1, hence the inclusive loop up to getNumberOfPages, with a
        // newline between pages.
        com.lowagie.text.pdf.PdfReader pdf = new com.lowagie.text.pdf.PdfReader(file.getPath());
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= pdf.getNumberOfPages(); page++)
            text.append(new com.lowagie.text.pdf.parser.PdfTextExtractor(pdf).getTextFromPage(page)).append('\n');
        return text.toString();
    }

    /** Picks the menu item, answers the system file picker with a file and waits for the notification that opens it. */
    private static File export(Activity report, int menuItem) throws Exception {
        ShadowActivity shadow = Shadows.shadowOf(report);
        shadow.clickMenuItem(menuItem);
        // The menu click must start the picker for a result at once; null here means the export
        // started nothing.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no file picker", picker);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // EXTRA_TITLE carries the file name that the app suggests.
        pickedName = picker.intent.getStringExtra(Intent.EXTRA_TITLE);
        File file = File.createTempFile("report", ".out");
        Uri uri = Uri.fromFile(file);
        // When the app opens this Uri for writing, the shadow content resolver hands it this
        // stream, so the export lands in the temp file.
        Shadows.shadowOf(report.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));
        // Delivers the result as if the user had chosen the file.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        android.app.NotificationManager nm = report.getSystemService(android.app.NotificationManager.class);
        // Waits until a posted notification has an action whose pending intent carries this Uri;
        // only then is the file read. Notifications without actions have null actions and are
        // skipped.
        waitFor("the notification that opens the file", report, () -> Shadows.shadowOf(nm).getAllNotifications().stream()
                .anyMatch(n -> n.actions != null && Arrays.stream(n.actions)
                        .anyMatch(a -> uri.equals(Shadows.shadowOf(a.actionIntent).getSavedIntent().getData()))));
        return file;
    }

    private static void pick(Spinner spinner, String value) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Items are compared by String.valueOf, so the adapter's items match on their
            // toString.
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(value)) {
                spinner.setSelection(i);
                // Idling runs the spinner's selection listener before the next step.
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no item of the adapter matches the value.
        throw new AssertionError("no " + value + " in the spinner");
    }
}
