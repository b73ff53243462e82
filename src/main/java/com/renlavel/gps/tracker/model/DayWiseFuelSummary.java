/*
 * Holds one day's fuel and driving figures for one ouid: average and maximum speed, distance,
 * initial and final volume, two int durations and two time strings. Each getter returns its field
 * as stored. Nothing here derives one figure from another, such as a volume difference.
 */
package com.renlavel.gps.tracker.model;

public final class DayWiseFuelSummary {
    /**
     * Doubles default to 0.0 and ints to 0, so an unset figure cannot be told apart from a real
     * zero.
     */
    private double avgSpeed;
    private String date;
    private double distance;
    /**
     * Set separately from every numeric field; no setter here updates more than one field.
     */
    private String eTime;
    private int engineTime;
    private double finalVolume;
    private double initialVolume;
    private String mTime;
    private double maxSpeed;
    private int movementTime;
    private String ouid;

    public final double getAvgSpeed() {
        return this.avgSpeed;
    }

    public final String getDate() {
        return this.date;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getETime() {
        return this.eTime;
    }

    public final int getEngineTime() {
        return this.engineTime;
    }

    public final double getFinalVolume() {
        return this.finalVolume;
    }

    public final double getInitialVolume() {
        return this.initialVolume;
    }

    public final String getMTime() {
        return this.mTime;
    }

    public final double getMaxSpeed() {
        return this.maxSpeed;
    }

    public final int getMovementTime() {
        return this.movementTime;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public final void setDate(String date) {
        this.date = date;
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
}
