/*
 * Holds one dashboard graph point: a date string with its total kilometres and total time, as
 * boxed doubles that stay null until set.
 */
package com.renlavel.gps.tracker.model;

public final class GraphDataDashboard  {
	private String date;
	private Double totalKm;
	private Double totalTime;
	public String getDate() {
		return date;
	}

	public Double getTotalKm() {
		return totalKm;
	}

	public Double getTotalTime() {
		return totalTime;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTotalKm(Double totalKm) {
		this.totalKm = totalKm;
	}

	public void setTotalTime(Double totalTime) {
		this.totalTime = totalTime;
	}
	

}
