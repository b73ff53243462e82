/*
 * Hilt_StatusReportActivity casts its generated component to this and calls inject once.
 */
package com.renlavel.gps.tracker.report;

public interface StatusReportActivityInjector {
    void inject(StatusReportActivity statusReportActivity);
}
