/*
 * Supplies the view model class name, checked non-null, on each get. getViewModelKey does the same
 * without needing an instance.
 */
package com.renlavel.gps.tracker.tripSummary;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TripSummaryViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(TripSummaryViewModelClassName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
