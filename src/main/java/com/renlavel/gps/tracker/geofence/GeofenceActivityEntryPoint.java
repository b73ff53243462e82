package com.renlavel.gps.tracker.geofence;

/**
 * Injects the dependencies of GeofenceActivity.
 */
public interface GeofenceActivityEntryPoint {
    /**
     * Called once per activity from GeofenceBaseActivity.inject to supply its dependencies.
     */
    void inject(GeofenceActivity geofenceActivity);
}
