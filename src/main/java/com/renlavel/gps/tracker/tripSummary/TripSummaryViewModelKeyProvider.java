package com.renlavel.gps.tracker.tripSummary;

import cc.a_2;

import tb.d_2;

public final class TripSummaryViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key is derived from the class name string, so changing that name changes the key.
    return d_2.d(TripSummaryViewModelClassName.getViewModelClassName());
  }
}
