/*
 * Returns the fully qualified class name of TripSummaryViewModel as a string.
 */
package com.renlavel.gps.tracker.tripSummary;

public final class TripSummaryViewModelClassName {
  public static String getViewModelClassName() {
    return "com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel";
  }
}
