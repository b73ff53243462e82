/*
 * Shows a DMS event report for one vehicle as a pie chart and a table, and exports it to Excel or
 * PDF. onCreate sets the toolbar, opens the filter dialog and registers the file-creation
 * launcher. bindReportData sends the request through getSettingsIntent().getDMSData, and
 * getVehicleListIntent observes getVideoAnalysisData, storing a successful list with
 * setReportDataList. It then draws the report from getLoginIntent() or clears it when that list is
 * empty. exportExcel and exportPdf name a file and call createFile, and the launcher callback
 * writes the chosen format through getReportExporter.
 */
package com.renlavel.gps.tracker.report;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.result.contract.ActivityResultContracts;

import com.github.mikephil.charting.charts.PieChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.analyticsdashboard.AdasDmsLists;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.AdasDmsDTO;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.renlavel.gps.tracker.view.DmsReportFilterFragment;

import kotlin.collections.CollectionsKt;

import app.report.AppConstants;
import app.report.UnitLabels;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.data.PieEntry;

/**
 * Most state, adapters and view models come from the base class; this class fills in the
 * report-specific hooks.
 */
public final class DMSReportActivity extends Hilt_DMSReportActivity {

    /**
     * Replaced by a new dialog on each fetchReport call, so it always refers to the most recently
     * shown filter.
     */
    private DmsReportFilterFragment filterDialog;

    /**
     * Fuel report selection is ignored here; the override has an empty body.
     */
    @Override
    public void onFuelReportSelected(FuelReportRequestData reportRequestData) {

    }

