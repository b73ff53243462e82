/*
 * Callback through which an injection component supplies a maintenance alert activity's
 * dependencies.
 */
package com.renlavel.gps.tracker.maintenance;

public interface ActivityInjector {

	void injectActivity(MaintenanceAlertActivity maintenanceAlertActivity);

}
