/*
 * Holds one day's distance together with time and fuel text.
 */
package com.renlavel.gps.tracker.model;

public final class DayWiseKm {
    private String date;
    private String hhmmss;
    private double totalDistance;
    private String totalFuelConsumed;

    public final String getDate() {
        return this.date;
    }

    public final String getHhmmss() {
        return this.hhmmss;
    }

    /**
     * Truncates toward zero rather than rounding: a stored 12.9 reads back as 12 and -0.5 as 0.
     * Values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    public final int getTotalDistance() {
        return (int) this.totalDistance;
    }

    public final String getTotalFuelConsumed() {
        return this.totalFuelConsumed;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setHhmmss(String hhmmss) {
        this.hhmmss = hhmmss;
    }

    public final void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setTotalFuelConsumed(String totalFuelConsumed) {
        this.totalFuelConsumed = totalFuelConsumed;
    }
}
