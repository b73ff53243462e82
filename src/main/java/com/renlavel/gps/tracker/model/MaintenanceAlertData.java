/*
 * Holds one maintenance alert for a vehicle ouid: start, last-service and due dates as text, a
 * service entity id, a UI value, an int code, a remark, and last and next odometer readings.
 * Accessors pass values straight through. Numbers are primitive ints, so an unset reading cannot
 * be told apart from 0.
 */
package com.renlavel.gps.tracker.model;

public final class MaintenanceAlertData {
	private String vehicleOuid;
	private String startDate;
	private String uiValue;
	private String lastServiceDate;
	private String dueDate;
	private String serviceEntityId;
	private int lastOdometerReading;
	/**
	 * Nothing here checks that this reading lies above lastOdometerReading, or that dueDate falls
	 * after lastServiceDate.
	 */
	private int nextOdometerReading;
	/**
	 * Primitive int that reads 0 until set; its meaning is not defined in this class.
	 */
	private int code;
	private String remark;
	private int odometer;

	public int getCode() {
		return code;
	}

	public String getDueDate() {
		return dueDate;
	}

	public int getLastOdometerReading() {
		return lastOdometerReading;
	}

	public String getLastServiceDate() {
		return lastServiceDate;
	}

	public int getNextOdometerReading() {
		return nextOdometerReading;
	}

	public String getRemark() {
		return remark;
	}

	public String getServiceEntityId() {
		return serviceEntityId;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getUiValue() {
		return uiValue;
	}

	public String getVehicleOuid() {
		return vehicleOuid;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setLastOdometerReading(int lastOdometerReading) {
		this.lastOdometerReading = lastOdometerReading;
	}

	public void setLastServiceDate(String lastServiceDate) {
		this.lastServiceDate = lastServiceDate;
	}

	public void setNextOdometerReading(int nextOdometerReading) {
		this.nextOdometerReading = nextOdometerReading;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setServiceEntityId(String serviceEntityId) {
		this.serviceEntityId = serviceEntityId;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setUiValue(String uiValue) {
		this.uiValue = uiValue;
	}

	public void setVehicleOuid(String vehicleOuid) {
		this.vehicleOuid = vehicleOuid;
	}

}
