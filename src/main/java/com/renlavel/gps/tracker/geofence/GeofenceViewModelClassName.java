package com.renlavel.gps.tracker.geofence;

/**
 * Holds the fully qualified name of GeofenceViewModel.
 */
public final class GeofenceViewModelClassName {
    public static String get() {
        // Must match GeofenceViewModel's real package and name; update it if the class moves.
        return "com.renlavel.gps.tracker.geofence.GeofenceViewModel";
    }
}
