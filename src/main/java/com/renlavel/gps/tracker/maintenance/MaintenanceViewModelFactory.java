package com.renlavel.gps.tracker.maintenance;

import cc.a_2;

public final class MaintenanceViewModelFactory implements a_2 {

	/**
	 * Each call returns a new instance. Nothing is cached.
	 */
	public static MaintenanceViewModel newViewModel() {
		return new MaintenanceViewModel();
	}
}
