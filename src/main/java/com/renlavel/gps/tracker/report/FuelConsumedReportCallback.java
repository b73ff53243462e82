/*
 * Callback contract: accept receives a FuelConsumedReportActivity to act on.
 */
package com.renlavel.gps.tracker.report;

public interface FuelConsumedReportCallback  {
    void accept(FuelConsumedReportActivity fuelConsumedReportActivity);
}
