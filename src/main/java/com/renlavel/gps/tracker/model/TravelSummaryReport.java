/*
 * Describes one entry of a travel summary: its report date, ignition start and stop times,
 * addresses, locations, speeds, distance and durations. The class has getters only. Its values can
 * therefore come only from code that writes the fields directly, such as Gson filling the
 * travelSummaryReports list in TravelSummaryRecord. Ordinary callers cannot change them
 * afterwards.
 */
package com.renlavel.gps.tracker.model;

public final class TravelSummaryReport {
    private int avgSpeed;
    private String endAddress;
    private double[] endLocation;
    private long idleDuration;
    private String ignStartTime;
    private String ignStopTime;
    private int maxSpeed;
    private String ouid;
    private long ovrSpdDuration;
    private String reportDate;
    private long runningDuration;
    private String startAddress;
    private double[] startLocation;
    /**
     * Every duration here is a long. TravelSummaryModel holds the same quantities as doubles,
     * except totalDuration, so copying between the two widens those fields from long to double.
     */
    private long stopDuration;
    private double totalDistance;
    private long totalDuration;

    public final int getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getEndAddress() {
        return this.endAddress;
    }

    public final double[] getEndLocation() {
        return this.endLocation;
    }

    public final long getIdleDuration() {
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

    public final long getOvrSpdDuration() {
        return this.ovrSpdDuration;
    }

    public final String getReportDate() {
        return this.reportDate;
    }

    public final long getRunningDuration() {
        return this.runningDuration;
    }

    public final String getStartAddress() {
        return this.startAddress;
    }

    public final double[] getStartLocation() {
        return this.startLocation;
    }

    public final long getStopDuration() {
        return this.stopDuration;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final long getTotalDuration() {
        return this.totalDuration;
    }
}
