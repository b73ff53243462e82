/*
 * Models one stop in a list and numbers stops through a counter that every instance shares as a
 * static field. resetIndex sets the counter to 0. Each later call to the no-argument setIndex on
 * an instance adds one to the counter and copies the new value into that instance's number. Order
 * matters: resetting before numbering a fresh list makes its first stop 1, while skipping the
 * reset continues from the previous list's count. The remaining fields are plain strings and an
 * int with ordinary accessors.
 */
package com.renlavel.gps.tracker.model;

public final class StoppageModel {

    public static final Companion Companion = new Companion();

    // Kotlin callers reach these lookups without the Companion
    public static void resetIndex() {
        // Delegates to the Companion, which writes the same static field, so both call forms reset
        // the counter for every instance.
        Companion.resetIndex();
    }
    /**
     * Static, so all StoppageModel objects read and write this one value.
     */
    private static int index = 0;
    private String arrivalTime;
    private int averageSpeed;
    private String departureTime;
    private String distanceFromPrevious;
    private String durationFromPrevious;
    private int number;
    private String poi;
    private String stoppageHaltTime;

    public static final class Companion {
        private Companion() {
        }

        public final int getIndex() {
            return index;
        }

        public final void resetIndex() {
            setIndex(0);
        }

        public final void setIndex(int index) {
            StoppageModel.index = index;
        }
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

    /**
     * Returns the shared counter, not this stop's number. After three stops are numbered, getIndex
     * on the first reports 3 while getNumber reports 1.
     */
    public final int getIndex() {
        return Companion.getIndex();
    }

    public final int getNumber() {
        return this.number;
    }

    public final String getPoi() {
        return this.poi;
    }

    public final String getStoppageHaltTime() {
        return this.stoppageHaltTime;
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

    /**
     * Example: after resetIndex, the first instance's call moves the counter from 0 to 1 and sets
     * its number to 1; the next instance's call moves it to 2 and sets number 2. Calling this
     * twice on one instance gives it the later value and skips a number for the list.
     */
    public final void setIndex() {
        Companion.setIndex(getIndex() + 1);
        this.number = getIndex();
    }

    public final void setPoi(String poi) {
        this.poi = poi;
    }

    public final void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }
}
