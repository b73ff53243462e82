/*
 * Pairs each driver-monitoring event with an int code and a display label, and maps a label back
 * to its constant. The static getByUiValue forwards to Companion, which scans values() in
 * declaration order and compares labels ignoring case.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum DmsEventType {

    Drowsiness(0, "Drowsiness"),
    Distraction(1, "Distraction"),
    Yawning(2, "Yawning"),
    Phone(3, "Phone"),
    Smoking(4, "Smoking"),
    Driver_Absence(5, "Driver Absence"),
    CAMERA_BLOCKING(6, "Camera Blocking");

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the lookup without the Companion
    public static DmsEventType getByUiValue(String uiValue) {
        return Companion.getByUiValue(uiValue);
    }

    /**
     * Both fields have public setters, so a change reaches every holder of that constant for the
     * rest of the process.
     */
    private int val;
    private String uiValue;

    DmsEventType(int val, String uiValue) {
        this.val =val;
        this.uiValue =uiValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DmsEventType getByUiValue(String uiVal){
            for(DmsEventType event: DmsEventType.values()){
                // With ignoreCase true, "driver absence" matches Driver_Absence. A null uiVal
                // matches nothing, because every label is non-null, and no match returns null.
                if(StringsKt.equals(event.getUiValue(), uiVal, true)){
                    return event;
                }
            }
            return null;
        }
    }
}
