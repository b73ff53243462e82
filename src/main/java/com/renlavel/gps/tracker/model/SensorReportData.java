/*
 * Holds one sensor report entry: its origin fields, when it was added, its type, medium, request
 * type and result, and a location stored as a two-element double array. getLoc turns the array
 * into comma-separated text, while toString prints the array as stored through Arrays.toString.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;

public final class SensorReportData {
    private String added;
    private String address;
    private String clientUsername;
    private String createdBy;
    private String ip;
    /**
     * Expected to hold exactly two values; any other length makes getLoc return an empty string.
     */
    private double[] loc;
    private String medium;
    private String ouid;
    private String requestType;
    private String result;
    private String type;

    public final String getAdded() {
        return this.added;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final String getClientUsername() {
        return this.clientUsername;
    }

    public final void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public final String getIp() {
        return this.ip;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    // Formats the stored [lng, lat] pair as "lat,lng".
    public final String getLoc() {
        double[] loc = this.loc;
        // Both a null array and one whose length is not 2 return "". For example, {1.0, 2.0, 3.0}
        // gives "" instead of being indexed.
        if (loc == null || !(loc == null || loc.length == 2)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        double[] first = this.loc;
        // Element 1 is written first, so loc {77.5, 12.9} yields "12.9,77.5".
        sb.append(first != null ? Double.valueOf(first[1]) : null);
        sb.append(',');
        double[] second = this.loc;
        // Element 0 goes after the comma, so the text reverses the stored order.
        sb.append(second != null ? Double.valueOf(second[0]) : null);
        return sb.toString();
    }

    /**
     * Stores the caller's array itself, so later edits to that array change what getLoc returns.
     */
    public final void setLoc(double[] loc) {
        this.loc = loc;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final String getRequestType() {
        return this.requestType;
    }

    public final void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public final String getResult() {
        return this.result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Lists every field, with string values in single quotes and loc unquoted.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SensorReportData{ouid='");
        builder.append(this.ouid);
        builder.append('\'');
        builder.append(", type='");
        builder.append(this.type);
        builder.append('\'');
        builder.append(", added='");
        builder.append(this.added);
        builder.append('\'');
        builder.append(", loc=");
        // Arrays.toString prints the elements in stored order, e.g. [77.5, 12.9], and prints null
        // for a null array, unlike getLoc.
        builder.append(Arrays.toString(this.loc));
        builder.append(", address='");
        builder.append(this.address);
        builder.append('\'');
        builder.append(", ip='");
        builder.append(this.ip);
        builder.append('\'');
        builder.append(", result='");
        builder.append(this.result);
        builder.append('\'');
        builder.append(", medium='");
        builder.append(this.medium);
        builder.append('\'');
        builder.append(", createdBy='");
        builder.append(this.createdBy);
        builder.append('\'');
        builder.append(", clientUsername='");
        builder.append(this.clientUsername);
        builder.append('\'');
        builder.append(", requestType='");
        builder.append(this.requestType);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
