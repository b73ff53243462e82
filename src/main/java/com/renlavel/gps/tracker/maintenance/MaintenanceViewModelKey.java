package com.renlavel.gps.tracker.maintenance;

import cc.a_2;

import tb.d_2;

public final class MaintenanceViewModelKey implements a_2 {

	public static String getViewModelClassKey() {
		// The key is built from the class-name string in MaintenanceViewModelName.
		return d_2.d(MaintenanceViewModelName.getViewModelClassName());
	}
}
