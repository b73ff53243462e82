/*
 * Mutable fuel summary for one vehicle and date, carrying distance, speeds, start and end volumes,
 * time figures and a list of per-day entries. Each field has one getter and one setter and starts
 * as null or zero. Nothing here derives one value from another.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Fuel summary of a vehicle.
 */
public final class FuelSummaryData {
    private double avgSpeed;
    private String date;
    /**
     * Per-day breakdown held as a list of DayWiseFuelSummary. The setter stores the caller's list
     * by reference and the getter returns it as is, so changes on either side are shared.
     */
    private List<DayWiseFuelSummary> dayWiseFuelSummary;
    private double distance;
    /**
     * eTime and mTime are text while engineTime and movementTime are int. The class keeps both
     * forms separately and never converts between them.
     */
    private String eTime;
    private int engineTime;
    private double finalVolume;
    private double initialVolume;
    private String mTime;
    private double maxSpeed;
    private int movementTime;
    private String ouid;
    private String vehicleNo;

    public final double getAvgSpeed() {
        return avgSpeed;
    }

    public final String getDate() {
        return date;
    }

    public final List<DayWiseFuelSummary> getDayWiseFuelSummary() {
        return dayWiseFuelSummary;
    }

    public final double getDistance() {
        return distance;
    }

    /**
     * The accessors getETime and setETime map to the eTime field; getMTime and setMTime do the
     * same for mTime.
     */
    public final String getETime() {
        return eTime;
    }

    public final int getEngineTime() {
        return engineTime;
    }

    public final double getFinalVolume() {
        return finalVolume;
    }

    public final double getInitialVolume() {
        return initialVolume;
    }

    public final String getMTime() {
        return mTime;
    }

    public final double getMaxSpeed() {
        return maxSpeed;
    }

    public final int getMovementTime() {
        return movementTime;
    }

    public final String getOuid() {
        return ouid;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDayWiseFuelSummary(List<DayWiseFuelSummary> dayWiseFuelSummary) {
        this.dayWiseFuelSummary = dayWiseFuelSummary;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setETime(String eTime) {
        this.eTime = eTime;
    }

    public final void setEngineTime(int engineTime) {
        this.engineTime = engineTime;
    }

    public final void setFinalVolume(double finalVolume) {
        this.finalVolume = finalVolume;
    }

    public final void setInitialVolume(double initialVolume) {
        this.initialVolume = initialVolume;
    }

    public final void setMTime(String mTime) {
        this.mTime = mTime;
    }

    public final void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public final void setMovementTime(int movementTime) {
        this.movementTime = movementTime;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
