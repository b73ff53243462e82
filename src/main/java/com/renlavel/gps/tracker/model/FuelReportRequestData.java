/*
 * Request naming an ouid, a date range, an output format and a list of report types, with a
 * toString that lists all four.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Request for generating fuel reports of the selected types
 */
public final class FuelReportRequestData {
    private String dateRange;
    private String format;
    private String ouid;
    private List<String> reportTypes;

    public final String getDateRange() {
        return dateRange;
    }

    public final String getFormat() {
        return format;
    }

    public final String getOuid() {
        return ouid;
    }

    public final List<String> getReportTypes() {
        return reportTypes;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setFormat(String format) {
        this.format = format;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    /**
     * Stores the list by reference, and getReportTypes returns that same list, so later changes by
     * either side are visible to both.
     */
    public final void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    @Override
    public String toString() {
        return "FuelReportRequestData [ouid=" + this.ouid + ", dateRange=" + this.dateRange + ", reportTypes=" + this.reportTypes + ", format=" + this.format + "]";
    }
}
