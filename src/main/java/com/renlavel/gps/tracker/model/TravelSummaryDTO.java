/*
 * Summarizes travel for one vehicle: durations and stop count as longs, two distances as doubles,
 * and ouid, vehicle type and number as strings. getTotalDistance rounds to two decimals on each
 * read, while getTotalDistanceKm returns its stored value unrounded, so the two distance getters
 * differ in precision.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;
import java.util.Locale;

public final class TravelSummaryDTO {
    /**
     * The durations are longs with no unit fixed by this class, and they default to 0.
     */
    private long idleDuration;
    private long inactiveDuration;
    private String ouid;
    private long ovrSpdDuration;
    private long startDuration;
    /**
     * A long, while StoppageSummaryReport keeps its stop count as an int. Copying from here into
     * that class needs a cast, which would wrap any value above Integer.MAX_VALUE.
     */
    private long stopCount;
    private long stopDuration;
    private double totalDistance;
    private double totalDistanceKm;
    private String vehicleType;
    private String vehileNo;

    public final long getIdleDuration() {
        return this.idleDuration;
    }

    public final long getInactiveDuration() {
        return this.inactiveDuration;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final long getOvrSpdDuration() {
        return this.ovrSpdDuration;
    }

    public final long getStartDuration() {
        return this.startDuration;
    }

    public final long getStopCount() {
        return this.stopCount;
    }

    public final long getStopDuration() {
        return this.stopDuration;
    }

    public final double getTotalDistance() {
        // Locale.US keeps the decimal point so parseDouble can read it back
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.totalDistance)}, 1));
        // Example: 123.456 formats as "123.46" and returns 123.46, and 5.0 becomes "5.00" and then
        // 5.0. The field keeps its full value, so rounding never accumulates across reads.
        return Double.parseDouble(format);
    }

    /**
     * Not rounded, unlike getTotalDistance; a stored 123.456 comes back as 123.456.
     */
    public final double getTotalDistanceKm() {
        return this.totalDistanceKm;
    }


    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final String getVehileNo() {
        return this.vehileNo;
    }

    public final void setIdleDuration(long idleDuration) {
        this.idleDuration = idleDuration;
    }

    public final void setInactiveDuration(long inactiveDuration) {
        this.inactiveDuration = inactiveDuration;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setStartDuration(long startDuration) {
        this.startDuration = startDuration;
    }

    public final void setStopCount(long stopCount) {
        this.stopCount = stopCount;
    }

    public final void setStopDuration(long stopDuration) {
        this.stopDuration = stopDuration;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final void setVehileNo(String vehileNo) {
        this.vehileNo = vehileNo;
    }
}
