/*
 * Mutable fuel fill report entry holding text dates, address and location alongside a fuel
 * quantity. Every field has a matching getter and setter and starts null, or 0.0 for the quantity.
 */
package com.renlavel.gps.tracker.model;

/**
 * Entry of a fuel fill report
 */
public final class FuelFillReportData {
    private String added;
    private String address;
    /**
     * dateTime, startDate and endDate are kept as unparsed strings; no method here checks their
     * format or their order.
     */
    private String dateTime;
    private String endDate;
    private double fuelQuantity;
    private String location;
    private String reportType;
    private String startDate;

    public final String getAdded() {
        return added;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDateTime() {
        return dateTime;
    }

    public final String getEndDate() {
        return endDate;
    }

    /**
     * getFuelQuntity and setFuelQuntity are the only accessors for the fuelQuantity field, despite
     * the differing spelling, so callers must use this form.
     */
    public final double getFuelQuntity() {
        return fuelQuantity;
    }

    public final String getLocation() {
        return location;
    }

    public final String getReportType() {
        return reportType;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setFuelQuntity(double fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
