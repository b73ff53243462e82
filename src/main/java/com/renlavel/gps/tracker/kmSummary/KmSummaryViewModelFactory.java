package com.renlavel.gps.tracker.kmSummary;

public final class KmSummaryViewModelFactory implements cc.a_2 {
   /**
    * Each call builds a new KmSummaryViewModel; no instance is shared.
    */
   public static KmSummaryViewModel newKmSummaryViewModel() {
      return new KmSummaryViewModel();
   }
}
