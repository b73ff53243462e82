package com.renlavel.gps.tracker.geofence;

public final class GeofenceViewModelKey implements cc.a_2 {
    public static String get() {
        // Computed from GeofenceViewModelClassName, so it changes whenever that name changes.
        return tb.d_2.d(GeofenceViewModelClassName.get());
    }
}
