/*
 * Holds one tracking row as thirteen independent fields: ten strings, two ints and a boolean, each
 * with a plain getter and setter. Nothing derives one field from another or checks any of them, so
 * values leave exactly as they arrived. SimTrackingData gathers these rows in a list.
 */
package com.renlavel.gps.tracker.model;

public final class SimTrackingReportData {
    /**
     * added, nextUpdate, start and end are all strings, so any ordering or time arithmetic on them
     * needs the caller to parse them first; this class never does.
     */
    private String added;
    private String createdBy;
    private String end;
    private int frequency;
    private String id;
    private String nextUpdate;
    private String ouid;
    private String simNo;
    private String start;
    /**
     * status is free text, while vehicleStatus is a separate boolean. Neither setter touches the
     * other field, so the two can hold values that disagree.
     */
    private String status;
    /**
     * trackCount and frequency read 0 on a new object, so a zero here may be a real value or a
     * field that was never set.
     */
    private int trackCount;
    private String vehicleNo;
    /**
     * Defaults to false until setVehicleStatus runs.
     */
    private boolean vehicleStatus;

    public final String getAdded() {
        return this.added;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getEnd() {
        return this.end;
    }

    public final int getFrequency() {
        return this.frequency;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNextUpdate() {
        return this.nextUpdate;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final String getSimNo() {
        return this.simNo;
    }

    public final String getStart() {
        return this.start;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getTrackCount() {
        return this.trackCount;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isVehicleStatus() {
        return this.vehicleStatus;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNextUpdate(String nextUpdate) {
        this.nextUpdate = nextUpdate;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTrackCount(int trackCount) {
        this.trackCount = trackCount;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setVehicleStatus(boolean vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
