/*
 * Loads a status report for one vehicle, whose number and owner id come from the launching intent,
 * each time the filter dialog applies a filter, and routes the request to one of two view-model
 * calls. The view model's status LiveData fills the adapter and keeps the rows in reportData. It
 * also derives a consumed-fuel figure from mileage and pushes summed distance and duration to the
 * subclass hooks. Export builds a file title from the vehicle number and the sanitized date range,
 * then calls createFile with a MIME type. When the launcher registered in onCreate gets an OK
 * result carrying a URI, it writes reportData there as a sheet or PDF, chosen by reportExtension.
 * hasNoRecords, set by each successful response, decides whether the email dialog may open, and
 * row clicks open HistoryLocationActivity.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.StatusReportDTO;
import com.renlavel.gps.tracker.view.EmailDialog;
import com.renlavel.gps.tracker.view.ReportFilterDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.binding.VehicleReportBinding;

import app.report.AppConstants;
import app.report.DateHelper;
import app.report.ErrorLogger;
import app.report.Logger;
import app.report.ReportExporter;

/**
 * Base screen for the status report.
 *
 * Responsibilities:
 * - Request the report through {@link ReportViewModel} and show it in a {@link StatusReportAdapter}.
 * - Export data to Excel/PDF using {@link ReportExporter}.
 * - Open the email dialog {@link EmailDialog}.
 *
 * Subclasses must implement summary UI hooks which display aggregated totals.
 */
public abstract class ReportActivity extends BaseActivity implements EmailDialog.OnCompleteListener, ReportFilterDialog2.OnFilterApplyListener, StatusReportAdapter.OnReportClickListener {

    /**
     * Must be set through setBinding before any successful response arrives, because the status
     * observer reads emptyState from it.
     */
    public VehicleReportBinding binding;

    // Data collections
    private ArrayList<StatusReportDTO> reportData;

    // Request context
    private String vehicleNo;

    private String deviceName;
    /**
     * Written only by sanitizeFileName and null until a request carries a date range, so an early
     * title reads like "V1null-Status Report.pdf".
     */
    private String dateRangeName;
    /**
     * Set by exportExcel or exportPdf and read later by the result callback, so the name passed to
     * the writer matches the one offered to createFile.
     */
    private String fileTitle = "";
    /**
     * Read from the VEHICLE_ID extra and put into every request through setOuid.
     */
    private String ownerId;
    /**
     * Must be non-null before onFilterApplied receives a null filter and before any successful
     * response, since updateSummary reads its report types.
     */
    public ReportRequestData reportFilterObject;
    /**
     * Mirrors the loading LiveData through its observer; isFilterDialogShowing and
     * setFilterDialogShowing read and write this same flag.
     */
    private boolean exportInProgress = false;

    private ReportFilterDialog2 listener;

    // UI components
    public StatusReportAdapter mAdapter;
    /**
     * Starts true, so sharing is refused until a successful response with at least one row clears
     * it.
     */
    private boolean hasNoRecords = true;

    /**
     * Divisor for consumed fuel; the fuel value is only computed when it exceeds 1.1, so the 0.0
     * default leaves it unset.
     */
    private double mileage = 0.0;

    // Export handling
    private ReportExtension reportExtension;
    /**
     * Created in onCreate with the vehicle number and used only by the result callback to write
     * the chosen document.
     */
    private ReportExporter fileSaver;

    // ViewModel
    public ReportViewModel viewModel;

    // Shared loading flag (used for export progress)
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();


    /**
     * Any emission here also overwrites exportInProgress through the observer added in
     * observeViewModel.
     */
    public final MutableLiveData<Boolean> getLoadingState() {
        return loading;
    }

    /**
     * Sanitize file name by replacing '/' with '-' and cache the result.
     */
    private String sanitizeFileName(String name) {
        // Example: "a/b" becomes "a-b"; '/' cannot appear inside a file name.
        String clean = name.replace("/", "-");
        // Side effect: the cached value feeds later export titles and is passed to the writer as
        // the date label.
        dateRangeName = clean;
        return clean;
    }

    private void exportExcel() {
        // Example: vehicle "V1" and range "a-b" give "V1a-b-Status Report" followed by the Excel
        // extension from the base class.
        fileTitle = vehicleNo + dateRangeName + "-Status Report" + getExcelExtension();
        createFile(fileTitle, AppConstants.Companion.getExcelMimeType());
    }

