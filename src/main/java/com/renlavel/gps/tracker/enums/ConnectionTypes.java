/*
 * Lists connection kinds, each pairing an integer dbValue with a display label. Both values can be
 * read and replaced through getters and setters.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.Intrinsics;

public enum ConnectionTypes {

    FUEL(0, "Fuel"),
    LOAD(1, "Load"),
    TEMPERATURE(2, "Temperature"),
    RPM(3, "RPM"),
    IGNITION(4, "Ignition"),
    ENGINE_2(5, "Engine 2"),
    AIR_CONDITIONER(6, "Air Conditioner"),
    DOOR(7, "Door"),
    CONTAINER_LOCK(8, "Container Lock"),
    SEAT_BELT(9, "Seat Belt");

    /**
     * Starts equal to ordinal() (FUEL 0 through SEAT_BELT 9). setDbValue can change it
     * process-wide, though, so read getDbValue instead of ordinal().
     */
    private int dbValue;
    private String uiValue;

    ConnectionTypes(int dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    public final int getDbValue() {
        return dbValue;
    }

    public final void setDbValue(int dbValue) {
        this.dbValue = dbValue;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public final void setUiValue(String uiValue) {
        // uiValue must not be null; Intrinsics.checkNotNullParameter checks it first.
        Intrinsics.checkNotNullParameter(uiValue, "<set-?>");
        this.uiValue = uiValue;
    }
}
