/*
 * Holds one lock request: the ouid it targets, the request type and the medium, as strings that
 * pass through unchanged and stay null until set.
 */
package com.renlavel.gps.tracker.model;

public final class LockData {
	private String ouid;
	private String requestType;
	private String medium;

	public String getMedium() {
		return medium;
	}

	public String getOuid() {
		return ouid;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setMedium(String medium) {
		this.medium = medium;
	}

	public void setOuid(String ouid) {
		this.ouid = ouid;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

}
