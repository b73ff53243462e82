/*
 * Dagger provider of GeofenceViewModel's class-name key; checkNotNullFromProvides throws if the
 * name is null.
 */
package com.renlavel.gps.tracker.geofence;

public final class GeofenceViewModelKey implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GeofenceViewModelClassName.get());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
