/*
 * Shows the SIM tracking report as a searchable list. onCreate inflates the binding, sets up the
 * toolbar and a RecyclerView backed by SimTrackingReportAdapter, and obtains
 * SimTackingReportViewModel. It then shows the loading animation, starts the report request and
 * observes getReportResult. Each emitted state toggles the loading animation: success hands the
 * tracking list to the adapter, and error passes the exception to the inherited handleApiError.
 * The options menu's SearchView feeds every text change into the adapter's filter, so the list
 * narrows by vehicle number as the user types.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Filter;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SimTrackingReportData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.ui.binding.SimTrackingReportBinding;

import java.util.ArrayList;

public final class SimTrackingReportActivity extends SimTrackingReportBaseActivity{
    /**
     * Set in onCreate from the inflated layout; getBinding returns null before that.
     */
    public SimTrackingReportBinding binding;
    /**
     * Obtained through ViewModelProvider, so the same instance is kept across configuration
     * changes of this activity.
     */
    public SimTackingReportViewModel viewModel;

    /**
     * Created in onCreate; the observer and the search listener still null-check it before use.
     */
    private  SimTrackingReportAdapter adapter;

    public final SimTrackingReportBinding getBinding() {
        return this.binding;
    }

    public final SimTackingReportViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setBinding(SimTrackingReportBinding binding) {
        this.binding = binding;
    }

    public final void setViewModel(SimTackingReportViewModel simTackingReportViewModel) {
        this.viewModel = simTackingReportViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimTrackingReportBinding simTrackingReportBinding = SimTrackingReportBinding.inflate(getLayoutInflater());
        setBinding(simTrackingReportBinding);
        // The binding must be in place before setupToolbar and the RecyclerView setup, which read
        // its views.
        setContentView(getBinding().getRoot());
        setupToolbar();
        adapter = new SimTrackingReportAdapter(this);
        getBinding().recyclerViewSimReport.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerViewSimReport.setAdapter(this.adapter);
        // No factory is passed, so the provider uses the getDefaultViewModelProviderFactory
        // override from SimTrackingReportBaseActivity.
        setViewModel(new ViewModelProvider(this).get(SimTackingReportViewModel.class));
        getLoadingAnimation().show();
        // Starts the fetch; results arrive only through getReportResult, not as a return value.
        getViewModel().getSimTrackingReportData();
        // Observing after the request still works, because LiveData hands a new observer its
        // latest value once the activity is at least started.
        observeReportState();
    }
    private void observeReportState(){
      LiveData<ViewModelsResponse<ApiResponseModel<SimTrackingData>>> ackLD = getViewModel()
        .getReportResult();
        ackLD.observe(this,
                response -> {

                    // LOADING re-shows the animation already shown in onCreate; SUCCESS and ERROR
                    // both hide it before acting.
                    switch (response.getState()) {
                        case LOADING:
                            getLoadingAnimation().show();
                            break;

                        case SUCCESS: {
                            getLoadingAnimation().hide();
                            ApiResponseModel<SimTrackingData> res = response.getApiResponseModel();
                            SimTrackingData model = res != null ? res.getData() : null;
                            if (adapter != null) {
                                // A missing response or data passes null, which leaves the adapter
                                // showing no rows because getItemCount returns 0 for a null list.
                                adapter.setTrackingData((ArrayList<SimTrackingReportData>) (model != null ? model.getTrackingData() : null));
                            }
                            break;
                        }

                        case ERROR: {
                            getLoadingAnimation().hide();
                            ApiErrorModel apiErrorModel = response.getApiErrorModel();
                            // A missing error model sends null to handleApiError.
                            handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                            break;
                        }

                        // Any other state leaves the screen unchanged.
                        default:
                            break;
                    }
                });
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().myToolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("Sim Tracking Report");
        }
        ActionBar actionBarToEnable = getSupportActionBar();

        if (actionBarToEnable != null) {
            // The up button is enabled here, but the lines below replace its icon and make a click
            // finish this activity.
            actionBarToEnable.setDisplayHomeAsUpEnabled(true );
        }

        getBinding().myToolbar.setNavigationIcon(R.drawable.back_action);

        getBinding().myToolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sim_tracking_report, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        // The widget declared for action_search in the menu resource; if it is null, all search
        // wiring is skipped.
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchView != null) {
            // Without a SearchManager, the searchable info is set to null.
            searchView.setSearchableInfo(searchManager != null ? searchManager.getSearchableInfo(getComponentName()) : null);
        }

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submission to the SearchView's default handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Filtering runs on every keystroke, not only on submit.
                    SimTrackingReportAdapter adapter = SimTrackingReportActivity.this.adapter;
                    if (adapter != null) {
                        Filter filter = adapter.getFilter();
                        if (filter != null) {
                            filter.filter(newText);
                        }
                    }
                    // Marks the text change as handled.
                    return true;
                }
            });
        }
        // true so the inflated menu is displayed.
        return true;
    }

}