    private void exportPdf() {
        // Same pattern as the Excel title but with a fixed ".pdf" suffix.
        fileTitle = vehicleNo + dateRangeName + "-Status Report" + ".pdf";
        createFile(fileTitle, AppConstants.Companion.getPdfMimeType());
    }

    private String extractDatePart(String dateTime) {
        // Null or empty input yields the literal text "null", not a null reference.
        if (dateTime == null || dateTime.length() == 0) return "null";
        try {
            // Text before the first space
            int spaceIndex = dateTime.indexOf(' ');
            // Example: "A B" gives "A"; text without a space is returned whole.
            return spaceIndex < 0 ? dateTime : dateTime.substring(0, spaceIndex);
        } catch (Exception ignored) {
            return "null";
        }
    }

    /**
     * Receives the DateHelper-formatted sum of the counted entries' durations after each
     * successful response; an empty response passes the formatted zero.
     */
    public abstract void showTotalDuration(String totalDuration);

    /**
     * Receives the summed distance of the counted entries; 0.0 for an empty response.
     */
    public abstract void showTotalDistance(double totalDistance);

    private void requestReport(ReportRequestData req, boolean isPdfRequest) {
        // Stamps the owner id on every request, including a reused filter object.
        req.setOuid(ownerId);
        String safeDateRange = req.getDateRange();
        // A null date range leaves dateRangeName at its previous value, so file names keep the
        // last known range.
        if(safeDateRange!=null){
            String fileName = sanitizeFileName(safeDateRange);
            ErrorLogger.INSTANCE.logReportRequested(fileName,vehicleNo);
        }
        // The filter's flag is true for the first status group (On/Off/Overspeed/Idle), answered
        // by the interval report; the AC/UNR group goes to the v3 status report.
        if(isPdfRequest) {
            getViewModel().getIntervalReport(req);
        }else{
            getViewModel().getAcAndUnrReport(req);
        }
    }

    /* ===================== Lifecycle setup ===================== */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each extra is read once here and is null when the intent lacks it.
        vehicleNo = getIntent().getStringExtra(AppConstants.VEHICLE_NO);
        deviceName = getIntent().getStringExtra(AppConstants.VEHICLE_TYPE);
        getIntent().getStringExtra(AppConstants.Companion.getReportTypes());
        ownerId = getIntent().getStringExtra(AppConstants.VEHICLE_ID);
        // Without the "mileage" extra this stays 0.0, which keeps the consumed-fuel step switched
        // off.
        mileage = getIntent().getDoubleExtra("mileage",0.0);

        // ViewModelProvider scopes the view model to this activity, so it is kept across
        // configuration changes; it must exist before observeViewModel runs.
        setViewModel(new ViewModelProvider(this).get(ReportViewModel.class));

