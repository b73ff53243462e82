/*
 * Holds one summary line per report type: the type name, a count, a distance and a duration. The
 * numeric fields are primitives, so an unset instance reads 0, 0.0 and 0L. The code fixes no units
 * for distance or duration.
 */
package com.renlavel.gps.tracker.model;

public final class ReportTypeData {
    private int count;
    private double distance;
    private long duration;
    private String reportType;

    public final String getReportType() {
        return this.reportType;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
