/*
 * Geofence report screen: it installs its binding before super.onCreate and sets a toolbar titled
 * with the vehicle name. It then either fetches the report right away or asks for a date range
 * first.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.text.TextUtils;

import app.ui.binding.GeofenceReportBinding;

import com.tracklinepro1.gps.R;

public final class GeofenceReportActivity extends Hilt_GeofenceReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBinding(GeofenceReportBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        super.onCreate(savedInstanceState);
        initToolbar();
        // A stored date range skips the dialog and requests the report directly. An empty or null
        // range, both caught by TextUtils.isEmpty, opens the filter instead.
        if(TextUtils.isEmpty(getDateRange()))
            showFilterDialog(false);
        else
            requestReport(getDateRange());

        getBinding().reportFab.setOnClickListener(__-> showFilterDialog(true));
    }

    private void initToolbar() {
        setSupportActionBar(getBinding().geofenceLayout.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            // The vehicle name and the title string are joined with no separator.
            actionBar.setTitle(getVehicleName() +getResources().getString(R.string.geofence_report));
        }
        androidx.appcompat.app.ActionBar actionBarHome= getSupportActionBar();
        if(actionBarHome != null) {
            actionBarHome.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().geofenceLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().geofenceLayout.myToolbar.setNavigationOnClickListener(view -> finish());
    }

    /** The vehicle number extra, which the base keeps in vehicleId. */
    private String getVehicleName() {
        return getVehicleId();
    }

}
