/*
 * Holds one vehicle's record as plain mutable fields, each with a getter and a setter, and nests a
 * Device holder for the hardware it carries. No method computes, validates or converts anything.
 * Each setter stores its argument as given and each getter hands back the stored value, so null
 * strings and zero numbers pass straight through. A caller fills the record by calling setters in
 * any order and then reads it through getters. The Device sits behind deviceDTO and is reached
 * only through getDeviceDTO and setDeviceDTO.
 */
package com.renlavel.gps.tracker.model;

/**
 * Final, with only the implicit no-argument constructor, so every field starts as null, false or 0
 * until its setter runs.
 */
public final class SimDetail {
    private String alias;
    private boolean active;
    private String driverPhoneNumber;
    private boolean ignitionWirePositive;
    private boolean lockEnable;
    /**
     * Kept as a double, while odometer and overspeed are ints. A fractional value survives here,
     * but a caller casting it into one of the int fields would drop the fraction, so 12.7 would
     * become 12.
     */
    private double mileage;
    private int odometer;
    private int overspeed;
    /**
     * Both subscription dates are plain strings. Nothing here parses or compares them, so whatever
     * text the setter receives is exactly what the getter returns.
     */
    private String subscriptionDue;
    private String subscriptionStart;
    private String transporterUsername;
    private String type;
    private String vehicleNo;
    /**
     * Null until setDeviceDTO runs, so a chained read such as getDeviceDTO().getImei() throws
     * NullPointerException on a fresh record. The same Device object is stored and returned, so
     * changes made through either reference show up in this record.
     */
    private Device deviceDTO;


    /**
     * Static nested, so a Device can be created and filled without any SimDetail. Its five fields
     * also start as null or false.
     */
    public static final class Device {
        private String imei;
        private String simNo;
        private String operator;
        private String deviceType;
        private boolean acPositive;

        /**
         * Like the SimDetail accessors, these store and return values unchanged, with no checks on
         * format or null.
         */
        public final String getDeviceType() {
            return deviceType;
        }

        public final String getImei() {
            return imei;
        }

        public final String getOperator() {
            return operator;
        }

        public final String getSimNo() {
            return simNo;
        }

        public final boolean isAcPositive() {
            return acPositive;
        }

        public final void setAcPositive(boolean acPositive) {
            this.acPositive = acPositive;
        }

        public final void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public final void setImei(String imei) {
            this.imei = imei;
        }

        public final void setOperator(String operator) {
            this.operator = operator;
        }

        public final void setSimNo(String simNo) {
            this.simNo = simNo;
        }
    }

    public final String getAlias() {
        return this.alias;
    }

    public final Device getDeviceDTO() {
        return this.deviceDTO;
    }

    public final String getDriverPhoneNumber() {
        return this.driverPhoneNumber;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final int getOdometer() {
        return this.odometer;
    }

    public final int getOverspeed() {
        return this.overspeed;
    }

    public final String getSubscriptionDue() {
        return this.subscriptionDue;
    }

    public final String getSubscriptionStart() {
        return this.subscriptionStart;
    }

    public final String getTransporterUsername() {
        return this.transporterUsername;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isIgnitionWirePositive() {
        return this.ignitionWirePositive;
    }

    public final boolean isLockEnable() {
        return this.lockEnable;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setDeviceDTO(Device deviceDTO) {
        this.deviceDTO = deviceDTO;
    }

    public final void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public final void setIgnitionWirePositive(boolean ignitionWirePositive) {
        this.ignitionWirePositive = ignitionWirePositive;
    }

    public final void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setOdometer(int odometer) {
        this.odometer = odometer;
    }

    public final void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public final void setSubscriptionDue(String subscriptionDue) {
        this.subscriptionDue = subscriptionDue;
    }

    public final void setSubscriptionStart(String subscriptionStart) {
        this.subscriptionStart = subscriptionStart;
    }

    public final void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