    /**
     * The table adapter is stored first because setDataAdapter reads it back through
     * getTableAdapter(); getTrackingIntent() serves the serial-number column.
     */
    @Override
    public void initLayout() {
        setSummaryAdapter(new ReportAdapter(this));
        setTableAdapter(new TableAdapter(this));
        getBinding().reportTable.setSnoAdapter(getTrackingIntent());
        getBinding().reportTable.setDataAdapter(getTableAdapter());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar myToolbar = getBinding().tl.myToolbar;
        // The vehicle id is appended with no separator, so an id of V7 gives the title DMSV7.
        setUpActionBar(myToolbar, "DMS" + getVehicleId());
        // The filter opens as soon as the screen is created, with false as its last argument;
        // fetchReport later passes its own flag.
        filterDialog = new DmsReportFilterFragment(getAnnouncementViewModel(), getVehicleId(), false);
        filterDialog.show(getSupportFragmentManager(), "dmsfilterview");

        // Activity result launchers have to be registered before the activity is started, which is
        // why this happens in onCreate rather than when an export is requested.
        setCreateFileLauncher(registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        // The chosen format comes from getDashboardIntent(); when it is null,
                        // nothing is written even though the user picked a file.
                        ReportExtension extension = getDashboardIntent();
                        if (extension != null) {
                            switch (extension) {
                                case excel:
                                    if (result.getData() != null) {
                                        Uri uri = result.getData().getData();
                                        if (uri != null) {
                                            if (getReportExporter() != null) {
                                                getReportExporter()
                                                .exportVideoAnalysisExcel(
                                                        getFileTitle(),
                                                        uri,
                                                        getFilteredList() == null ? getLoginIntent() : getFilteredList(),
                                                        String.valueOf(getLiveMapIntent()),
                                                        getResources().getString(R.string.dms_report));
                                            }
                                        }
                                    }
                                    break;
                                case pdf:
                                    if (result.getData() != null) {
                                        Uri uri = result.getData().getData();
                                        if (uri != null) {
                                            if (getReportExporter() != null) {
                                                String title =
                                                        getResources()
                                                                .getString(R.string.dms_report);
                                                // The PDF exporter takes the title before the uri
                                                // and no separate report-name argument, unlike the
                                                // Excel call above.
                                                getReportExporter()
                                                .exportVideoAnalysisPdf(
                                                        getFileTitle(),
                                                        title,
                                                        uri,
                                                        getFilteredList() == null ? getLoginIntent() : getFilteredList(),
                                                        String.valueOf(getLiveMapIntent()));
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                    } else {
                        // Any result other than RESULT_OK, such as closing the file picker, only
                        // shows this toast.
                        Toast.makeText(
                                        DMSReportActivity.this,
                                        getResources().getString(R.string.save_file_first),
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                }));
    }

    @Override
    public void exportExcel() {
        // With getLiveMapIntent() giving X and getExcelExtension() giving E, the name is X-DMS
        // followed by E; it becomes the activity title and the suggested file name for the picker.
        String excelTitle = getLiveMapIntent() + "-DMS" + getExcelExtension();
        setTitle(excelTitle);
        createFile(excelTitle, AppConstants.INSTANCE.getExcelMimeType());
    }

    @Override
    public void exportPdf() {
        // Same naming as the Excel export but with a fixed .pdf suffix and the PDF mime type.
        String excelTitle = getLiveMapIntent() + "-DMS" + ".pdf";
        setTitle(excelTitle);
        createFile(excelTitle, AppConstants.INSTANCE.getPdfMimeType());
    }

    @Override
    public void bindReportData(ReportRequestData reportData) {
        // ouid is set from getContext() only on a non-null request, but getDMSData is called in
        // either case.
        if (reportData != null) reportData.setOuid(getContext());
        getSettingsIntent().getDMSData(reportData);
    }

    @Override
    public void fetchReport(boolean isReportAvailable) {
        // When getLoginViewModel() is true nothing happens; otherwise loading is switched on and a
        // fresh filter dialog is shown with the given flag.
        if (!getLoginViewModel()) {
            setLoading(true);
            filterDialog = new DmsReportFilterFragment(getAnnouncementViewModel(), getVehicleId(), isReportAvailable);
            filterDialog.show(getSupportFragmentManager(), "dmsfilterview");
        }
    }

    @Override
    public void getVehicleListIntent() {
        getSettingsIntent()
                .getVideoAnalysisData()
                .observe(
                        this,
                        response -> {
                            switch (response.getState()) {
                                case SUCCESS:
                                    getLoadingAnimation().hide();

                                    // The stored list is replaced only when both the response
                                    // model and its data are present; toMutableList copies the
                                    // data into a new list.
                                    if (response.getApiResponseModel() != null &&
                                                    response.getApiResponseModel().getData() != null) {
                                        setReportDataList(
                                                CollectionsKt.toMutableList(
                                                        response.getApiResponseModel()
                                                                .getData()));
                                    }


                                    // The report is drawn from getLoginIntent(), and an empty list
                                    // hides the chart and table through clearReport.
                                    if (!getLoginIntent().isEmpty()) {
                                        configureTableHeaders();
                                        renderReport(getLoginIntent());
                                    } else {
                                        clearReport();
                                    }
                                    break;
                                case LOADING:
                                    getLoadingAnimation().show();
                                    break;
                                case ERROR:
                                    getLoadingAnimation().hide();
                                    ApiErrorModel apiErrorModel = response.getApiErrorModel();
                                    // Stays null when the response has no error model, and
                                    // handleApiError then receives null.
                                    network.ApiException throwable = null;

                                    if (apiErrorModel != null) {
                                        throwable =
                                                apiErrorModel.getException();
                                    }

                                    handleApiError(throwable);
                                    break;
                                default:
                                    break;
                            }
                        });

        // The loading flag is observed from the same getter whose result is passed to the filter
        // dialogs, and each value goes to setLoading.
        getAnnouncementViewModel()
                .observe(
                        this,
                        isLoading -> setLoading(isLoading));
    }

    /**
     * Makes the chart and serial-number column visible, counts events per type, draws the chart,
     * feeds the same list to both table adapters and hides the no-data view; dmsMap refers to the
     * same map as eventCountMap.
     */
    private void renderReport(List<VideoAnalysisDataDTO> loginResponse) {
        getBinding().chartLayout.setVisibility(View.VISIBLE);
        getBinding().reportTable.getRlSNo().setVisibility(View.VISIBLE);
        Map<String, Integer> eventCountMap = countEventsByType(loginResponse);
        Map<String, Integer> dmsMap = eventCountMap;
        for (Map.Entry<String, Integer> entry : eventCountMap.entrySet()) {
            Log.d("Event Count", entry.getKey() + ": " + entry.getValue());
        }
        renderPieChart(dmsMap);
        getTableAdapter().setData(loginResponse);
        getTrackingIntent().updateData(loginResponse);
        getBinding().noDataLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * One slice per event type, in the order types were first seen, since the counts come from a
     * LinkedHashMap.
     */
    private void renderPieChart(Map<String, Integer> eventCountMap) {
        ArrayList<PieEntry> chartData = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();
        int totalEvents = 0;

        for (Map.Entry<String, Integer> entry : eventCountMap.entrySet()) {
            String eventType = entry.getKey();
            int count = entry.getValue();
            chartData.add(new PieEntry(count, eventType));
        }

        // Cycle through the predefined colours when there are more events than colours
        for (int i = 0; i < chartData.size(); i++) {
            AdasDmsLists adasDmsLists = AdasDmsLists.INSTANCE;
            // The driver-behaviour list must be non-empty or the modulo divides by zero; with 5
            // colours and 7 types, slices use colours 0 to 4, then 0 and 1.
            int colorIndex = i % adasDmsLists.getDriverBehaviorItems().size();
            colorList.add(((AdasDmsDTO) adasDmsLists.getDriverBehaviorItems().get(colorIndex)).getColor());
        }

        getBinding().dmsPieChart.invalidate();
        PieChart dmsPieChart = getBinding().dmsPieChart;

        // The total counts every row, including rows with a null event that countEventsByType
        // skipped; for example 10 rows with 2 null events give slices summing to 8 but a total of
        // 10.
        totalEvents = getLoginIntent().size();
        setupPieChart(dmsPieChart, colorList, chartData, totalEvents, "DMS Events");
    }

    private void configureTableHeaders() {
        List<String> headers = new ArrayList<>();
        headers.add(getString(R.string.event_type));
        headers.add(getString(R.string.location));
        headers.add(getString(R.string.speed) + "(" + UnitLabels.getSpeedUnit(this) + ")");
        headers.add(getString(R.string.address));
        headers.add(getString(R.string.created_on));

        // Widths pair with the headers above by position: event type 200, location 170, speed 150,
        // address 270, created on 100.
        List<Integer> columnWidths = CollectionsKt.listOf(new Integer[]{200, 170, 150, 270, 100});

        getBinding().reportTable.setHeaders(headers, columnWidths);
    }

    /**
     * Rows with a null event are skipped; the events A, B, null, A give A=2 and B=1, in that
     * order.
     */
    private Map<String, Integer> countEventsByType(
            List<VideoAnalysisDataDTO> videoAnalysisList) {
        Map<String, Integer> eventCount = new LinkedHashMap<>();
        for (VideoAnalysisDataDTO data : videoAnalysisList) {
            String eventType = data.getDmsEvent();
            if (eventType != null) {
                eventCount.put(
                        eventType, eventCount.getOrDefault(eventType, 0) + 1);
            }
        }
        return eventCount;
    }

    /**
     * Empty lists are passed to both adapters so rows from an earlier fetch disappear, and the
     * header container is hidden along with the chart and serial-number column.
     */
    private void clearReport() {
        getBinding().chartLayout.setVisibility(View.GONE);
        getBinding().reportTable.getRlSNo().setVisibility(View.GONE);
        getBinding().reportTable.getHeaderContainer().setVisibility(View.GONE);
        getTableAdapter().setData(new ArrayList<>());
        getTrackingIntent().updateData(new ArrayList<>());
        getBinding().noDataLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
