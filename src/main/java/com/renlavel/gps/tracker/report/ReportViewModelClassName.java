/*
 * Returns ReportViewModel's fully qualified class name as a fixed string.
 */
package com.renlavel.gps.tracker.report;

public final class ReportViewModelClassName {
    public static String getViewModelClassName(){
        return "com.renlavel.gps.tracker.report.ReportViewModel";
    }
}
