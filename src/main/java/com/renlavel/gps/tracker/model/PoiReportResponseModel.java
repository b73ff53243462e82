/*
 * Describes one point-of-interest report row: id, name, ouid, a visit count, total halt time as
 * text, and the list of geofence report entries behind it. The list is stored and returned as the
 * same reference, so changes made through the getter show up in this object.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

public final class PoiReportResponseModel {
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int count;
    private List<GeofenceReportModel> geoFenceReportModels;
    private String geoName;
    private String id;
    private String ouid;
    /**
     * Kept as text, so no unit or format is enforced here.
     */
    private String totalHaltTime;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getGeoName() {
        return this.geoName;
    }

    public final void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getTotalHaltTime() {
        return this.totalHaltTime;
    }

    public final void setTotalHaltTime(String totalHaltTime) {
        this.totalHaltTime = totalHaltTime;
    }

    public final List<GeofenceReportModel> getGeoFenceReportModels() {
        return this.geoFenceReportModels;
    }

    public final void setGeoFenceReportModels(List<GeofenceReportModel> geoFenceReportModels) {
        this.geoFenceReportModels = geoFenceReportModels;
    }

    /**
     * Prints the nested list through List.toString, which calls toString on each
     * GeofenceReportModel. It prints null when the list was never set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PoiReportResponseModel{id='");
        builder.append(this.id);
        builder.append('\'');
        builder.append(", geoName='");
        builder.append(this.geoName);
        builder.append('\'');
        builder.append(", ouid='");
        builder.append(this.ouid);
        builder.append('\'');
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", totalHaltTime='");
        builder.append(this.totalHaltTime);
        builder.append('\'');
        builder.append(", geoFenceReportModels=");
        builder.append(this.geoFenceReportModels);
        builder.append('}');
        return builder.toString();
    }
}
