package com.renlavel.gps.tracker.view;

import android.content.Intent;

import com.renlavel.gps.tracker.livemap.LiveMapActivity;

import app.report.AppConstants;

/**
 * The parking-violation alarm opened from an alert notification. Its view button opens the live
 * map of the vehicle named in the launching intent.
 */
public final class ParkingVoilationActivity extends HiltParkingViolationBase {

    @Override
    public Intent getViewIntent() {
        Intent intent = new Intent(this, LiveMapActivity.class);
        intent.putExtra(AppConstants.vehicleNoKey, getIntent().getStringExtra(AppConstants.vehicleNoKey));
        return intent;
    }
}
