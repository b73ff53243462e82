/*
 * Pairs sensor events with numeric codes and display texts, and maps a display text back to its
 * code.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SensorType {
    Panic(19, "Panic On"),
    Panic_Off(30, "Panic Off"),
    Parked(22, "Parked"),
    Unparked(23, "Unparked"),
    Lock(25, "Lock"),
    Unlock(26, "Unlock");

    public static final Companion Companion = new Companion(null);
    /**
     * uiValue is fixed once built, while value can be changed on the shared constant through
     * setValue.
     */
    private final String uiValue;
    private int value;

    private SensorType(int value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Matches the text exactly and case-sensitively, so "Lock" gives 25 while "lock" or an
         * unknown text falls back to Panic's code, 19. A null argument throws before the scan.
         */
        public final int getDbValueByUiValue(String sensorType) {
            Intrinsics.checkNotNullParameter(sensorType, "sensorType");
            SensorType[] types = SensorType.values();

            for (SensorType type : types) {
                if (Intrinsics.areEqual(type.getUiValue(), sensorType)) {
                    return type.getValue();
                }
            }

            return SensorType.Panic.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
