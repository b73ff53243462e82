/*
 * Holds the vehicle and date range used to filter a route query, settable through the constructor
 * or the setters.
 */
package com.renlavel.gps.tracker.model;

public final class RouteFilterObject {
    private String dateRange;
    private String vehicleNo;

    public RouteFilterObject() {
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getDateRange() {
        return this.dateRange;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    /**
     * Both arguments are strings, so swapping vehicleNo and dateRange still compiles; keep
     * dateRange first.
     */
    public RouteFilterObject(String dateRange, String vehicleNo) {
        this.dateRange = dateRange;
        this.vehicleNo = vehicleNo;
    }
}
