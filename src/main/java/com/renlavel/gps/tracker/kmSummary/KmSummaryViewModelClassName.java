/*
 * Supplies the fully qualified KmSummaryViewModel class name as a string.
 */
package com.renlavel.gps.tracker.kmSummary;

public final class KmSummaryViewModelClassName {
   public static String getViewModelClassName() {
      return "com.renlavel.gps.tracker.kmSummary.KmSummaryViewModel";
   }
}
