/*
 * Speed versus distance report: after super.onCreate it installs its binding, builds the toolbar,
 * configures the MPAndroidChart pie chart and attaches the base's report adapter to a vertical
 * list. A RouteFilterDialog opens on launch and again from the floating menu. The base's
 * dialog-showing flag keeps a second dialog from being created while one is flagged as open.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.SpeedDistanceReportBinding;

import com.renlavel.gps.tracker.view.RouteFilterDialog;
import com.tracklinepro1.gps.R;

public final class SpeedVsDistanceReportActivity extends  Hilt_SpeedVsDistanceReportActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(SpeedDistanceReportBinding.inflate(getLayoutInflater()));

        setContentView(getBinding().getRoot());

        initToolbar();
        // The chart view is handed to the base first, because every setting below goes through
        // getPieChart().
        setPieChart(getBinding().pieChartView);
        getPieChart().getDescription().setEnabled(false);

        // Extra padding in dp around the chart: 25 on the left and right, 10 on the top and
        // bottom.
        getPieChart().setExtraOffsets(25,10,25,10);
        getPieChart().setDrawHoleEnabled(true);
        getPieChart().setTouchEnabled(true);

        // The hole covers 65 percent of the radius and is transparent, so the chart draws as a
        // ring over the background.
        getPieChart().setHoleRadius(65f);
        getPieChart().setHoleColor(Color.TRANSPARENT);
        // Slices animate in along the Y axis over 2000 ms with an ease-in-out curve.
        getPieChart().animateY(2000, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);

        getPieChart().setNoDataText("Check your internect Connect");
        getPieChart().setClickable(false);


        // Slices draw without entry label text.
        getPieChart().setDrawEntryLabels(false);

        getBinding().speedDistanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().speedDistanceRecyclerView.setAdapter(getReportAdapter());

        showDateRangeFilter(false);


        getBinding().reportFabMenu.setOnClickListener(v -> {
            showDateRangeFilter(true);
        });

    }

    private void initToolbar()
    {
        setSupportActionBar(getBinding().tlInclude.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.speed_vs_distance)+ " "+getVehicleName());
        }
        androidx.appcompat.app.ActionBar actionBarHome= getSupportActionBar();
        if(actionBarHome != null) {
            actionBarHome.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tlInclude.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().tlInclude.myToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void showDateRangeFilter(boolean state) {
        // The flag is set before the dialog is built, so taps made while it is set create no
        // second dialog.
        if(!isFilterDialogShowing()) {
            setFilterDialogShowing(true);
            setFilterDialog(new RouteFilterDialog(getLoadingState(), getVehicleName(), state));
            if (null != getFilterDialog())
                getFilterDialog().setCancelable(false);
            if (null != getFilterDialog())
                getFilterDialog().show(getSupportFragmentManager(), "date range filter view");
        }
    }

    public final SpeedDistanceReportBinding getBinding() {
        return binding;
    }

    public final void setBinding(SpeedDistanceReportBinding binding) {
        this.binding = binding;
    }

    public SpeedDistanceReportBinding binding;
}
