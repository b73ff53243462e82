/*
 * Injection entry point that HiltFuelChartReportActivityBase casts its generated component to.
 */
package com.renlavel.gps.tracker.fuel;

public interface FuelChartReportActivityInjector {

    void inject(FuelChartReportActivity fuelChartActivity);
}
