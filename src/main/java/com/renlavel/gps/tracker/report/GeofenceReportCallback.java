/*
 * Listener with one method that receives a GeofenceReportActivity.
 */
package com.renlavel.gps.tracker.report;

public interface GeofenceReportCallback {
    void onGeofenceSelected(GeofenceReportActivity reportData);
}
