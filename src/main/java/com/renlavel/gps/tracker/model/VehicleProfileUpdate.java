/*
 * Carries the fields of a vehicle profile change, identified by vehicleId: new number and alias,
 * driver phone, loading status, type, two remarks, odometer, mileage and over-speed value. Every
 * field has a getter and a setter. Mileage starts at 18.0 and overspeed at 80, while odometer
 * starts at 0 and the strings at null.
 */
package com.renlavel.gps.tracker.model;

public final class VehicleProfileUpdate {
    private String driverPhoneNo;
    private String loadingStatus;
    /**
     * This default stays unless setMileage is called, so an object built without it reports 18.0
     * rather than 0.
     */
    private double mileage = 18.0d;
    private String newAliasName;
    private String newVehicleNo;
    private int odometer;
    /**
     * Likewise defaults to 80 until setOverspeed runs. Neither setter checks range, so zero or
     * negative values are stored as given.
     */
    private int overspeed = 80;
    private String remark1;
    private String remark2;
    private String vehicleId;
    private String vehicleType;

    public final String getDriverPhoneNo() {
        return this.driverPhoneNo;
    }

    public final String getLoadingStatus() {
        return this.loadingStatus;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final String getNewAliasName() {
        return this.newAliasName;
    }

    public final String getNewVehicleNo() {
        return this.newVehicleNo;
    }

    public final int getOdometer() {
        return this.odometer;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final String getRemark1() {
        return this.remark1;
    }

    public final String getRemark2() {
        return this.remark2;
    }

    public final String getVehicleId() {
        return this.vehicleId;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public final void setDriverPhoneNo(String str) {
        this.driverPhoneNo = str;
    }

    public final void setLoadingStatus(String str) {
        this.loadingStatus = str;
    }

    public final void setMileage(double d) {
        this.mileage = d;
    }

    public final void setNewAliasName(String str) {
        this.newAliasName = str;
    }

    public final void setNewVehicleNo(String str) {
        this.newVehicleNo = str;
    }

    public final void setOdometer(int i) {
        this.odometer = i;
    }

    public final void setOverspeed(int i) {
        this.overspeed = i;
    }

    public final void setRemark1(String str) {
        this.remark1 = str;
    }

    public final void setRemark2(String str) {
        this.remark2 = str;
    }

    public final void setVehicleId(String str) {
        this.vehicleId = str;
    }

    public final void setVehicleType(String str) {
        this.vehicleType = str;
    }
}
