/*
 * Lets the generated component inject GeofenceNameListActivity's dependencies.
 */
package com.renlavel.gps.tracker.geofence;

public interface GeofenceNameListEntryPoint {
            void inject(GeofenceNameListActivity geofenceNameListActivity);
    }
