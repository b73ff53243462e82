/*
 * Carries a notification whose coordinates are boxed Doubles and whose type is an int, along with
 * a driver name, a second message field and an address-lookup flag. lat and lng stay null until
 * set, so callers that unbox them must check first; type defaults to 0.
 */
package com.renlavel.gps.tracker.model;

public final class NotificationResponse {
    private String address;
    private String driverName;
    private String driverNo;
    private Double lat;
    private Double lng;
    private String message;
    private String notiMessage;
    private String notiTime;
    private String overSpeed;
    private int type;
    private String vehicleNo;
    /**
     * Starts as false rather than null, so the flag can be read before any address lookup is
     * recorded. Calling setGettingAddress(null) still puts null back.
     */
    private Boolean isGettingAddress = Boolean.valueOf(false);

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final Double getLng() {
        return this.lng;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Returns the boxed flag. Using it directly in an if statement unboxes it and throws
     * NullPointerException if null was stored.
     */
    public final Boolean isGettingAddress() {
        return this.isGettingAddress;
    }

    public final void setGettingAddress(Boolean isGettingAddress) {
        this.isGettingAddress = isGettingAddress;
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final Double getLat() {
        return this.lat;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getNotiTime() {
        return this.notiTime;
    }

    public final void setNotiTime(String notiTime) {
        this.notiTime = notiTime;
    }

    public final String getOverSpeed() {
        return this.overSpeed;
    }

    public final void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public final String getDriverNo() {
        return this.driverNo;
    }

    public final void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    /**
     * notiMessage is kept separate from message; the class never copies one into the other.
     */
    public final void setNotiMessage(String notiMessage) {
        this.notiMessage = notiMessage;
    }

    public final String getNotiMessage() {
        return this.notiMessage;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }
}
