/*
 * Holds one notification's fields as strings. Type, longitude and fuel quantity are turned into
 * numbers only when their getters are called. address, fuelQty and type start with values, so a
 * fresh object gives "", 0.0 and 0 from their getters; the other fields start null.
 */
package com.renlavel.gps.tracker.model;

public final class NotificationData {
    private String address = "";
    private String driverNo;
    private String fuelQty = "0.0";
    private String lat;
    private String lng;
    private String message;
    private String notiTime;
    private String overSpeed;
    private String type = "0";
    private String vehicleNo;

    /**
     * Parses the stored text on every call. The default "0" gives 0, while null or non-numeric
     * text such as "2a" throws NumberFormatException.
     */
    public final int getType() {
        return Integer.parseInt(this.type);
    }

    public final void setType(String type) {
        this.type = type;
    }

    /**
     * A null longitude gives 0.0 instead of throwing, but non-numeric text still throws
     * NumberFormatException. getLat, by contrast, returns the raw string.
     */
    public final double getLng() {
        String lng = this.lng;
        if (lng != null) {
            return Double.parseDouble(lng);
        }
        return 0.0d;
    }

    /**
     * There is no null guard here. After setFuelQty(null) this throws NullPointerException, and
     * text like "12.5" returns 12.5.
     */
    public final double getFuelQty() {
        return Double.parseDouble(this.fuelQty);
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

    public final String getLat() {
        return this.lat;
    }

    public final void setLat(String lat) {
        this.lat = lat;
    }

    public final void setLng(String lng) {
        this.lng = lng;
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

    public final void setFuelQty(String fuelQty) {
        this.fuelQty = fuelQty;
    }
}
