/*
 * Describes one recorded violation: when it was added, where, the vehicle and driver, the
 * violation type and a remark. Only the location setter rejects null; every other setter stores
 * its argument as given.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.Intrinsics;

public final class DBViolationDetailData {
    private String added;
    private String address;
    private String driverName;
    /**
     * Stored and returned by reference, so a caller that changes the array changes what the getter
     * returns.
     */
    private double[] location;
    private String remark;
    private String vehicleNo;
    private String violationType;

    public final String getAdded() {
        return added;
    }

    public final String getAddress() {
        return address;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final double[] getLocation() {
        return location;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final String getViolationType() {
        return violationType;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDriverName(String driverName) { this.driverName = driverName; }

    public final void setLocation(double[] location) {
        // Fails fast on a null array, so this setter never sets location to null.
        Intrinsics.checkNotNullParameter(location, "location");
        this.location = location;
    }

    public final void setOuid(String ouid) {
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final void setViolationType(String violationType) {
        this.violationType = violationType;
    }
}
