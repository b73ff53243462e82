/*
 * Returns the fully qualified TravelSummaryViewModel class name as a constant string.
 */
package com.renlavel.gps.tracker.TravelSummary;

public final class TravelSummaryViewModelClassName {
    public static String getViewModelClassName() {
        return "com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel";
    }
}
