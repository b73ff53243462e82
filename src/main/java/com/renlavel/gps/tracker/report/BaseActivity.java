/*
 * Abstract base for the report screens. onCreate inflates the shared report layout and lets the
 * subclass build its views. It then reads two intent extras, creates the ReportViewModel and a
 * ReportExporter, wires the floating button to fetchReport(true) and finally calls
 * getVehicleListIntent. The filter fragment calls onReportSelected, which stores the date range
 * and passes the request to bindReportData. setupPieChart attaches a PieSelectionListener that
 * reads reportDataList and writes filteredDataList and both adapters through this class's
 * accessors, so subclasses must set those before a slice is tapped.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.renlavel.gps.tracker.view.ReportFilterFragment;

import app.ui.binding.DmsReportBinding;
import app.report.AppConstants;
import app.report.ReportExporter;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * The superclass is written fully qualified because it has the same simple name as this class;
 * getLoader depends on its getLoadingAnimation.
 */
abstract public class BaseActivity extends com.renlavel.gps.tracker.home.BaseActivity implements ReportFilterFragment.ReportCallback,ReportFilterFragment.FuelReportCallback {
    public DmsReportBinding binding;
    private String vehicleId;
    private String reportType;
    public ReportViewModel viewModel;
    private ReportExtension reportExtension;
    /**
     * Full unfiltered report rows; PieSelectionListener iterates this list on every slice
     * selection, so it must be non-null by then.
     */
    public List<VideoAnalysisDataDTO> reportDataList;
    /**
     * Rows matching the selected pie slice, or null when no slice is selected.
     */
    private List<VideoAnalysisDataDTO> filteredDataList;
    private String dateRange;
    /**
     * Created once and returned by getAnnouncementViewModel, getLoadingState and
     * getLoadingLiveData, so all three observe the same instance.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<Boolean>();
    public ReportAdapter summaryAdapter;
    public TableAdapter tableAdapter;
    /**
     * Starts empty; setTitle, setFileName and setReportFileName all write it, and five getters
     * read it back.
     */
    private  String title ="";
    private ReportExporter exportHelper;
    /**
     * Plain flag, independent of loadingState: setting one does not change the other. isLoading
     * and isFilterShowing both return it.
     */
    private boolean loading;
    public abstract void exportPdf();
    public abstract void exportExcel();
    /**
     * The floating button always calls this with true.
     */
    public abstract void fetchReport(boolean type) ;
    public abstract void initLayout();
    public abstract void getVehicleListIntent();
    public abstract void bindReportData(ReportRequestData reportData);


    @Override
    public void onReportSelected(final ReportRequestData reportData) {
        // A null request clears dateRange, but bindReportData is still called with null, so
        // subclasses must accept it.
        dateRange = reportData != null ? reportData.getDateRange() : null;
        bindReportData(reportData);

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding is set before initLayout so subclass layout code can reach the views.
        binding = DmsReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before viewModel and exportHelper are assigned, so initLayout cannot use them yet.
        initLayout();

        // vehicleId comes from the vehicleNoKey extra and reportType from the vehicleIdKey extra;
        // either is null when its extra is absent.
        vehicleId = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        reportType = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);
        // The exporter receives the vehicle id read just above.
        exportHelper = new ReportExporter(this, vehicleId);

        binding.floatingButton.setOnClickListener(view -> fetchReport(true));

