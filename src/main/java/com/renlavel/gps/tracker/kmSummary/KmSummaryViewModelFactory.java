/*
 * Provider that builds a new KmSummaryViewModel on every get call through the static factory
 * method.
 */
package com.renlavel.gps.tracker.kmSummary;

public final class KmSummaryViewModelFactory implements javax.inject.Provider<KmSummaryViewModel> {
   public static KmSummaryViewModel newKmSummaryViewModel() {
      return new KmSummaryViewModel();
   }

   @Override
   public KmSummaryViewModel get() {
      return newKmSummaryViewModel();
   }
}
