/*
 * Shows the driver assignment report as two RecyclerViews side by side, each fed the same list of
 * DriverAssignmentReportResponseModel rows through its own adapter. onCreate builds the binding,
 * both adapters and the ReportViewModel, starts observing, and then opens the filter dialog. Each
 * SUCCESS response switches the header, app bar and content views by whether rows arrived, hands
 * the rows to the base through setReportData, and refreshes both adapters. Scroll listeners on the
 * two lists copy each scroll to the other so their rows stay aligned.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DriverAssignmentReportBinding;

import com.renlavel.gps.tracker.model.DriverAssignmentReportResponseModel;
import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.List;

public final class DriverAssignmentReport extends Hilt_DriverAssignmentReportActivity {
    public DriverAssignmentReportBinding binding;
    private DriverAssignmentAdapter2 adapter;
    public DriverAssignmentAdapter snAdapter;
    private boolean scrollingFromFirst = false;
    private boolean scrollingFromSecond = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DriverAssignmentReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.assignmentList.setLayoutManager(new LinearLayoutManager(this));
        // The assignmentList adapter gets the vehicle name through getVehicleId. It is created
        // before setAdapter below and before observeViewModel can push rows into it.
        adapter = new DriverAssignmentAdapter2(this, getVehicleId());
        snAdapter = new DriverAssignmentAdapter(this);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        binding.assignmentList.setAdapter(adapter);
        binding.reportList.setAdapter(snAdapter);

        // The view model must be set before observeViewModel, which reads it through
        // getViewModel().
        setViewModel(new ViewModelProvider(this).get(ReportViewModel.class));
        setUpActionBar(binding.tl.myToolbar, getString(R.string.driver_assignment_report));
        observeViewModel();
        showFilterDialog(false);
        // The floating button reopens the same filter dialog, passing false just as the first call
        // does.
        binding.fab.setOnClickListener(__ -> showFilterDialog(false));
        syncScrollViews();
    }

    // Keeps both lists scrolled together; the flags stop the mirrored scroll from echoing back.
    private void syncScrollViews() {
        // Copies each assignmentList scroll into reportList, except when scrollingFromFirst shows
        // that the scroll was itself copied by reportList's listener; either way it then clears
        // that flag. For example, a 40 px drag here sets scrollingFromSecond and scrolls
        // reportList by 40 px. When reportList's listener runs for that scroll, it sees the flag,
        // skips copying back and clears it.
        binding.assignmentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrollingFromFirst) {
                    scrollingFromSecond = true;
                    binding.reportList.scrollBy(dx, dy);
                }
                scrollingFromFirst = false;
            }
        });

        // Same rule in the other direction: reportList scrolls are copied to assignmentList unless
        // scrollingFromSecond marks them as copies.
        binding.reportList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!scrollingFromSecond) {
                    scrollingFromFirst = true;
                    binding.assignmentList.scrollBy(dx, dy);
                }
                scrollingFromSecond = false;
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void observeViewModel() {
        getViewModel().getDriverAssignmentReportData().observe(this, response -> {
            List<DriverAssignmentReportResponseModel> items;
            switch (response.getState()) {
                // LOADING only shows the spinner; the lists keep the rows they already had.
                case LOADING:
                    getLoadingAnimation().show();
                    break;

                case SUCCESS:
                    getLoadingAnimation().hide();
                    // A missing API model is treated like an empty list.
                    items = response.getApiResponseModel() != null ? response.getApiResponseModel().getData() : null;

                    // With no rows, the table and its header are hidden and the plain app bar is
                    // shown. Both adapters are emptied rather than left holding the previous
                    // report.
                    if (items == null || items.isEmpty()) {
                        binding.headerInclude.getRoot().setVisibility(View.GONE);
                        binding.appBarInclude.getRoot().setVisibility(View.VISIBLE);
                        binding.contentLayout.setVisibility(View.GONE);
                        if (adapter != null) adapter.setItems(new ArrayList<>());
                        snAdapter.setData(new ArrayList<>());
                    } else {
                        binding.headerInclude.getRoot().setVisibility(View.VISIBLE);
                        binding.appBarInclude.getRoot().setVisibility(View.GONE);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        setReportData(items);
                        // Both lists go back to the top together, so the paired rows line up again
                        // before the new data arrives.
                        binding.assignmentList.scrollToPosition(0);
                        binding.reportList.scrollToPosition(0);
                        if (adapter != null) adapter.setItems(items);
                        snAdapter.setData(items);
                    }
                    // This runs after both branches, so every SUCCESS ends in a full refresh of
                    // both lists, whether or not rows arrived.
                    if (adapter != null) adapter.notifyDataSetChanged();
                    snAdapter.notifyDataSetChanged();
                    break;

                case ERROR:
                    getLoadingAnimation().hide();
                    // A missing error model passes null to handleApiError.
                    handleApiError(response.getApiErrorModel() != null ? response.getApiErrorModel().getException() : null);
                    break;
            }
        });

        // Each value posted to the dialog-state LiveData is forwarded to the base's setFilterOpen.
        getDialogShowingData().observe(this, aBoolean -> setDialogShowing(aBoolean));
    }

    public final DriverAssignmentReportBinding getBinding() {
        return binding;
    }

    public final DriverAssignmentAdapter2 getAdapter() {
        return adapter;
    }

    public final DriverAssignmentAdapter getSnAdapter() {
        return snAdapter;
    }

    /**
     * The setters only replace the fields; they don't rebind the lists or the content view.
     */
    public final void setBinding(DriverAssignmentReportBinding binding) {
        this.binding = binding;
    }

    public final void setSnAdapter(DriverAssignmentAdapter snAdapter) {
        this.snAdapter = snAdapter;
    }

    // The names this screen reads the base's state under

    /** The vehicle number extra. */
    private String getVehicleId() {
        return getVehicleName();
    }

    /** Keeps the rows the export writes. */
    private void setReportData(List<DriverAssignmentReportResponseModel> items) {
        setDriverAssignments(items);
    }

    /** The filter dialog posts false here when it closes. */
    private MutableLiveData<Boolean> getDialogShowingData() {
        return getFilterState();
    }

    private void setDialogShowing(Boolean showing) {
        setFilterOpen(showing);
    }
}
