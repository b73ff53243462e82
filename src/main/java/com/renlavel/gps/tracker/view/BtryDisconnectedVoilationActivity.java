package com.renlavel.gps.tracker.view;

import android.content.Intent;

import com.renlavel.gps.tracker.livemap.LiveMapActivity;

import app.report.AppConstants;

/**
 * The battery-disconnected alarm opened from an alert notification (TBFirebaseMessagingService). It shares the
 * parking-violation alarm screen; its view button opens the live map of the vehicle named in the
 * launching intent.
 */
public final class BtryDisconnectedVoilationActivity extends HiltParkingViolationBase {

    @Override
    public Intent getViewIntent() {
        Intent intent = new Intent(this, LiveMapActivity.class);
        intent.putExtra(AppConstants.vehicleNoKey, getIntent().getStringExtra(AppConstants.vehicleNoKey));
        return intent;
    }

    /**
     * The graph's activity injector is typed to ParkingVoilationActivity; this screen has no
     * injected members of its own, so there is nothing to inject.
     */
    @Override
    protected void inject() {
    }
}
