/*
 * Holds the fully qualified class name string used as the view model's key.
 */
package com.renlavel.gps.tracker.fuelsummary;

public final class FuelSummaryViewModelNames {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel";
    }
}
