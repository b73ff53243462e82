/*
 * Callback contract: accept receives a SensorReportActivity to act on.
 */
package com.renlavel.gps.tracker.report;

public interface SensorReportCallback {
    void accept(SensorReportActivity sensorReportActivity);
}
