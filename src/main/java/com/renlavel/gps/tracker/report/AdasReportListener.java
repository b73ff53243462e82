/*
 * Single-method callback that receives the AdasReportActivity requesting a report.
 */
package com.renlavel.gps.tracker.report;

public interface AdasReportListener {
    void onAdasReportRequested(AdasReportActivity adasReportActivity);
}
