package com.renlavel.gps.tracker.kmSummary;

public final class KmSummaryViewModelKeyProvider implements cc.a_2 {
   public static String getViewModelKey() {
      // The key derives from the class name string, so changing that string changes the key.
      return tb.d_2.d(KmSummaryViewModelClassName.getViewModelClassName());
   }
}
