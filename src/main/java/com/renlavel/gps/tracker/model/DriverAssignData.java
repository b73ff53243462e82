/*
 * Mutable holder for a driver id, an ouid and a vehicle number; each field starts null and is read
 * and changed only through its own getter and setter.
 */
package com.renlavel.gps.tracker.model;

public final class DriverAssignData {
    private String driverId;
    private String ouid;
    private String vehicleNo;

    public final String getDriverId() {
        return driverId;
    }

    public final String getOuid() {
        return ouid;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
