/*
 * Holds enquiry categories with fixed display labels and returns them as a list of strings.
 * Companion.getEnquiryTypes copies each label into a new ArrayList in declaration order, giving
 * Fastag, Insurance, Tyres, Gps and Battery.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EnquiryTypes {
    FASTAG("Fastag"),
    INSURANCE("Insurance"),
    TYRES("Tyres"),
    GPS("Gps"),
    BATTERY("Battery");

    public static final Companion Companion = new Companion(null);

    /**
     * The label is final and has no setter, so the list built below is the same on every call.
     */
    private final String uiValue;

    EnquiryTypes(String uiValue) {
        this.uiValue = uiValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final List<String> getEnquiryTypes() {
            List<String> enquiryTypes = new ArrayList<>();
            EnquiryTypes[] types = EnquiryTypes.values();
            for (EnquiryTypes t: types){
                enquiryTypes.add(t.getUiValue());
            }
            return enquiryTypes;
        }
    }
}
