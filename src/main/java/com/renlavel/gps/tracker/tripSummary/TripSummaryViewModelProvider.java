/*
 * Creates a new TripSummaryViewModel with no arguments on every get, without caching.
 */
package com.renlavel.gps.tracker.tripSummary;

import javax.inject.Provider;

public final class TripSummaryViewModelProvider implements Provider<TripSummaryViewModel> {
  public static TripSummaryViewModel createViewModel() {
    return new TripSummaryViewModel();
  }

  @Override
  public TripSummaryViewModel get() {
    return createViewModel();
  }
}
