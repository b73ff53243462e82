/*
 * Shows a per-vehicle travel summary list for a chosen date range. onCreate inflates the binding,
 * sets the content view and toolbar, and wires the from/to date rows through initReportHelper
 * before calling super.onCreate. It then builds the RecyclerView and adapter and opens the filter
 * dialog once. A filter flag allows only one dialog at a time, and every value of the
 * filterEnabled LiveData overwrites that flag. Date changes and applied filters both end in
 * requestReport, and onRecordsLoaded refreshes the list with a slide-in animation.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.kmSummary.KmSummaryFilterDialog;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;

import kotlin.Unit;

import app.report.AppConstants;
import app.report.DateHelper;
import app.report.DateRangePicker;

import app.ui.binding.TravelSummaryBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TravelSummaryActivity extends TravelSummaryHiltActivity implements KmSummaryFilterDialog.FilterListener {

    /** Click-listener for the FAB menu. */
    private static void onSearchClicked(TravelSummaryActivity activity, View v) {
        // The search button passes true for showResults, while the first automatic open in
        // onCreate passes false.
        activity.openTravelSummaryDialog(true);
    }

    /**
     * Bridges the LiveData observer to a Kotlin Function1.
     */
    private static void invokeCallback(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private void setupToolbar() {
        // The toolbar must be set as the support action bar before getSupportActionBar can return
        // it.
        setSupportActionBar(getBinding().titleLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.travel_summary_title));
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This replaces the default up arrow, and tapping it finishes the activity.
        getBinding().titleLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        final TravelSummaryActivity activity = this;
        getBinding().titleLayout.toolbar.setNavigationOnClickListener(v -> TravelSummaryActivity.onNavigateBackClicked(activity, v));
    }

    private static void onNavigateBackClicked(TravelSummaryActivity activity, View v) {
        activity.finish();
    }

    private void openTravelSummaryDialog(boolean showResults) {
        // While the flag is set no new dialog is opened, so repeated taps cannot stack dialogs.
        if (!isFilterFlag()) {
            setFilterFlag(true);
            KmSummaryFilterDialog dialog = new KmSummaryFilterDialog(getFilterEnabled(), showResults, getVehicleNo(), true);
            // Not cancelable, so back presses and outside taps do not dismiss it.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), AppConstants.instance.getGroupSummaryFragmentTag());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRecordsLoaded() {
        // The animation is set again on every load so the rows slide in after each refresh, not
        // only the first.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                this, R.anim.layout_animation_slide_from_right);
        getBinding().kmSummaryRecyclerView.setLayoutAnimation(controller);
        RecyclerView.Adapter adapter = getBinding().kmSummaryRecyclerView.getAdapter();
        // The adapter is null until onCreate has created it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Scheduled after notifyDataSetChanged so it plays on the next layout pass.
        getBinding().kmSummaryRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Intent createReportIntent() {
        return new Intent(this, StopppageSummaryActivity.class);
    }

    @Override
    public void onDateChanged() {
        // The range is rebuilt from the two visible date texts, stored through setVehicleName, and
        // used as the report request.
        String fromText = getBinding().fromText.getText().toString();
        String toText = getBinding().toText.getText().toString();
        DateHelper helper = DateHelper.instance;
        setVehicleName(helper.formatDateRange(fromText, toText));
        requestReport(getVehicleName());
    }

    @Override
    public void onFilterApply(RouteFilterObject routeFilterObject) {
        // A null filter object sends null to requestReport, and String.valueOf stores the text
        // "null" as the name.
        requestReport(routeFilterObject != null ? routeFilterObject.getDateRange() : null);
        setVehicleName(String.valueOf(routeFilterObject != null ? routeFilterObject.getDateRange() : null));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the from and to rows are handled, and clicks from any other view are ignored.
        if (id == R.id.ll_from) {
            DateRangePicker helper = getReportHelper();
            if (helper != null) {
                helper.onStartClick();
            }
        } else if (id == R.id.ll_to) {
            DateRangePicker helper = getReportHelper();
            if (helper != null) {
                helper.onEndClick();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding, content view, toolbar and date helper are set up before super.onCreate, and
        // the list setup comes after it.
        TravelSummaryBinding inflate = TravelSummaryBinding.inflate(
                getLayoutInflater());
        setBinding(inflate);

        setContentView(getBinding().getRoot());

        setupToolbar();
        initReportHelper(this, getBinding().fromText, getBinding().toText, null, null);

        super.onCreate(savedInstanceState);

        // RecyclerView config
        getBinding().kmSummaryRecyclerView.setHasFixedSize(true);
        getBinding().kmSummaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list and this activity receives its row clicks.
        setAdapter(new TravelSummaryAdapter(this, new ArrayList<>(), getVehicleNo()));
        getAdapter().setListener(this);
        getBinding().kmSummaryRecyclerView.setAdapter(getAdapter());

        // Date fields
        getBinding().llFrom.setOnClickListener(this);
        // Both date rows send their clicks to onClick, which tells them apart by view id.
        getBinding().llTo.setOnClickListener(this);

        // Open dialog first time
        openTravelSummaryDialog(false);

        // Search button reopens the filter dialog
        final TravelSummaryActivity activity = this;
        getBinding().reportFabMenu.setOnClickListener(v -> TravelSummaryActivity.onSearchClicked(activity, v));

        // Observe filterEnabled from VM
        LiveData data = getFilterEnabled();
        // A local Lambda of arity 1 lets the flag update be passed wherever a Function1 is
        // expected.
        final class FilterFlagCallback extends Lambda implements Function1 {
            FilterFlagCallback() {
                super(1);
            }

            public final void onFlagChanged(Boolean it) {
                TravelSummaryBaseActivity owner = TravelSummaryActivity.this;
                // Unboxing requires a non-null Boolean from the LiveData.
                boolean z = it.booleanValue();
                owner.setFilterFlag(z);
            }

            @Override
            public Object invoke(Object value) {
                onFlagChanged((Boolean) value);
                // Function1 must return a value, and Unit stands for none.
                return Unit.INSTANCE;
            }
        }

        Function1 function = new FilterFlagCallback();
        // The observer is tied to this activity's lifecycle, so it gets updates only while the
        // activity is active.
        data.observe(this, obj -> TravelSummaryActivity.invokeCallback(function, obj));
    }
}
