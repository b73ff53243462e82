/*
 * Pairs a date string with an ouid as the inputs of a history location request; both pass through
 * unchanged and stay null until set.
 */
package com.renlavel.gps.tracker.model;

public final class HistoryLocationRequestData {
    private String date;
    private String ouid;

    public String getDate() {
        return date;
    }

    public String getOuid() {
        return ouid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

}
