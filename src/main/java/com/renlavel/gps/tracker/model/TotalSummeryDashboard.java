/*
 * Dashboard totals: three vehicle counts as Integer and four totals as Double, all boxed. The
 * getters and setters store and return the same references without any checks.
 */
package com.renlavel.gps.tracker.model;

public final class TotalSummeryDashboard {
    /**
     * Boxed types start as null rather than 0, so a null here can mark a total that was never set.
     * Unboxing such a value, as in int n = getIdleVehicle(), throws NullPointerException.
     */
    private Integer idleVehicle;
    private Integer runningVehicle;
    private Integer stoppedVehicle;
    /**
     * Kept separately from totalDistance. No method relates the two, so nothing keeps one within
     * the other.
     */
    private Double totalAcDistance;
    private Double totalDistance;
    private Double totalFuel;
    private Double totalTime;

    public final Integer getIdleVehicle() {
        return this.idleVehicle;
    }

    public final Integer getRunningVehicle() {
        return this.runningVehicle;
    }

    public final Integer getStoppedVehicle() {
        return this.stoppedVehicle;
    }

    public final Double getTotalAcDistance() {
        return this.totalAcDistance;
    }

    public final Double getTotalDistance() {
        return this.totalDistance;
    }

    public final Double getTotalFuel() {
        return this.totalFuel;
    }

    public final Double getTotalTime() {
        return this.totalTime;
    }

    public final void setIdleVehicle(Integer idleVehicle) {
        this.idleVehicle = idleVehicle;
    }

    public final void setRunningVehicle(Integer runningVehicle) {
        this.runningVehicle = runningVehicle;
    }

    public final void setStoppedVehicle(Integer stoppedVehicle) {
        this.stoppedVehicle = stoppedVehicle;
    }

    public final void setTotalAcDistance(Double totalAcDistance) {
        this.totalAcDistance = totalAcDistance;
    }

    public final void setTotalDistance(Double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public final void setTotalFuel(Double totalFuel) {
        this.totalFuel = totalFuel;
    }

    public final void setTotalTime(Double totalTime) {
        this.totalTime = totalTime;
    }
}
