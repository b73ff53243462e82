/*
 * Single-method callback that receives the FillAndEjectReportActivity whose report is wanted.
 */
package com.renlavel.gps.tracker.report;

public interface FillAndEjectReportListener {
    void onFillEjectReport(FillAndEjectReportActivity activity);
}
