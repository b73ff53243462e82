/*
 * Builds the temperature report screen on top of a shared chart-and-table base. It supplies the
 * table's column headers and per-row cells, the chart's marker and Y-axis labels, and the request
 * that loads temperature rows for the vehicle's ouid over a date range. The base loads the rows,
 * and getReportRows reads them back for the marker, the cells and the export. Exporting takes two
 * steps: exportExcel or exportPdf stores a file name and asks createFile for a destination, then
 * handleSaveResult, registered as the launcher callback in onCreate, writes all stored rows to the
 * returned Uri in the format given by getReportExtension.
 */
package com.renlavel.gps.tracker.temperature;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.fuel.MapBaseActivity;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;

import app.ui.binding.TemperatureMarkerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;
import app.report.ReportExporter;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.YAxis;

public final class TemperatureReportActivity extends TemperatureReportBaseActivity {

    /**
     * Callback for the create-file launcher. A result code other than -1 (Activity.RESULT_OK)
     * means the user picked no file, so a toast asks them to save the file first and nothing is
     * written.
     */
    private static final void handleSaveResult(TemperatureReportActivity this$0, androidx.activity.result.ActivityResult activityResult) {
        Intent resultData;
        Uri uri;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (activityResult.getResultCode() != -1) {
            Toast.makeText(this$0, this$0.getResources().getString(R.string.save_file_first), 0).show();
            return;
        }
        // The extension set when the export began chooses the writer; a null extension writes
        // nothing.
        ReportExtension reportExtension = this$0.getReportExtension();
        if (reportExtension != null) {
            switch (reportExtension) {
                case excel:
                    resultData = activityResult.getData();
                    // The Uri comes from the returned Intent's data. If the Intent, the Uri or the
                    // exporter is missing, the case ends without writing anything.
                    if (resultData != null && (uri = resultData.getData()) != null) {
                        if (this$0.getReportExporter() != null) {
                            ReportExporter exporter = this$0.getReportExporter();
                            String fileName = this$0.getFileName();
                            ArrayList<FuelChartReportData> reportRows = this$0.getReportRows();
                            // String.valueOf turns a null date range into the text "null" rather
                            // than throwing.
                            String dateRangeText = String.valueOf(this$0.getDateRange());
                            // Excel output goes through writeTemperatureReportSheet with the name
                            // stored by exportExcel, the chosen Uri and every loaded row.
                            exporter.writeTemperatureReportSheet(fileName, uri, reportRows, dateRangeText);
                            break;
                        }
                    }
                    break;
                case pdf:
                    resultData = activityResult.getData();
                    if (resultData != null && (uri = resultData.getData()) != null) {
                        if (this$0.getReportExporter() != null) {
                            ReportExporter exporter2 = this$0.getReportExporter();
                            String fileName2 = this$0.getFileName();
                            ArrayList<FuelChartReportData> reportRows2 = this$0.getReportRows();
                            String dateRangeText2 = String.valueOf(this$0.getDateRange());
                            // The pdf branch passes the same four arguments to exportFuelChartPdf
                            // instead.
                            exporter2.exportFuelChartPdf(fileName2, uri, reportRows2, dateRangeText2);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Popup drawn over a highlighted chart point. It is an inner class so it can read the
     * enclosing activity's loaded rows.
     */
    public class TemperatureMarkerView extends MarkerView {
        private final TemperatureMarkerBinding binding;

        public TemperatureMarkerView(Context context) {
            super(context, R.layout.temperature_line_marker_layout);
            Intrinsics.checkNotNullParameter(context, "context");
            // The layout is inflated and attached to this view, so the four TextViews filled in
            // refreshContent are children of the marker.
            TemperatureMarkerBinding inflate = TemperatureMarkerBinding.inflate(LayoutInflater.from(context), this, true);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
            this.binding = inflate;
        }

        @Override
        public void refreshContent(com.github.mikephil.charting.data.Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
            FuelChartReportData fuelChartReportData = null;
            if (entry != null) {
                // Chart x values are row indices. x is truncated to int and used to look up the
                // row, so an entry at x = 3.0 shows the fourth row.
                int x = (int) entry.getX();
                fuelChartReportData = TemperatureReportActivity.this.getReportRows().get(x);
            }
            TemperatureMarkerBinding temperatureMarkerBinding = this.binding;
            TextView textView = temperatureMarkerBinding.temperatureView;
            StringCompanionObject formatUtils = StringCompanionObject.INSTANCE;
            String string = getResources().getString(R.string.temperature);
            // With no entry the row stays null, so each line shows its label followed by "null",
            // and the temperature line reads "null ℃". A row with temp 21.5 shows the label, ": "
            // and "21.5 ℃".
            Double temp = fuelChartReportData != null ? Double.valueOf(fuelChartReportData.getTemp()) : null;
            textView.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{string, temp + " ℃"}, 2)));
            TextView textView2 = temperatureMarkerBinding.locationView;
            String string2 = getResources().getString(R.string.location);
            textView2.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{string2, fuelChartReportData != null ? fuelChartReportData.getLoc() : null}, 2)));
            TextView textView3 = temperatureMarkerBinding.timeView;
            String string3 = getResources().getString(R.string.time);
            textView3.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{string3, fuelChartReportData != null ? fuelChartReportData.getAdded() : null}, 2)));
            TextView textView4 = temperatureMarkerBinding.addressView;
            String string4 = getResources().getString(R.string.address);
            textView4.setText(String.format("%s: %s", Arrays.copyOf(new Object[]{string4, fuelChartReportData != null ? fuelChartReportData.getAddress() : null}, 2)));
        }

        @Override
        public com.github.mikephil.charting.utils.MPPointF getOffset() {
            // Centres the marker horizontally on the point and lifts it by its full height plus 15
            // pixels. A marker 200 wide and 80 high is offset by (-100, -95).
            return new com.github.mikephil.charting.utils.MPPointF(-(getWidth() / 2), -getHeight() - 15);
        }
    }

    /**
     * Adds four headers in the same order that buildCells fills each row: time, temperature with
     * the ℃ unit, location, address. Nothing is added when the base's header list is null.
     */
    @Override
    protected void addColumnHeaders() {
        List<ColumnHeader> columnHeaders = getColumnHeaders();
        if (columnHeaders != null) {
            columnHeaders.add(new ColumnHeader(getResources().getString(R.string.time)));
            columnHeaders.add(new ColumnHeader(getResources().getString(R.string.temperature) + " ℃"));
            columnHeaders.add(new ColumnHeader(getResources().getString(R.string.location)));
            columnHeaders.add(new ColumnHeader(getResources().getString(R.string.address)));
        }
    }

    @Override
    protected void exportExcel() {
        // Name parts: vehicle number, date range, "-", report title, a random int, then
        // getExcelExtension(). nextInt() can be negative, so a second "-" may appear.
        String str = getVehicleNumber() + getDateRange() + "-" + getResources().getString(R.string.temp_report) + new Random().nextInt() + getExcelExtension();
        // handleSaveResult needs the stored name after the user picks a destination.
        setFileName(str);
        // createFile gets the same name and the Excel mime type.
        createFile(str, AppConstants.instance.getExcelMimeType());
    }

    @Override
    protected void exportPdf() {
        // Same naming as exportExcel, except the name ends with "." plus the pdf string resource
        // instead of getExcelExtension().
        String str = getVehicleNumber() + getDateRange() + "-" + getResources().getString(R.string.temp_report) + new Random().nextInt() + "." + getResources().getString(R.string.pdf);
        // Stored for handleSaveResult, as in exportExcel.
        setFileName(str);
        createFile(str, AppConstants.instance.getPdfMimeType());
    }

    /**
     * Labels each axis value with its plain float text, so 25.0f shows as "25.0".
     * IndexAxisValueFormatter's own index lookup is not used. A null axis is left unchanged.
     */
    @Override
    protected void setupYAxis(YAxis xAxis) {
        if (xAxis != null) {
            xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf(value);
                }
            });
        }
    }

    /**
     * Asks for the temperature rows of this vehicle's ouid over the chosen range; the result comes
     * through the chart data that the base observes.
     */
    @Override
    protected void fetchReport(String dateRange) {
        // The date range is stored before the request is sent, for the export names.
        setDateRange(dateRange);
        getViewModel().getTemperatureData(getOuid(), dateRange);
    }

    /** The rows of the last loaded report. */
    public final ArrayList<FuelChartReportData> getReportRows() {
        // This is the same list that the marker indexes by x and that handleSaveResult passes to
        // the exporter.
        return getReportData();
    }

    /**
     * Gives onCreate typed access to the base's layout binding so it can reach the toolbar.
     */
    private app.ui.binding.FuelChartReportBinding getActivityBinding() {
        return getBinding();
    }

    @Override
    protected MarkerView createMarkerView() {
        // The marker is bound to this activity, so it reads this activity's rows.
        return new TemperatureMarkerView(this);
    }

    @Override
    protected List<Cell> buildCells(FuelChartReportData rowData) {
        // The cells follow the header order from addColumnHeaders. A null row still produces four
        // null cells, so every row keeps the table's width.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Cell(rowData != null ? rowData.getAdded() : null));
        arrayList.add(new Cell(rowData != null ? Double.valueOf(rowData.getTemp()) : null));
        arrayList.add(new Cell(rowData != null ? rowData.getLoc() : null));
        arrayList.add(new Cell(rowData != null ? rowData.getAddress() : null));
        return arrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the table's adapter, as the fuel chart screen does; without it the rows have no table to go to.
        initViews();
        Toolbar toolbar = getActivityBinding().myToolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.myToolbar");
        // The toolbar title joins the vehicle number and the report title with a space.
        setUpActionBar(toolbar, getVehicleNumber() + " " + getResources().getString(R.string.temp_report));
        showFilterDialog(false);
        final TemperatureReportActivity activity = this;
        // registerForActivityResult must run before the activity reaches STARTED, so the save
        // launcher is created here. Each result it receives goes to handleSaveResult.
        setCreateFileLauncher(registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                TemperatureReportActivity.handleSaveResult(activity, (androidx.activity.result.ActivityResult) obj);
            }
        }));
    }
}
