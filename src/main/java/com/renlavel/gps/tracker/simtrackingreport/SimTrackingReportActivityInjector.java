/*
 * Declares the hook through which a Hilt component injects a SimTrackingReportActivity.
 */
package com.renlavel.gps.tracker.simtrackingreport;

public interface SimTrackingReportActivityInjector {
  void injectSimTrackingReportActivity(SimTrackingReportActivity baseActivity);
}
