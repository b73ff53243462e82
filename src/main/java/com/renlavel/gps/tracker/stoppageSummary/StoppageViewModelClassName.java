/*
 * Supplies the fully qualified StoppageViewModel class name, which StoppageViewModelKey uses.
 */
package com.renlavel.gps.tracker.stoppageSummary;

public final class StoppageViewModelClassName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel";
    }
}
