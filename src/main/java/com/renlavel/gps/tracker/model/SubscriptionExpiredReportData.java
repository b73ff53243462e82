/*
 * One row per vehicle: the vehicle number, its transporter, subscription start and due strings,
 * and an active flag. Each is read and written through a plain getter and setter, with no checks.
 */
package com.renlavel.gps.tracker.model;

public final class SubscriptionExpiredReportData {
    /**
     * active does not depend on the two date strings. Nothing here compares subscriptionDue with
     * the present time, so a row can be active with any due date.
     */
    private boolean active;
    private String subscriptionDue;
    private String subscriptionStart;
    private String transporter;
    private String vehicleNo;


    public final String getSubscriptionDue() {
        return this.subscriptionDue;
    }

    public final String getSubscriptionStart() {
        return this.subscriptionStart;
    }

    public final String getTransporter() {
        return this.transporter;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setSubscriptionDue(String subscriptionDue) {
        this.subscriptionDue = subscriptionDue;
    }

    public final void setSubscriptionStart(String subscriptionStart) {
        this.subscriptionStart = subscriptionStart;
    }

    public final void setTransporter(String transporter) {
        this.transporter = transporter;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
