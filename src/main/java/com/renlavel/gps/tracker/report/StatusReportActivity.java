/*
 * Vehicle status report screen: a fixed-size list backed by a StatusReportAdapter that starts
 * empty, plus a ReportFilterDialog2 opened on launch. It overrides showTotalDistance and
 * showTotalDuration to fill the bottom bar, and offers an options menu to download the report as
 * Excel or PDF or to email it. The activity itself listens for clicks on both the adapter items
 * and fabMenu; onClick reacts only to a view whose id is report_fab_menu.
 */
package com.renlavel.gps.tracker.report;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.VehicleReportBinding;

import app.report.ErrorLogger;
import app.report.UnitLabels;

import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.view.ReportFilterDialog2;
import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.Locale;

public class StatusReportActivity extends Hilt_StatusReportActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the binding is set after super.onCreate, so the base's onCreate runs before this
        // content view is installed.
        setBinding(VehicleReportBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        initToolbar();
        getBinding().reportRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        getBinding().reportRecyclerView.setLayoutManager(mLayoutManager);


        // The adapter must be registered with the base before it is read back to attach it to the
        // list and set its click listener.
        setReportAdapter(new StatusReportAdapter(this, new ArrayList<>()));
        getBinding().reportRecyclerView.setAdapter(getReportAdapter());

        getReportAdapter().setItemClickListener(this);
        getBinding().fabMenu.setOnClickListener(this);
        showStatusReportFilter(false);

    }

    private void initToolbar() {
        setSupportActionBar(getBinding().toolbarLayout.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getVehicleName()+ " "+getString(R.string.vehicle_report_title));
        }
        androidx.appcompat.app.ActionBar actionBarHome= getSupportActionBar();
        if(actionBarHome != null) {
            actionBarHome.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarLayout.myToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void showStatusReportFilter(boolean state) {
        // Only one filter dialog at a time: the flag is raised before the dialog is created, and a
        // call made while it is set does nothing.
        if(!isFilterDialogShowing()) {
            setFilterDialogShowing(true);
            setFilterDialog(new ReportFilterDialog2(getLoadingState(), getVehicleName(), state));
            if(null != getFilterDialog())
                getFilterDialog().setCancelable(false);
            if(null != getFilterDialog())
                getFilterDialog().show(getSupportFragmentManager(), "fragment_edit_name");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTotalDistance(double totalDistance) {

        // Locale.US keeps a decimal point whatever the device locale. For example, 12.345 becomes
        // "12.35", giving "<label>:-12.35 <unit>".
        getBinding().bottomBar.distanceText.setText(getResources().getString(R.string.report_tatal_distance) +
                ":-" + String.format(Locale.US, "%.2f", totalDistance) +" "+ UnitLabels.formatter.volumeLabel(this));
    }

    @Override
    public void showTotalDuration(String totalDuration) {

        getBinding().bottomBar.durationText.setText(getResources().getString(R.string.total_duration) +
                ":- " + totalDuration);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.report_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // super runs first but its result is ignored; every item, handled or not, returns true.
        super.onOptionsItemSelected(menuItem);
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.download_excel: {
                // Excel and PDF share downloadReport and differ only in the extension set just
                // before it.
                setReportExtension(ReportExtension.excel);
                downloadReport();
                break;
            }
            case R.id.action_email: {
                emailReport();
                ErrorLogger.INSTANCE.log();
                break;
            }
            case R.id.download_pdf: {
                setReportExtension(ReportExtension.pdf);
                downloadReport();
                break;
            }

        }
        return true;
    }

    @Override
    public void onClick(View view) {

        // A null view maps to -1, which matches no id, so nothing happens.
        Integer id = null != view? view.getId():null;

        int buttonPressed =  null != id ? id : -1;

        if (buttonPressed == R.id.report_fab_menu) {
            showStatusReportFilter(true);
        }
    }
}
