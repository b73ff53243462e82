/*
 * Builds the intents for the hooks of AlertMessagingService. The panic, parking and alert hooks
 * each target a violation screen and attach the vehicle number under vehicleNoKey, while
 * mainIntent opens the home screen with no extras or flags.
 */
package com.renlavel.gps.tracker.gcm;

import android.content.Intent;

import app.alerts.AlertMessagingService;
import app.report.AppConstants;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.view.BtryDisconnectedVoilationActivity;
import com.renlavel.gps.tracker.view.PanicButtonViolationActivity;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

public final class TBFirebaseMessagingService extends AlertMessagingService {
    @Override
    public Intent panicBuzzerIntent(String vehicleNo) {
        Intent resultIntent = new Intent(this, PanicButtonViolationActivity.class);
        resultIntent.putExtra(AppConstants.vehicleNoKey, vehicleNo);
        // NEW_TASK allows the activity to be launched from this non-activity context, and
        // SINGLE_TOP lets an instance already on top receive the intent through onNewIntent
        // instead of stacking a copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return resultIntent;
    }

    @Override
    public Intent parkingIntent(String vehicleNo) {
        Intent resultIntent = new Intent(this, ParkingVoilationActivity.class);
        resultIntent.putExtra(AppConstants.vehicleNoKey, vehicleNo);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return resultIntent;
    }

    @Override
    public Intent alertIntent(String vehicleNo) {
        Intent resultIntent = new Intent(this, BtryDisconnectedVoilationActivity.class);
        resultIntent.putExtra(AppConstants.vehicleNoKey, vehicleNo);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return resultIntent;
    }

    @Override
    public Intent mainIntent() {
        return new Intent(this, HomeActivity.class);
    }
}