        // Called last, after every field set in this method is ready.
        getVehicleListIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.travel_summary_menu, menu);
        // The shared menu resource includes a search action that report screens drop.
        menu.removeItem(R.id.action_search);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // The superclass result is ignored; every branch, including unknown items, reports the
        // event as handled.
        super.onOptionsItemSelected(menuItem);

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.download_pdf:
                // Set before the export call so the subclass can read the chosen format through
                // getReportExtension.
                reportExtension = ReportExtension.pdf;
                exportPdf();
                return true;

            case R.id.download_excel:
                reportExtension = ReportExtension.excel;
                exportExcel();
                return true;
        }

        return true;
    }

    /**
     * Center text is the value and label joined by a newline and a space, e.g. 12 and "Events"
     * give "12\n Events"; a null centerValue prints "null".
     */
    final public void setupPieChart(
            PieChart pieChart,
            ArrayList<Integer> colors,
            ArrayList<PieEntry> pieEntries,
            Integer centerValue,
            String chartLabel
    ) {
        // The data-set label is left empty.
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setDrawValues(true);
        pieDataSet.setColors(colors); // Set the colors for the pie slices
        pieDataSet.setValueTextColor(Color.BLACK);
        pieDataSet.setValueTextSize(14f);

        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.BLACK);
        // Slice values are truncated to whole numbers, so 3.7 is drawn as "3".
        pieData.setValueFormatter(new com.renlavel.gps.tracker.report.IntegerValueFormatter()); // Format values as integers

        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        // Slice labels are not drawn on the chart itself.
        pieChart.setDrawEntryLabels(false);
        pieChart.setData(pieData);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setCenterText(centerValue + "\n " + chartLabel);
        pieChart.setCenterTextSize(14f);
        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.invalidate();

        // Clear the chart when there are no entries
        if (pieEntries.isEmpty()) {
            pieChart.clear();
        }

        // Refresh the chart
        pieChart.invalidate();

        // With no entries the data just set is cleared again, so the chart falls back to its empty
        // state; this check repeats the one above.
        if (pieEntries.isEmpty()) {
            pieChart.clear();
        }

        // Configure the legend
        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setDrawInside(false);
        legend.setTypeface(Typeface.DEFAULT_BOLD);
        legend.setWordWrapEnabled(true);
        // The legend may take at most half of the chart's size.
        legend.setMaxSizePercent(0.5f);

        // Handle chart value selection
        pieChart.setOnChartValueSelectedListener(new PieSelectionListener(pieEntries,
            colors,
            this,centerValue,pieChart));

        // Final redraw after the legend and the listener are configured.
        pieChart.invalidate();
    }

    public final DmsReportBinding getBinding() {
        return binding;
    }

    public final ReportExporter getExportHelper() {
        return exportHelper;
    }



    public final MutableLiveData<Boolean> getAnnouncementViewModel() {
        return loadingState;
    }

    public final String getContext() {
        return reportType;
    }

    public final List<VideoAnalysisDataDTO> getLoginIntent() {
        return reportDataList;
    }

    public final String getLiveMapIntent() {
        return dateRange;
    }

    public final String getVehicleId() {
        return vehicleId;
    }

    public final ReportViewModel getSettingsIntent() {
        return viewModel;
    }

    public final boolean getLoginViewModel() {
        return loading;
    }

    public final String onNavigationComplete() {
        return title;
    }

    public final ReportExtension getDashboardIntent() {
        return reportExtension;
    }

    public final List<VideoAnalysisDataDTO> openDefaultScreen() {
        return filteredDataList;
    }

    public final TableAdapter getTableAdapter() {
        return tableAdapter;
    }

    public final ReportAdapter getTrackingIntent() {
        return summaryAdapter;
    }

    public final void setBinding( final DmsReportBinding value) {
        
        binding = value;
    }

    public final void setDateRange(final String value) {
        
        dateRange = value;
    }

    public final void setLoading(final boolean value) {
        loading = value;
    }

    public final void setTitle( final String value) {
        
        title = value;
    }

    public final void setFilteredDataList(final List<VideoAnalysisDataDTO> value) {
        
        filteredDataList = value;
    }

    public final void setTableAdapter(final TableAdapter value) {
        
        tableAdapter = value;
    }

    public final void setReportDataList( final List<VideoAnalysisDataDTO> value) {
        
        reportDataList = value;
    }

    public final void setViewModel(final ReportViewModel value) {
        
        viewModel = value;
    }

    public final void setSummaryAdapter(  final ReportAdapter value) {
        
        summaryAdapter = value;
    }

    // The names the report screens read this state under

    public final ReportExporter getReportExporter() {
        return exportHelper;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingState;
    }

    public final String getReportLabel() {
        return vehicleId;
    }

    public final String vehicleNumber() {
        return vehicleId;
    }

    public final String getOuid() {
        return reportType;
    }

    public final String getSelectedOuid() {
        return reportType;
    }

    public final String getReportName() {
        return dateRange;
    }

    public final String getDateRange() {
        return dateRange;
    }

    public final String getFileName() {
        return title;
    }

    public final void setFileName(final String value) {
        title = value;
    }

    public final String getReportFileName() {
        return title;
    }

    public final void setReportFileName(final String value) {
        title = value;
    }

    public final String getFileTitle() {
        return title;
    }

    public final String getExportContext() {
        return title;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final boolean isFilterShowing() {
        return loading;
    }

    public final ReportExtension getReportExtension() {
        return reportExtension;
    }

    public final List<VideoAnalysisDataDTO> getReportDataList() {
        return reportDataList;
    }

    public final List<VideoAnalysisDataDTO> getFilteredList() {
        return filteredDataList;
    }

    public final ReportAdapter getSummaryAdapter() {
        return summaryAdapter;
    }

    public final ReportViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates to the inherited getLoadingAnimation.
     */
    public final app.report.ProgressLoader getLoader() {
        return getLoadingAnimation();
    }
}
