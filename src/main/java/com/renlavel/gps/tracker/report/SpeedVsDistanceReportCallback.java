/*
 * Listener with one method that receives a SpeedVsDistanceReportActivity.
 */
package com.renlavel.gps.tracker.report;

public interface SpeedVsDistanceReportCallback {
    void onSpeedVsDistanceSelected(SpeedVsDistanceReportActivity reportData);
}
