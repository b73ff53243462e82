/*
 * Carries a point-of-interest report request: the ids to cover, a type, a date range and a
 * download format, held as strings or a list of strings.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class PoiRequestModel {
    private String dateRange;
    private String downloadFormat;
    /**
     * Stored by reference; the setter does not copy the list.
     */
    private List<String> ids;
    private String type;

    public final List<String> getIds() {
        return this.ids;
    }

    public final void setIds(List<String> ids) {
        this.ids = ids;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getDateRange() {
        return this.dateRange;
    }

    public final void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public final String getDownloadFormat() {
        return this.downloadFormat;
    }

    public final void setDownloadFormat(String downloadFormat) {
        this.downloadFormat = downloadFormat;
    }

    /**
     * Leaves downloadFormat out of the output, so logs from this method will not show it. ids
     * appears through List.toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PoiRequestModel{ids=");
        builder.append(this.ids);
        builder.append(", type='");
        builder.append(this.type);
        builder.append('\'');
        builder.append(", dateRange='");
        builder.append(this.dateRange);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
