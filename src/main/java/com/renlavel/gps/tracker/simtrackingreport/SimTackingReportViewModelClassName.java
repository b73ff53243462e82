/*
 * Returns the fully qualified name of SimTackingReportViewModel as a fixed string.
 */
package com.renlavel.gps.tracker.simtrackingreport;

public final class SimTackingReportViewModelClassName {
    public static String getClassName(){
        return "com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel";
    }
}
