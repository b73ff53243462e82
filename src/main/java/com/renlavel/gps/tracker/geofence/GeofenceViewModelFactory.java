package com.renlavel.gps.tracker.geofence;

public final class GeofenceViewModelFactory implements cc.a_2 {
    /**
     * Returns a new GeofenceViewModel on every call; nothing is cached.
     */
    public static GeofenceViewModel create() {
        return new GeofenceViewModel();
    }
}
