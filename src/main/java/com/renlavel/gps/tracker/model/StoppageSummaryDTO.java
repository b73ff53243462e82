/*
 * Holds one stop with every value except averageSpeed kept as a string, each with a plain getter
 * and setter. Compared with StoppageReport, it keeps distance, duration and halt time as text and
 * adds nothing numeric. Any units or formatting a caller puts in those strings come back
 * unchanged, and sorting or summing them needs parsing first. There are no coordinates, maximum
 * speed or stop count here.
 */
package com.renlavel.gps.tracker.model;

public final class StoppageSummaryDTO {
    private String address;
    private String arrivalTime;
    /**
     * averageSpeed is the only int and reads 0 until set; all the string fields read null.
     */
    private int averageSpeed;
    private String departureTime;
    /**
     * These are strings where StoppageReport uses a double and ints, so copying between the two
     * classes requires conversion in each direction, and a non-numeric string would fail to parse.
     */
    private String distanceFromPrevious;
    private String durationFromPrevious;
    private String poi;
    private String stoppageHaltTime;

    public final String getAddress() {
        return this.address;
    }

    public final String getArrivalTime() {
        return this.arrivalTime;
    }

    public final int getAverageSpeed() {
        return this.averageSpeed;
    }

    public final String getDepartureTime() {
        return this.departureTime;
    }

    public final String getDistanceFromPrevious() {
        return this.distanceFromPrevious;
    }

    public final String getDurationFromPrevious() {
        return this.durationFromPrevious;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final String getStoppageHaltTime() {
        return this.stoppageHaltTime;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public final void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public final void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public final void setDistanceFromPrevious(String distanceFromPrevious) {
        this.distanceFromPrevious = distanceFromPrevious;
    }

    public final void setDurationFromPrevious(String durationFromPrevious) {
        this.durationFromPrevious = durationFromPrevious;
    }

    public final void setPoi(String poi) {
        this.poi = poi;
    }

    public final void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }
}
