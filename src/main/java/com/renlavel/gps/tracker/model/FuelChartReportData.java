/*
 * Mutable point for a fuel chart, holding a long x against a double y plus speed, fuel, position
 * and status values. Most fields are set and read through paired accessors. getLoc formats the loc
 * array into text, and the constructor seeds quantity and loc so neither starts null. toString
 * reports only part of the fields.
 */
package com.renlavel.gps.tracker.model;

/**
 * Data point of a fuel chart report
 */
public final class FuelChartReportData {
    private long x;
    private double y;
    private int speed;
    private long duration;
    private double distance;
    private String added;
    private String address;
    private double fuelVoltage;
    private double temp;
    private Double qty;
    private double rawFuelQty;
    private String reportType;
    private String status;
    private double longitude;
    private double latitude;
    private Double[] loc;
    private double mileage;
    private Boolean packetUnr;

    /**
     * qty starts at 0.0, so getQuantity returns a non-null Double before any setter runs. loc
     * starts as two null slots, so getLoc gives the text null,null until setLoc supplies values.
     */
    public FuelChartReportData() {
        qty = 0.0d;
        loc = new Double[2];
    }

    /**
     * Returns the boxed qty. setQuantity takes a primitive, so this class never stores null there.
     */
    public final Double getQuantity() {
        return qty;
    }

    public final void setQuantity(double quantity) {
        qty = quantity;
    }

    public final double getRawFuelQuantity() {
        return rawFuelQty;
    }

    public final void setRawFuelQuantity(double rawFuelQty) {
        this.rawFuelQty = rawFuelQty;
    }

    public final double getMileage() {
        return mileage;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final String getAdded() {
        return added;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getReportTpe() {
        return reportType;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the location as "lat,lng".
     */
    public final String getLoc() {
        // Example: loc {12.5, 77.25} gives 12.5,77.25. A null array yields null,null, and an array
        // shorter than two elements throws ArrayIndexOutOfBoundsException. The latitude and
        // longitude fields are separate and are not used here.
        return (loc != null ? loc[0] : null) + "," + (loc != null ? loc[1] : null);
    }

    /**
     * Stores the caller's array by reference, so later changes to it show up in getLoc.
     */
    public final void setLoc(Double[] loc) {
        this.loc = loc;
    }

    public final double getDistance() {
        return distance;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getX() {
        return x;
    }

    public final void setX(long x) {
        this.x = x;
    }

    public final double getY() {
        return y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final int getSpeed() {
        return speed;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final double getFuelVoltage() {
        return fuelVoltage;
    }

    public final void setFuelVoltage(double fuelVoltage) {
        this.fuelVoltage = fuelVoltage;
    }

    public final double getTemp() {
        return temp;
    }

    public final void setTemp(double temp) {
        this.temp = temp;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Covers x, y, speed, duration, distance, added, address and fuelVoltage only.
     */
    @Override
    public String toString() {
        return "FuelChartReportData [x=" + this.x + ", y=" + this.y + ", speed=" + this.speed + ", duration=" + this.duration + ", distance=" + this.distance + ", added=" + this.added + ", address=" + this.address + ", fuelVoltage=" + this.fuelVoltage + "]";
    }
}
