/*
 * Describes one stop as figures: arrival and departure times as strings, distance and coordinates
 * as doubles, and durations, speeds and counts as ints. The class has getters only, so no method
 * in it assigns a field, and a fresh instance reads null and zeros.
 */
package com.renlavel.gps.tracker.model;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change can no longer be read.
 */
public final class StoppageReport implements Serializable {
    private String address;
    private String arrivalTime;
    private int averageSpeed;
    private String departureTime;
    /**
     * A double, while StoppageSummaryDTO keeps the same value as a String. Moving a value between
     * the two classes needs explicit conversion.
     */
    private double distanceFromPrevious;
    private int durationFromPrevious;
    private double latitude;
    private double longitude;
    private int maxSpeed;
    private String poi;
    private int stopCount;
    private int stoppageHaltTime;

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

    public final double getDistanceFromPrevious() {
        return this.distanceFromPrevious;
    }

    public final int getDurationFromPrevious() {
        return this.durationFromPrevious;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getMaxSpeed() {
        return this.maxSpeed;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final int getStopCount() {
        return this.stopCount;
    }

    public final int getStoppageHaltTime() {
        return this.stoppageHaltTime;
    }
}
