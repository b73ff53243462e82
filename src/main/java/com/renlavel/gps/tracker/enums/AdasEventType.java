/*
 * Lists ADAS event kinds, each pairing a numeric val with a display label. A companion object
 * resolves a label back to its constant, ignoring case, and the static getByUiValue delegates to
 * it. A label that matches nothing gives null, so callers must handle a missing result.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum AdasEventType {
    LDW_LEFT(0, "Ldw Left"),
    LDW_RIGHT(1, "Ldw Right"),
    SAFE_DISTANCE_ALARM(2, "Safe Distance Alarm"),
    FORWARD_PROXIMITY(4, "Forward Proximity"),
    FORWARD_COLLISION(5, "Forward Collision"),
    PEDESTRIAN_COLLISION(6, "Pedestrian Collision"),
    ERROR_CODE(7, "Error Code"),
    LOW_VISIBILITY(8, "Low Visibility"),
    CAMERA_BLOCKING(9, "Camera Blocking");

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the lookup without the Companion
    public static AdasEventType getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }
    /**
     * Not a dense index: the values run 0 to 9 with 3 unassigned, so val cannot stand in for
     * ordinal() or a position in values().
     */
    private int val;
    private String uiValue;

    AdasEventType(int val, String uiValue) {
        this.val = val;
        this.uiValue = uiValue;
    }

    public final int getVal() {
        return val;
    }

    /**
     * Enum constants are shared, so this setter, like setUiValue, changes the value everywhere in
     * the process, and later getByUiValue lookups then match the new label.
     */
    public final void setVal(int val) {
        this.val = val;
    }

    public final String getUiValue() {
        return uiValue;
    }

    public final void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }


    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matches against uiValue with StringsKt.equals (flag true) and returns the first match in
         * declaration order. Returns null when no constant matches.
         */
        public final AdasEventType getByUiValue(String value) {
            for (AdasEventType adasEventType : values()) {
                if (StringsKt.equals(adasEventType.getUiValue(), value, true)) {
                    return adasEventType;
                }
            }
            return null;
        }
    }
}
