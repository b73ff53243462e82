/*
 * Vehicle statuses, each with a stored code and a display label, and lookups from either back to
 * the status. A code lookup returns null when nothing matches, while a label lookup falls back to
 * RUNNING.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum VehicleStatus {
    OVERSPEED("ovr", "Overspeed"),
    /**
     * RUNNING and STARTED share the code "srt"; their labels differ only in the number of spaces
     * between the words.
     */
    RUNNING("srt", "Ignition on"),
    IDLE("idl", "Idle"),
    STOPPED("stp", "Ignition off"),
    UNREACHABLE("unr", "Unreachable"),
    NEW("new", "New"),
    INACTIVE("inactive", "inactive"),
    STARTED("srt", "Ignition  on"),
    AC_ON("acon", "Ac on"),
    AC_OFF("acoff", "Ac off");

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the lookup without the Companion
    public static VehicleStatus getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }
    private String dbValue;
    private String uiValue;

    private VehicleStatus(String dbValue, String uiValue) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion {
        private Companion() {

        }

        /**
         * Matches the code ignoring case and returns the first hit in declaration order, so while
         * the codes are as declared, "srt" yields RUNNING, never STARTED. Unknown codes give null.
         */
        public final VehicleStatus getByDbValue(String dbValue) {
            for (VehicleStatus value : VehicleStatus.values()) {
                if (StringsKt.equals(value.dbValue, dbValue, true)) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Matches the label ignoring case: "ignition on" gives RUNNING, "Ignition  on" with two
         * spaces gives STARTED, and unknown text falls back to RUNNING.
         */
        public final VehicleStatus getByUiValue(String uiValue) {
            for (VehicleStatus value : VehicleStatus.values()) {
                if (StringsKt.equals(value.uiValue, uiValue, true)) {
                    return value;
                }
            }
            return VehicleStatus.RUNNING;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
