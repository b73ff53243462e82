/*
 * Wraps a set of integer refks for a location request; being a HashSet, it drops duplicates and
 * keeps no order.
 */
package com.renlavel.gps.tracker.model;

import java.util.HashSet;

public final class LocationRequestData {
	private HashSet<Integer> refks;

	public HashSet<Integer> getRefks() {
		return refks;
	}

	public void setRefks(HashSet<Integer> refks) {
		this.refks = refks;
	}

}
