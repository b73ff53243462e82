package com.renlavel.gps.tracker.tripSummary;

import cc.a_2;

public final class TripSummaryViewModelProvider implements a_2 {
  /**
   * Returns a new view model on every call. It takes no arguments.
   */
  public static TripSummaryViewModel createViewModel() {
    return new TripSummaryViewModel();
  }
}
