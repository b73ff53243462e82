/*
 * Returns the fully qualified name of SimTrackViewModel as a fixed string.
 */
package com.renlavel.gps.tracker.simtrack;

public final class SimTrackViewModelClassName {
    public static String getClassName(){
        return "com.renlavel.gps.tracker.simtrack.SimTrackViewModel";
    }
}
