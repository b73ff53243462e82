/*
 * Vehicle list screen that shows per-status counts and lets the user filter the list by tapping a
 * status tile. showVehicles hands the list to the base class, recounts statuses and writes the
 * totals into the tile labels. Each tile click sets the adapter's raw-list flag and status filter,
 * then applies the filter. The view binding is set in onCreateView and must exist before
 * onViewCreated, the click handlers, the count update or showLoading use it. showLoading swaps in
 * a new VehicleListAdapter2.
 */
package app.vehicle;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;
import com.renlavel.gps.tracker.view.VehicleSwipeCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.ui.binding.VehicleListScreenBinding;

public final class VehicleListFragment extends InjectableFragment {

    public VehicleListScreenBinding binding;

    @Override
    public void showVehicles(List<VehicleData> vehicles) {
        // Counts are recomputed from the new list before the labels are refreshed, so the labels
        // do not show the previous list's totals.
        super.showVehicles(vehicles);
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        this.getVehicleStatusCount().doStateCount((ArrayList<VehicleData>) vehicles);
        this.updateStateCounts();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        VehicleListScreenBinding screenBinding = VehicleListScreenBinding.bind(view);
        this.setBinding(screenBinding);
        CoordinatorLayout vehicleListLayout = this.getBinding().getRoot();
        return vehicleListLayout;
    }

    @NotNull
    public final VehicleListScreenBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The recycler view, refresh layout and tile listeners are all set before
        // super.onViewCreated, so the base implementation runs with them already in place.
        EmptyRecyclerView recyclerView = this.getBinding().rvVehicleList;
        this.setRecyclerView(recyclerView);
        this.setSwipeRefreshLayout(this.getBinding().swipeRefresh);
        this.setClickListeners();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * All eight status tiles share this fragment as their click listener, and onClick tells them
     * apart by view id.
     */
    public final void setClickListeners() {
        this.getBinding().flAll.setOnClickListener(this);
        this.getBinding().flOverspeed.setOnClickListener(this);
        this.getBinding().flRunning.setOnClickListener(this);
        this.getBinding().flIdle.setOnClickListener(this);
        this.getBinding().flStop.setOnClickListener(this);
        this.getBinding().flUnr.setOnClickListener(this);
        this.getBinding().flNodata.setOnClickListener(this);
        this.getBinding().flInactive.setOnClickListener(this);
    }

    public final void setBinding(@NotNull VehicleListScreenBinding binding) {
        this.binding = binding;
    }

    @SuppressLint({"SetTextI18n"})
    public final void updateStateCounts() {
        // Each count becomes text by concatenation with an empty string, so a count of 7 becomes
        // "7".
        this.getBinding().tvAll.setText("" + this.getVehicleStatusCount().getTotal());
        this.getBinding().tvOverspeed.setText("" + this.getVehicleStatusCount().getOverspeed());
        this.getBinding().tvRunning.setText("" + this.getVehicleStatusCount().getRunning());
        this.getBinding().tvIdle.setText("" + this.getVehicleStatusCount().getIdle());
        this.getBinding().tvStop.setText("" + this.getVehicleStatusCount().getStop());
        this.getBinding().tvUnr.setText("" + this.getVehicleStatusCount().getUnr());
        this.getBinding().tvNodata.setText("" + this.getVehicleStatusCount().getNoData());
        this.getBinding().tvInactive.setText("" + this.getVehicleStatusCount().getInactive());
    }

    @Override
    public void onFilterChanged(boolean pendingReportsFilter) {
        this.setPendingReportFilter(pendingReportsFilter);
    }

    @Override
    public void onClick(View v) {
        // The all tile clears the status filter and turns the raw-list flag off. Every other tile
        // turns the flag on and selects one status, with the no-data tile mapping to
        // VehicleStatus.NEW. Tapping the stop tile, for example, sets STOPPED and then applies it.
        switch (v.getId()) {
            case R.id.fl_all:
                this.getVehicleListAdapter().setUseRawList(false);
                this.getVehicleListAdapter().setStatusFilter(null);
                break;
            case R.id.fl_idle:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.IDLE);
                break;
            case R.id.fl_inactive:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.INACTIVE);
                break;
            case R.id.fl_nodata:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.NEW);
                break;
            case R.id.fl_overspeed:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.OVERSPEED);
                break;
            case R.id.fl_running:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.RUNNING);
                break;
            case R.id.fl_stop:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.STOPPED);
                break;
            case R.id.fl_unr:
                this.getVehicleListAdapter().setUseRawList(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.UNREACHABLE);
                break;
            default:
                // Ids outside the eight tiles return early, so applyFilter runs only after a tile
                // choice.
                return;
        }

        this.getVehicleListAdapter().applyFilter();
    }

    @Override
    public void showLoading(boolean loading) {
        // requireActivity throws when the fragment is not attached, so this method must be called
        // while attached.
        FragmentActivity activity = this.requireActivity();
        TextView emptyView = this.getBinding().noRecordFound.getRoot();
        // A new adapter is built on each call, with the loading flag passed as its raw-list
        // argument and the empty-list text view as its last argument.
        this.setVehicleListAdapter((VehicleListAdapter)(new VehicleListAdapter2(activity, loading, emptyView)));
        // Swipe actions are attached only when the build names match
        if (kotlin.text.StringsKt.equals("brandalpha", "brandbeta", true)) {
            // The swipe callback takes the adapter just installed, so it must be built after
            // setVehicleListAdapter.
            VehicleSwipeCallback callback = new VehicleSwipeCallback(this, this.getVehicleListAdapter());
            (new ItemTouchHelper(callback)).attachToRecyclerView(this.getRecyclerView());
        }

    }
}
