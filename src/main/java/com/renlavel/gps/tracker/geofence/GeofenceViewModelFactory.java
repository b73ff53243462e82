/*
 * Dagger provider that builds a new GeofenceViewModel on every get, with no dependencies.
 */
package com.renlavel.gps.tracker.geofence;

public final class GeofenceViewModelFactory implements javax.inject.Provider<GeofenceViewModel> {
    public static GeofenceViewModel create() {
        return new GeofenceViewModel();
    }

    @Override
    public GeofenceViewModel get() {
        return create();
    }
}
