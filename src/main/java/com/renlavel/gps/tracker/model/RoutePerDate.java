/*
 * Holds one day of a route: start and end coordinates, total distance, running time and the date
 * text. Every number is a boxed Double, so any value missing from the input stays null, and
 * unboxing it throws NullPointerException.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

public final class RoutePerDate {
    private Double endLat;
    private Double endLong;
    /**
     * Gson reads and writes this field under the JSON key rDate. It keeps that key even if a field
     * naming policy would otherwise change it.
     */
    @SerializedName("rDate")
    private String rDate;
    private Double startLat;
    private Double startLong;
    private Double totalKm;
    private Double totalRunningTime;

    /**
     * The accessor names keep a lower-case r: getrDate and setrDate.
     */
    public final String getrDate() {
        return this.rDate;
    }

    public final Double getStartLat() {
        return this.startLat;
    }

    public final void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public final Double getStartLong() {
        return this.startLong;
    }

    public final void setStartLong(Double startLong) {
        this.startLong = startLong;
    }

    public final Double getEndLat() {
        return this.endLat;
    }

    public final void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public final Double getEndLong() {
        return this.endLong;
    }

    public final void setEndLong(Double endLong) {
        this.endLong = endLong;
    }

    public final Double getTotalKm() {
        return this.totalKm;
    }

    public final void setTotalKm(Double totalKm) {
        this.totalKm = totalKm;
    }

    public final Double getTotalRunningTime() {
        return this.totalRunningTime;
    }

    public final void setTotalRunningTime(Double totalRunningTime) {
        this.totalRunningTime = totalRunningTime;
    }

    public final void setrDate(String rDate) {
        this.rDate = rDate;
    }
}
