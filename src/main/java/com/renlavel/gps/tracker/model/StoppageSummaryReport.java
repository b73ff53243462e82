/*
 * Summarizes a run of stops: speeds and stop count as ints, three durations as longs, total
 * distance as a double, and the list of StoppageReport entries. The class has getters only, so a
 * new instance reads zeros and a null list.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class StoppageSummaryReport {
    private int avgSpeed;
    private long idleDuration;
    private int maxSpeed;
    private String ouid;
    private long startDuration;
    private int stopCount;
    private long stopDuration;
    /**
     * Returned as the held reference itself, so a caller modifying the list from
     * getStoppageReports changes this report.
     */
    private List<StoppageReport> stoppageReports;
    private double totalDistance;

    public final int getAvgSpeed() {
        return this.avgSpeed;
    }

    public final long getIdleDuration() {
        return this.idleDuration;
    }

    public final int getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final long getStartDuration() {
        return this.startDuration;
    }

    public final int getStopCount() {
        return this.stopCount;
    }

    public final long getStopDuration() {
        return this.stopDuration;
    }

    public final List<StoppageReport> getStoppageReports() {
        return this.stoppageReports;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }
}
