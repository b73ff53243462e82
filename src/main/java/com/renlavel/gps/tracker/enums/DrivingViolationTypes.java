/*
 * Lists driving violations, each with a numeric code and a display label, and looks them up by
 * code or by label through the Companion. The static getViolationTypeByUiValue forwards there.
 * Both lookups walk values() in declaration order and return null when nothing matches.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum DrivingViolationTypes {

    HARSH_ACCELERATION(1, "Harsh Acceleration"),
    HARSH_BRAKING(2, "Harsh Braking"),
    HARSH_CORNERING(3, "Harsh Cornering"),
    OVER_SPEED(4, "Over Speed");

    public static final Companion Companion = new Companion(null);

    /**
     * Codes start at 1, so they differ from ordinal(): HARSH_BRAKING has code 2 but ordinal 1.
     */
    private int violationType;
    private String uiValue;

    DrivingViolationTypes(int violationType, String uiValue) {
        this.violationType = violationType;
        this.uiValue = uiValue;
    }

    public static final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
        return Companion.getViolationTypeByUiValue(uiValue);
    }

    public int getViolationType() {
        return violationType;
    }

    public void setViolationType(int violationType) {
        this.violationType = violationType;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new mutable list of every constant in declaration order, so callers can change
         * it without affecting the enum.
         */
        public final List<DrivingViolationTypes> getAllDbViolationTypes() {
            List<DrivingViolationTypes> violationTypes = new ArrayList<>();

            DrivingViolationTypes[] vts = DrivingViolationTypes.values();

            for (DrivingViolationTypes vt : vts) {
                violationTypes.add(vt);
            }
            return violationTypes;
        }

        public final DrivingViolationTypes getViolationTypeByDbValue(int dbValue) {

            for (DrivingViolationTypes violation : DrivingViolationTypes.values()) {
                // Compares against the stored code, not the ordinal: 4 gives OVER_SPEED and 0
                // gives null.
                if (violation.getViolationType() == dbValue)
                    return violation;
            }
            return null;
        }

        public final DrivingViolationTypes getViolationTypeByUiValue(String uiValue) {
            for (DrivingViolationTypes t : DrivingViolationTypes.values()) {
                // The label match ignores case, so "over speed" finds OVER_SPEED.
                if (StringsKt.equals(t.getUiValue(), uiValue, true)) {
                    return t;
                }
            }
            return null;
        }
    }
}
