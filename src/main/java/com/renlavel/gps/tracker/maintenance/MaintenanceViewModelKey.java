/*
 * Provider of the map key string for MaintenanceViewModel. The name is checked for non-null before
 * it is returned.
 */
package com.renlavel.gps.tracker.maintenance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MaintenanceViewModelKey implements Provider<String> {

	public static String getViewModelClassKey() {
		return Preconditions.checkNotNullFromProvides(MaintenanceViewModelName.getViewModelClassName());
	}

	@Override
	public String get() {
		return getViewModelClassKey();
	}
}
