/*
 * Component contract HiltFuelSummaryActivityBase uses to inject FuelSummaryActivity.
 */
package com.renlavel.gps.tracker.fuelsummary;

public interface FuelSummaryActivityInjector {
    void inject(FuelSummaryActivity fuelSummaryActivity);
}
