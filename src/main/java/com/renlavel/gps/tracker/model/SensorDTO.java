/*
 * Carries a vehicle number, a notification type, a medium and two flags, panic and parked, for a
 * sensor request.
 */
package com.renlavel.gps.tracker.model;

public final class SensorDTO {
    private String medium;
    private String notificationType;
    /**
     * panic and parked are boxed Booleans, so each has three states: true, false, or null when
     * never set. Unboxing null throws NullPointerException.
     */
    private Boolean panic;
    private Boolean parked;
    private String vehicleNo;

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public final String getNotificationType() {
        return this.notificationType;
    }

    public final void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public final Boolean getPanic() {
        return this.panic;
    }

    public final void setPanic(Boolean panic) {
        this.panic = panic;
    }

    public final String getMedium() {
        return this.medium;
    }

    public final void setMedium(String medium) {
        this.medium = medium;
    }

    public final Boolean getParked() {
        return this.parked;
    }

    public final void setParked(Boolean parked) {
        this.parked = parked;
    }
}
