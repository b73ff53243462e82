/*
 * Shows a day-by-day fuel summary for one vehicle over a date range. onCreate reads the vehicle
 * name, vehicle id and date range from the launching intent. loadReport builds a request from
 * them, installs a fresh adapter and asks the view model to fetch. observeFuelSummary then reacts
 * to each state the view model's LiveData reports: LOADING and ERROR drive the loader and error
 * handling, and SUCCESS hands the day rows to the adapter. loadReport must run before rows can be
 * rendered, because the adapter it creates is the one the observer fills.
 */
package com.renlavel.gps.tracker.fuelsummary;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.DayWiseFuelSummaryBinding;
import app.report.AppConstants;

import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseFuelSummary;
import com.renlavel.gps.tracker.model.FuelSummaryData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class DayWiseFuelSummaryReportActivity extends HiltDayWiseFuelSummaryBase {
    public DayWiseFuelSummaryBinding binding;
    public FuelSummaryViewModel viewModel;
    /**
     * Read once from the intent extras in onCreate; each is null when the intent carries no extras
     * bundle.
     */
    private String vehicleName, vehicleId, dateRange;
    /**
     * Replaced by a new instance on every loadReport call, so rows always go to the adapter
     * currently attached to the list.
     */
    private FuelSummaryAdapter fuelSummaryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize binding
        binding = DayWiseFuelSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Retrieve extras from intent
        vehicleName = getIntent().getExtras() != null ? getIntent().getExtras().getString(AppConstants.vehicleNoKey) : null;
        vehicleId = getIntent().getExtras() != null ? getIntent().getExtras().getString(AppConstants.vehicleIdKey) : null;
        dateRange = getIntent().getExtras() != null ? getIntent().getExtras().getString(AppConstants.Companion.getSearchingDate()) : null;

        // Set up the action bar
        setUpActionBar(binding.tl.myToolbar, vehicleName + "  Fuel Detail");

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(FuelSummaryViewModel.class);

        // The fetch starts before the observer is registered, but LiveData hands a lifecycle
        // observer its latest value once the activity becomes active, so a state posted in between
        // is still delivered.
        loadReport(dateRange);
        observeFuelSummary();

    }

    private void observeFuelSummary() {
        // The state handling lives in this Function1, and the LiveData observer below just
        // forwards each emitted value to invoke, which returns Unit.INSTANCE to satisfy the Kotlin
        // function type.
        final Function1 observer = new Function1<ViewModelsResponse<ApiResponseModel<List<FuelSummaryData>>>, Unit>() {
            @Override
            public Unit invoke(ViewModelsResponse<ApiResponseModel<List<FuelSummaryData>>> viewModelsResponse) {

                switch (viewModelsResponse.getState()) {
                    case LOADING:
                        getLoadingAnimation().show(); // Show loading spinner when data is being fetched
                        break;

                    case SUCCESS:
                        getLoadingAnimation().hide(); // Hide the loader

                        ApiResponseModel<List<FuelSummaryData>> apiResponse = viewModelsResponse.getApiResponseModel();
                        if (apiResponse != null) {
                            List<FuelSummaryData> summaryList = apiResponse.getData();
                            if (summaryList != null && !summaryList.isEmpty()) {
                                // Only the first summary entry is read, and its day-wise list
                                // becomes the adapter's whole data set; a null or empty value at
                                // any level above leaves the current rows unchanged.
                                FuelSummaryData fuelSummaryData = summaryList.get(0);
                                if (fuelSummaryData != null) {
                                    List<DayWiseFuelSummary> dayWiseFuelSummary = fuelSummaryData.getDayWiseFuelSummary();
                                    if (dayWiseFuelSummary != null) {
                                        // Pass the daywise summary data to the adapter for rendering
                                        FuelSummaryAdapter adapter = getFuelSummaryAdapter();
                                        if (adapter != null) {
                                            adapter.setSummaries(dayWiseFuelSummary);
                                        }
                                    }
                                }
                            }
                        }
                        break;

                    case ERROR:
                        getLoadingAnimation().hide(); // Hide the loader

                        // Handle API errors and exceptions
                        ApiErrorModel apiErrorModel = viewModelsResponse.getApiErrorModel();
                        // A missing error model is passed on as a null exception, so
                        // handleApiError is still called rather than the branch being skipped.
                        handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    default:
                        break;
                }

                return Unit.INSTANCE;
            }
        };

        // Observer for LiveData, tied to the lifecycle of the activity
        getViewModel().getSummaryData().observe(this, viewModelsResponse -> observer.invoke(viewModelsResponse));
    }

    public FuelSummaryAdapter getFuelSummaryAdapter() {
        return fuelSummaryAdapter;
    }

    public DayWiseFuelSummaryBinding getBinding() {
        return binding;
    }

    /**
     * Builds a request with the given range and a one-element id list holding this activity's
     * vehicle id. It then swaps in a new adapter with a vertical LinearLayoutManager, shows the
     * loader and starts the fetch. The result arrives through the LiveData observed in
     * observeFuelSummary.
     */
    public void loadReport(String dateRange) {
        List<String> selectedVehicleIdList = new ArrayList<>();
        selectedVehicleIdList.add(String.valueOf(vehicleId));


        ReportRequestData requestData = new ReportRequestData();
        requestData.setDateRange(dateRange);
        requestData.setOuids(selectedVehicleIdList);

        fuelSummaryAdapter = new FuelSummaryAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(fuelSummaryAdapter);

        // Show loader
        getLoadingAnimation().show();

        getViewModel().fetchFuelSummary(requestData);
    }

    public FuelSummaryViewModel getViewModel() {
        return viewModel;
    }

    public void setBinding(DayWiseFuelSummaryBinding binding) {
        this.binding = binding;
    }

    public void setViewModel(FuelSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
