/*
 * One row of lock history: request type, result, who locked, vehicle number and the time added,
 * all kept as text.
 */
package com.renlavel.gps.tracker.model;

public final class LockHistoryDTO {
	private String requestType;
	private String result;
	private String lockedBy;
	private String vehicleNo;
	/**
	 * Plain string; no parsing or time zone handling happens here, so callers get back exactly the
	 * text that was set.
	 */
	private String added;

	public String getAdded() {
		return added;
	}

	public String getLockedBy() {
		return lockedBy;
	}

	public String getRequestType() {
		return requestType;
	}

	public String getResult() {
		return result;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setAdded(String added) {
		this.added = added;
	}

	public void setLockedBy(String lockedBy) {
		this.lockedBy = lockedBy;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

}
