/*
 * Summarises distance, time, AC use, mileage and fuel for one vehicle in a group report. Most
 * accessors pass values through, but getTotalDistance returns a truncated int. Some accessor names
 * differ from their fields (getMilage for mileage, getVehicleType for vehileType), and so do
 * bean-derived property names.
 */
package com.renlavel.gps.tracker.model;

public final class GroupSummaryKM {
	private String vehicleNo;
	private String vehileType;
	private double totalDistance;
	private double acDistance;
	/**
	 * Whole-number total time, while acTime is a double, so the two may not share a unit or
	 * precision.
	 */
	private long totalTime;
	private double acTime;
	private String hhmmss;
	private double mileage;
	private boolean ac;
	private String totalFuleConsumed;

	public double getAcDistance() {
		return acDistance;
	}

	public double getAcTime() {
		return acTime;
	}

	public String getHhmmss() {
		return hhmmss;
	}

	public double getMilage() {
		return mileage;
	}

	/**
	 * The cast drops the fraction toward zero, so 123.9 becomes 123. Values beyond the int range
	 * clamp to Integer.MAX_VALUE or MIN_VALUE.
	 */
	public int getTotalDistance() {
		return (int) totalDistance;
	}

	public String getTotalFuleConsumed() {
		return totalFuleConsumed;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public String getVehicleType() {
		return vehileType;
	}

	public boolean isAc() {
		return ac;
	}

	public void setAc(boolean ac) {
		this.ac = ac;
	}

	public void setAcDistance(double acDistance) {
		this.acDistance = acDistance;
	}

	public void setAcTime(double acTime) {
		this.acTime = acTime;
	}

	public void setHhmmss(String hhmmss) {
		this.hhmmss = hhmmss;
	}

	public void setMilage(double milage) {
		this.mileage = milage;
	}

	public void setTotalDistance(double totalDistance) {
		this.totalDistance = totalDistance;
	}

	public void setTotalFuleConsumed(String totalFuleConsumed) {
		this.totalFuleConsumed = totalFuleConsumed;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public void setVehicleType(String vehicleType) {
		this.vehileType = vehicleType;
	}

}
