/*
 * Lets the generated component inject a TripSummaryActivity.
 */
package com.renlavel.gps.tracker.tripSummary;

public interface TripSummaryInjector {
  void inject(TripSummaryActivity activity);
}
