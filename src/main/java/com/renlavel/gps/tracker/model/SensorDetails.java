/*
 * Exposes sensor type, connection, inverse and rs32 values through getters only. With no setters
 * or constructor, the shown code leaves sensorType at 0 and the rest null.
 */
package com.renlavel.gps.tracker.model;

public final class SensorDetails {
    private Integer connectedTo;
    private Boolean inverse;
    private Boolean rs32;
    private int sensorType;

    public final int getSensorType() {
        return this.sensorType;
    }

    public final Boolean getRs32() {
        return this.rs32;
    }

    public final Boolean getInverse() {
        return this.inverse;
    }

    public final Integer getConnectedTo() {
        return this.connectedTo;
    }
}