        // Export helper and launcher
        fileSaver = new ReportExporter(this, vehicleNo);
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens in onCreate rather than at export time.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Shown when the result is not RESULT_OK, such as when the picker is
                    // dismissed.
                    String message = "Please save file first";
                    if (result.getResultCode() == RESULT_OK) {
                        // The URI of the document chosen by the user comes back in the result intent.
                        ArrayList<StatusReportDTO> data = reportData;
                        boolean handled;
                        if (data != null) {
                            // With no format chosen the result counts as handled: nothing is
                            // written and no toast appears.
                            if (reportExtension == null) {
                                handled = true;
                            } else {
                                switch (reportExtension) {
                                    case excel: {
                                        Intent excelIntent = result.getData();
                                        // The Excel branch proceeds only when the result intent is
                                        // present and carries a URI.
                                        handled = (excelIntent != null ? excelIntent.getData() : null) != null;
                                        if (handled) {
                                            Uri excelUri = result.getData().getData();

                                            if(fileSaver!=null){
                                                fileSaver.writeStatusReportSheet(fileTitle, excelUri, data,String.valueOf(dateRangeName));
                                                handled = true;
                                            }else{
                                                handled = false;
                                            }
                                        } else {
                                            handled = false;
                                        }
                                        break;
                                    }

                                    case pdf: {
                                        Intent pdfIntent = result.getData();
                                        // Same check as the Excel branch: the result intent and
                                        // its URI must both be present.
                                        handled = (pdfIntent != null ? pdfIntent.getData() : null) != null;
                                        if (handled) {
                                            Uri pdfUri = result.getData().getData();
                                            if(fileSaver!=null){
                                                fileSaver.writeStatusReportPdf(fileTitle, pdfUri, data,String.valueOf(dateRangeName));
                                                handled = true;
                                            }else{
                                                handled = false;
                                            }
                                        } else {
                                            handled = false;
                                        }
                                        break;
                                    }

                                    default:
                                        handled = true;
                                }
                            }
                        } else {
                            handled = false;
                        }
                        // Cases: OK with rows, URI and exporter returns silently; OK without rows
                        // or URI shows "No data found to save"; any other result code shows the
                        // default message.
                        if (handled) {
                            return;
                        }
                        message = "No data found to save";
                    }
                    Toast.makeText(this,
                            message,
                            Toast.LENGTH_SHORT
                    ).show();
                });
        setCreateFileLauncher(launcher);

        // Observers attach only after the view model and launcher exist, because responses may
        // arrive as soon as the activity starts.
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The companion's listener outlives a single activity instance, so it is cleared here.
        StatusReportAdapter.Companion.setClickListener(null);
    }
    @Override
    public void onComplete(String emailid) {
    }

    @Override
    public void onFilterApplied(ReportRequestData reportRequestData, boolean isPdfRequest) {
        // A null argument reuses the previously stored filter, so one must already be set.
        if (reportRequestData != null) setReportFilterObject(reportRequestData);
        getReportFilterObject().setVehicleNo(vehicleNo);
        // Rows are cleared and loading shown before the request; the status observer dismisses
        // loading on SUCCESS or ERROR.
        getAdapter().clear();
        getLoadingAnimation().show();
        requestReport(getReportFilterObject(), isPdfRequest);
    }

    /* ===================== Observe VM responses ===================== */
    private void observeViewModel() {
        // Bound to this activity's lifecycle, so updates arrive only while it is started and stop
        // after destroy.
        getViewModel().getStatusReportData().observe(this, vr -> {
            State state = vr.getState();
            if (state == State.SUCCESS) {
                // Hide loading
                getLoadingAnimation().dismiss();
                // Show content
                ArrayList<StatusReportDTO> list = vr.getApiResponseModel().getData();
                if (list.size() > 0) {
                    getBinding().emptyState.getRoot().setVisibility(View.GONE);
                    // Clearing this flag is what lets shareReport open the email dialog.
                    hasNoRecords = false;
                    reportData = list;
                    // Example: distance 25.0 with mileage 12.5 gives "2.000"; mileage 1.0 skips
                    // the step. This pass formats with the default locale.
                    if (mileage > 1.1) {
                        ArrayList<StatusReportDTO> reportData1 = reportData;
                        if (reportData1 != null) {
                            for (StatusReportDTO vehicleReport : reportData1) {
                                Object[] objArr = new Object[1];
                                objArr[0] = Double.valueOf((double) (vehicleReport.getDistance() / mileage));
                                String format = String.format("%.3f", Arrays.copyOf(objArr, 1));
                                vehicleReport.setConsumedFuel(format);
                            }
                        }
                    }
                    // The adapter gets its own list object, so later changes to its rows leave
                    // reportData's list untouched.
                    getAdapter().replaceData(new ArrayList<>(list));
                    ArrayList<StatusReportDTO> currentData = reportData;
                    // The copy holds the same DTO objects, so updateSummary's Locale.US formatting
                    // overwrites the fuel text set above.
                    updateSummary(currentData != null ? new ArrayList<>(currentData) : null);
                } else {
                    getBinding().emptyState.getRoot().setVisibility(View.VISIBLE);
                    // An empty response re-blocks sharing and still runs the summary so the hooks
                    // show zero totals.
                    hasNoRecords = true;
                    getAdapter().replaceData(new ArrayList<>());
                    updateSummary(new ArrayList<>());
                }
            } else if (state == State.ERROR) {
                // Hide loading and report the error
                getLoadingAnimation().dismiss();
                ApiErrorModel apiErrorModel = vr.getApiErrorModel();
                // A missing error model passes null to handleApiError.
                handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
            } else if (state == State.LOADING) {
                // Show loading
                getLoadingAnimation().show();
            }
        });

        // Toggle export loading flag
        getLoadingState().observe(this, flag -> exportInProgress = flag.booleanValue());

        // Responses that carry a message to show
        getViewModel().getGeneric().observe(this, vr -> {
            State state = vr.getState();
            if (state == State.SUCCESS) {
                getLoadingAnimation().dismiss();
                ApiResponseModel<Object> apiResponseModel = vr.getApiResponseModel();
                // Shows the server's message.
                Toast.makeText(this, apiResponseModel != null ? apiResponseModel.getMessage() : null, Toast.LENGTH_SHORT).show();
            } else if (state == State.ERROR) {
                getLoadingAnimation().dismiss();
                ApiErrorModel apiErrorModel = vr.getApiErrorModel();
                handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
            } else if (state == State.LOADING) {
                // Show loading
                getLoadingAnimation().show();
            }
        });
    }

    /**
     * Sums up duration and distance of the entries and passes them to the summary hooks.
     */
    private void updateSummary(List<StatusReportDTO> list) {
        ReportRequestData reportFilterObject = getReportFilterObject();
        // True when the filter's report types include the database value of STARTED; it narrows
        // which entries count toward the totals.
        boolean z = reportFilterObject.getReportTypes() != null && reportFilterObject.getReportTypes().contains(String.valueOf(VehicleStatus.STARTED.getDbValue()));
        // Aggregate totals including optional consumedFuel formatting
        long totalDurationCounter = 0;
        double totalDistance = 0.0;
        HashSet<String> uniqueDates = new HashSet<>();
        if (list != null) {
            Iterator<StatusReportDTO> it = list.iterator();
            while (true) {
                if (!it.hasNext()) break;
                StatusReportDTO next = it.next();
                uniqueDates.add(extractDatePart(next != null ? next.getStartDateTime() : null));
                // Recomputes consumed fuel with Locale.US, so a decimal point is used whatever the
                // device locale.
                if (mileage > 1.1) {
                    if (next != null) {
                        String format = String.format(Locale.US, "%.3f", Arrays.copyOf(new Object[]{Double.valueOf((double) (next.getDistance() / mileage))}, 1));
                        next.setConsumedFuel(format);
                    }
                }
                // Example with the flag set: Running 10 distance 600 duration, Idle 0 distance 300
                // duration, Stopped 0 distance 1200 duration give distance 10 and duration 1800;
                // without it the duration is 2100.
                if (z) {
                    // Only running and stopped entries count when "started" is among the report types
                    VehicleStatus.Companion companion = VehicleStatus.Companion;
                    if (companion.getByUiValue(next != null ? next.getVehicleStatus() : null) != VehicleStatus.RUNNING
                            && companion.getByUiValue(next != null ? next.getVehicleStatus() : null) != VehicleStatus.STOPPED) {
                        continue;
                    }
                    double distance = next != null ? next.getDistance() : 0.0;
                    totalDistance += distance;
                    Integer duration = next != null ? next.getDuration() : null;
                    // A missing duration adds 0 instead of failing the unboxing.
                    long durationValue = duration == null ? 0 : duration;
                    totalDurationCounter += durationValue;
                } else {
                    // Without the STARTED type every entry counts, null entries adding nothing.
                    totalDistance += next != null ? next.getDistance() : 0.0;
                    Integer duration = next != null ? next.getDuration() : null;
                    totalDurationCounter += duration == null ? 0L : duration;
                }
            }
        }
        Logger.INSTANCE.error("totalduration======================" + totalDurationCounter);
        // Hooks run on every successful response, so subclasses must accept repeated calls.
        showTotalDuration(DateHelper.Companion.formatDurationLong(totalDurationCounter));
        showTotalDistance(totalDistance);

        // Entries grouped by the date part of their start time
        HashMap dataMap = new HashMap();
        for (Object o : uniqueDates) {
            Collection list1 = null;
            if (list != null) {
                Collection arrayList = new ArrayList();
                for (Object obj : list) {
                    if (Objects.equals(extractDatePart(obj != null ? ((StatusReportDTO) obj).getStartDateTime() : null), (String) o)) {
                        arrayList.add(obj);
                    }
                }
                list1 = arrayList;
            }
            dataMap.put(o, list1);
        }
    }

    /* ===================== Export actions ===================== */
    public final void exportReport() {
        // The export is logged before the format check, even when reportExtension is null and
        // nothing follows.
        ErrorLogger.INSTANCE.logReportExported();
        ReportExtension reportExtension2 = this.reportExtension;
        if (reportExtension2 != null) {
            switch (reportExtension2) {
                case excel:
                    exportExcel();
                    break;
                case pdf:
                    exportPdf();
                    break;
                default:
                    break;
            }
        }
    }

    public final void shareReport() {
        // Allowed only after a successful response with rows; otherwise a localized no-records
        // toast appears.
        if (!hasNoRecords) {
            showEmailDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show custom dialog for input
     */
    private void showEmailDialog() {
        EmailDialog.Companion companion = EmailDialog.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        EmailDialog dialog = companion.newInstance();
        // Registers this activity as the dialog's completion listener.
        dialog.setListener(this);
        dialog.show(supportFragmentManager, "email_dialog");
    }

    /* ===================== Open details ===================== */
    @Override
    public void onReportClick(StatusReportDTO statusReport) {
        // Passes the vehicle, the row's start and end times, the device type and the whole row to
        // the history screen.
        Intent intent = new Intent(this, HistoryLocationActivity.class);
        intent.putExtra(AppConstants.VEHICLE_NO, vehicleNo);
        AppConstants constants = AppConstants.Companion;
        intent.putExtra(constants.getStartDate(), statusReport != null ? statusReport.getStartDateTime() : null);
        intent.putExtra(constants.getEndDate(), statusReport != null ? statusReport.getEndDateTime() : null);
        intent.putExtra(AppConstants.VEHICLE_TYPE, deviceName);
        intent.putExtra("isStatus", true);
        intent.putExtra("status report data", statusReport);
        String str = "point";
        // Running, AC-on and overspeed rows open as a "route"; every other status keeps the
        // default "point".
        switch (VehicleStatus.Companion.getByUiValue(statusReport != null ? statusReport.getVehicleStatus() : null)) {
            case RUNNING:
            case AC_ON:
            case OVERSPEED:
                str = "route";
                break;
            default:
                break;
        }
        intent.putExtra(AppConstants.BEHAVIOUR, str);
        startActivity(intent);
    }

    public final VehicleReportBinding getBinding() {
        return this.binding;
    }

    public final ReportFilterDialog2 getListener() {
        return this.listener;
    }

    public final StatusReportAdapter getAdapter() {
        return this.mAdapter;
    }

    public final ReportRequestData getReportFilterObject() {
        return this.reportFilterObject;
    }

    public final double getMileage() {
        return this.mileage;
    }
    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final ReportViewModel getViewModel() {
        return this.viewModel;
    }

    public final boolean isExportInProgress() {
        return this.exportInProgress;
    }

    public final void setBinding(VehicleReportBinding vehicleReportBinding) {
        this.binding = vehicleReportBinding;
    }

    public final void setExportInProgress(boolean z) {
        this.exportInProgress = z;
    }

    public final void setListener(ReportFilterDialog2 reportFilterDialog) {
        this.listener = reportFilterDialog;
    }

    public final void setHasNoRecords(boolean z) {
        this.hasNoRecords = z;
    }

    public final void setAdapter(StatusReportAdapter statusReportAdapter) {
        this.mAdapter = statusReportAdapter;
    }

    public final void setReportExtension(ReportExtension reportExtension2) {
        this.reportExtension = reportExtension2;
    }

    public final void setReportFilterObject(ReportRequestData reportRequestData) {
        this.reportFilterObject = reportRequestData;
    }

    public final void setViewModel(ReportViewModel reportViewModel) {
        this.viewModel = reportViewModel;
    }

    // The names the status screen reads this state under

    public final StatusReportAdapter getReportAdapter() {
        return mAdapter;
    }

    public final void setReportAdapter(StatusReportAdapter statusReportAdapter) {
        mAdapter = statusReportAdapter;
    }

    /**
     * Returns the vehicle number, not the device name read from VEHICLE_TYPE.
     */
    public final String getVehicleName() {
        return vehicleNo;
    }

    /**
     * Returns the owner id from the VEHICLE_ID extra, the value every request carries as its ouid.
     */
    public final String getVehicleId() {
        return ownerId;
    }

    /**
     * Reads the same exportInProgress flag that loading emissions overwrite.
     */
    public final boolean isFilterDialogShowing() {
        return exportInProgress;
    }

    public final void setFilterDialogShowing(boolean showing) {
        exportInProgress = showing;
    }

    public final ReportFilterDialog2 getFilterDialog() {
        return listener;
    }

    public final void setFilterDialog(ReportFilterDialog2 reportFilterDialog) {
        listener = reportFilterDialog;
    }

    /**
     * Same as exportReport, including its logging and format check.
     */
    public final void downloadReport() {
        exportReport();
    }

    /**
     * Same as shareReport, so the no-records gate applies.
     */
    public final void emailReport() {
        shareReport();
    }
}
