/*
 * Fully qualified class name used as the view model key. It must change if MaintenanceViewModel is
 * moved or renamed.
 */
package com.renlavel.gps.tracker.maintenance;

public final class MaintenanceViewModelName {

	public static String getViewModelClassName() {
		// Hard-coded literal, so a rename does not update it.
		return "com.renlavel.gps.tracker.maintenance.MaintenanceViewModel";
	}
}
