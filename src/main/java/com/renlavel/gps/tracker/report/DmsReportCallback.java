/*
 * Listener with one method that receives a DMSReportActivity.
 */
package com.renlavel.gps.tracker.report;

public  interface DmsReportCallback {
    void onDmsSelected(DMSReportActivity reportData);
}
