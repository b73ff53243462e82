/*
 * Receives a whole travel-summary response for one vehicle, as the Gson annotations show. It holds
 * totals for the period, a list of TravelSummaryReport entries and a list of StoppageReport
 * entries. Fields are read through getters; only stopCount, totalFuelConsumed and vehicleNo can be
 * changed afterwards. JSON keys missing from the payload leave primitives at zero and references
 * at null, including both lists, so callers must check the lists before iterating.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TravelSummaryRecord {
    private int averageSpeed;
    private String endAddress;
    private double[] endLocLast;
    private long idleDuration;
    private long inactiveDuration;
    private int maxSpeed;
    private String ouid;
    private long ovrSpdDuration;

    /**
     * Gson fills this field from either "runningDuration" or "startDuration" in the incoming JSON.
     * On output it writes only "runningDuration".
     */
    @SerializedName(alternate = "startDuration", value = "runningDuration")
    private long runningDuration;
    private String startAddress;
    private double[] startLocFirst;
    private long stopCount;
    private long stopDuration;
    private List<StoppageReport> stoppageReports;
    /**
     * Accepts "totalDistance" or "totalDistanceKm" on input; output uses "totalDistance".
     */
    @SerializedName(alternate = "totalDistanceKm", value = "totalDistance")
    private double totalDistance;
    private long totalDuration;
    /**
     * Kept as a String rather than a number, so the caller must parse or format the fuel figure
     * itself.
     */
    private String totalFuelConsumed;
    private List<TravelSummaryReport> travelSummaryReports;
    private String vehicleNo;
    private String vehicleType;

    public final int getAverageSpeed() {
        return this.averageSpeed;
    }

    public final String getEndAddress() {
        return this.endAddress;
    }

    public final double[] getEndLocLast() {
        return this.endLocLast;
    }

    public final long getIdleDuration() {
        return this.idleDuration;
    }

    public final long getInactiveDuration() {
        return this.inactiveDuration;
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

    public final long getRunningDuration() {
        return this.runningDuration;
    }

    public final String getStartAddress() {
        return this.startAddress;
    }

    public final double[] getStartLocFirst() {
        return this.startLocFirst;
    }

    public final long getStopCount() {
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

    public final long getTotalDuration() {
        return this.totalDuration;
    }

    public final String getTotalFuelConsumed() {
        return this.totalFuelConsumed;
    }

    public final List<TravelSummaryReport> getTravelSummaryReports() {
        return this.travelSummaryReports;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setStopCount(long j) {
        this.stopCount = j;
    }

    public final void setTotalFuelConsumed(String str) {
        this.totalFuelConsumed = str;
    }

    public final void setVehicleNo(String str) {
        this.vehicleNo = str;
    }
}
