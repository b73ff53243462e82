/*
 * Carries a start and an end as strings, an int frequency and an ouid string, each with a plain
 * getter and setter. There are no checks, so a caller can set any combination, including an empty
 * or null start.
 */
package com.renlavel.gps.tracker.model;

public final class SimTrackData {
    private String end;
    private int frequency;
    private String ouid;
    private String start;

    public final String getEnd() {
        return this.end;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getStart() {
        return this.start;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setStart(String start) {
        this.start = start;
    }
}
