/*
 * Dagger provider that returns a new MaintenanceViewModel on every get(). No instance is cached.
 */
package com.renlavel.gps.tracker.maintenance;

import javax.inject.Provider;

public final class MaintenanceViewModelFactory implements Provider<MaintenanceViewModel> {

	public static MaintenanceViewModel newViewModel() {
		return new MaintenanceViewModel();
	}

	@Override
	public MaintenanceViewModel get() {
		return newViewModel();
	}
}
