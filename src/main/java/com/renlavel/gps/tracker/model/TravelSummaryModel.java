/*
 * Carries per-vehicle travel totals for one report period: distance, average and maximum speed,
 * start and end addresses and locations, ignition start and stop times, and time split into
 * running, idle, stop and over-speed parts. Only the five duration fields and the over-speed count
 * have setters. Every other field has no setter here and keeps its Java default (0, 0.0 or null)
 * unless some code writes the field directly.
 */
package com.renlavel.gps.tracker.model;

public final class TravelSummaryModel {
    private int avgSpeed;
    private String endAddress;
    private int endAddressRefk;
    /**
     * The getter returns this same array object, so a caller that writes into the result of
     * getEndLocation changes this model too. Null until filled.
     */
    private double[] endLocation;
    private double idleDuration;
    private String ignStartTime;
    private String ignStopTime;
    private int maxSpeed;
    private String ouid;
    private int overSpeedCount;
    private double ovrSpdDuration;
    private String reportDate;
    private double runningDuration;
    private String startAddress;
    private int startAddressRefk;
    private double[] startLocation;
    /**
     * The part durations are doubles, but totalDuration is a long. A fractional value can be kept
     * for the parts but not for the total.
     */
    private double stopDuration;
    private double totalDistance;
    private long totalDuration;
    private String vehicleNo;

    public final int getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getEndAddress() {
        return this.endAddress;
    }

    public final int getEndAddressRefk() {
        return this.endAddressRefk;
    }

    public final double[] getEndLocation() {
        return this.endLocation;
    }

    public final double getIdleDuration() {
        return this.idleDuration;
    }

    public final String getIgnStartTime() {
        return this.ignStartTime;
    }

    public final String getIgnStopTime() {
        return this.ignStopTime;
    }

    public final int getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final int getOverSpeedCount() {
        return this.overSpeedCount;
    }

    public final double getOvrSpdDuration() {
        return this.ovrSpdDuration;
    }

    public final String getReportDate() {
        return this.reportDate;
    }

    public final double getRunningDuration() {
        return this.runningDuration;
    }

    public final String getStartAddress() {
        return this.startAddress;
    }

    public final int getStartAddressRefk() {
        return this.startAddressRefk;
    }

    public final double[] getStartLocation() {
        return this.startLocation;
    }

    public final double getStopDuration() {
        return this.stopDuration;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setIdleDuration(double d) {
        this.idleDuration = d;
    }

    public final void setOverSpeedCount(int i) {
        this.overSpeedCount = i;
    }

    public final void setOvrSpdDuration(double d) {
        this.ovrSpdDuration = d;
    }

    public final void setRunningDuration(double d) {
        this.runningDuration = d;
    }

    public final void setStopDuration(double d) {
        this.stopDuration = d;
    }

    public final void setTotalDuration(long j) {
        this.totalDuration = j;
    }
}
