/*
 * Holds status constants with display labels. It turns a constant name into its label and lists
 * all the labels. The static getUiValues forwards to the Companion, which reads the uiValue field
 * directly instead of using the getter.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LoadingStatus {
    LOADING("Loading"),
    UNLOADING("Unloading"),
    HALT("Halt"),
    INTRANSIT("In Transit"),
    MAINTENANCE("Maintenance"),
    RTO("RTO"),
    REPAIR("Repair"),
    WORKSHOP("Workshop");

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static ArrayList<String> getUiValues() {
        return Companion.getUiValues();
    }

    private String uiValue;

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    LoadingStatus(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Looks up by constant name through valueOf, which is exact and case-sensitive.
         * "INTRANSIT" gives "In Transit", while "In Transit" or "intransit" throws
         * IllegalArgumentException and the catch leaves null. Empty or null input returns null
         * without attempting the lookup.
         */
        public final String getUiValue(String dbVal){
            String uiVal = null;
            if(!TextUtils.isEmpty(dbVal)){
                try {
                    uiVal = LoadingStatus.valueOf(dbVal).uiValue;
                }catch (Exception ex){
                    // unknown status names map to null
                }
            }
            return uiVal;
        }

        public final ArrayList<String> getUiValues(){
            ArrayList<String> uiValues = new ArrayList<>();
            LoadingStatus[] status = LoadingStatus.values();
            for(LoadingStatus s: status){
                uiValues.add(s.uiValue);
            }
            return uiValues;
        }
    }
}
