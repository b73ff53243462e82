/*
 * Request filter for violation queries: a date range string plus lists of ouids and violation
 * types. Nothing here checks or formats the values, so the date range is kept exactly as set and
 * null lists stay null.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class DBViolationRequestData {
    private String dateRange;
    private List<String> ouids;
    private List<String> violationType;

    public final String getDateRange() {
        return dateRange;
    }

    public final List<String> getOuids() {
        return ouids;
    }

    public final List<String> getViolationType() {
        return violationType;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final void setOuids(List<String> ouids) {
        this.ouids = ouids;
    }

    public final void setViolationType(List<String> violationType) {
        this.violationType = violationType;
    }
}
