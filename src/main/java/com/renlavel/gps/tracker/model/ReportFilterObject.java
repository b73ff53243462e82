/*
 * Holds the filter choices for a report request as strings: vehicle, date range, report types,
 * overspeed limit, idle range and email address.
 */
package com.renlavel.gps.tracker.model;

public final class ReportFilterObject {
    private String dateRange;
    private String email;
    /**
     * Only idleRange has a starting value, the text "0,5", so that value is kept even when the
     * caller never sets it. Every other field starts null.
     */
    private String idleRange = "0,5";
    private String overspeedLimit;
    private String reportTypes;
    private String vehicleNo;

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

    public final String getReportTypes() {
        return this.reportTypes;
    }

    public final void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }

    /**
     * Returns the limit as entered text; no number parsing happens here.
     */
    public final String getOverspeedLimit() {
        return this.overspeedLimit;
    }

    public final void setOverspeedLimit(String overspeedLimit) {
        this.overspeedLimit = overspeedLimit;
    }

    public final String getIdleRange() {
        return this.idleRange;
    }

    public final void setIdleRange(String idleRange) {
        this.idleRange = idleRange;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }
}
