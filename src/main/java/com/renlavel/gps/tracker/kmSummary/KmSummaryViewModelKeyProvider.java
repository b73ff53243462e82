/*
 * Provides the KmSummaryViewModel class name as a string key; Dagger's checkNotNullFromProvides
 * rejects a null value, and get delegates to the static method.
 */
package com.renlavel.gps.tracker.kmSummary;

public final class KmSummaryViewModelKeyProvider implements javax.inject.Provider<String> {
   public static String provideViewModelKey() {
      return dagger.internal.Preconditions.checkNotNullFromProvides(KmSummaryViewModelClassName.getViewModelClassName());
   }

   @Override
   public String get() {
      return provideViewModelKey();
   }
}
