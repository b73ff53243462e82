/*
 * Lists SIM operators, each with the string stored for it, a display label and an APN. The
 * Companion converts between these: from stored value or label to the constant, and from stored
 * value to label. It also lists all labels or all constant names, each in declaration order. Text
 * matches ignore case, and single-value lookups return null rather than a default when nothing
 * matches.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum SimOperatorTypes {
    /**
     * Arguments are, in order, the stored value, the display label and the APN; for IDEA_ISAFE the
     * stored value and the label are the same text.
     */
    AIRTEL("Airtel", "Airtel_Gprs", "airtelgprs.com"),
    AIRTEL_IOT("Airtel_iot", "Airtel_Iot", "airteliot.com"),
    VODAFONE("Vodafone", "Vodafone_www", "www"),
    VODAFONE_IOT("Vodafone_iot", "Vodafone_Iot", "iot.com"),
    IDEA("Idea", "Idea_Internet", "internet"),
    IDEA_ISAFE("Idea_isafe", "Idea_isafe", "isafe"),
    BSNL("Bsnl", "Bsnl", "bsnl");

    public static final Companion Companion = new Companion(null);
    private String dbValue;
    private String uiValue;
    private String apn;

    private SimOperatorTypes(String dbValue, String uiValue, String apn) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
        this.apn = apn;
    }

    public final String getApn() {
        return this.apn;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final String getUiValue() {
        return this.uiValue;
    }

    public final void setApn(String apn) {
        this.apn = apn;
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
         * Returns display labels in declaration order, from "Airtel_Gprs" to "Bsnl", unlike
         * getOperatorTypes, which returns constant names such as "AIRTEL".
         */
        public final List<String> getAllUiValues() {
            ArrayList result = new ArrayList();
            SimOperatorTypes[] types = SimOperatorTypes.values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                SimOperatorTypes type = types[i];
                result.add(type.uiValue);
            }

            return (List) result;
        }

        /**
         * Matches the stored value ignoring case, so "airtel_iot" finds AIRTEL_IOT; an empty or
         * unknown value returns null.
         */
        public final SimOperatorTypes getByDbValue(String dbValue) {
            SimOperatorTypes[] types = SimOperatorTypes.values();
            int length = types.length;

            SimOperatorTypes found;
            for (int i = 0; i < length; ++i) {
                SimOperatorTypes type = types[i];
                if (StringsKt.equals(type.dbValue, dbValue, true)) {
                    found = type;
                    return found;
                }
            }

            found = null;
            return found;
        }

        /**
         * Empty or null input returns null at once, since TextUtils.isEmpty treats null as empty.
         * Otherwise the first label equal ignoring case wins, so "vodafone_www" gives VODAFONE.
         */
        public final SimOperatorTypes getByUiValue(String uiValue) {
            if (TextUtils.isEmpty(uiValue)) {
                return null;
            } else {
                SimOperatorTypes[] types = SimOperatorTypes.values();
                int length = types.length;

                SimOperatorTypes found;
                for (int i = 0; i < length; ++i) {
                    SimOperatorTypes type = types[i];
                    if (StringsKt.equals(type.uiValue, uiValue, true)) {
                        found = type;
                        return found;
                    }
                }

                found = null;
                return found;
            }
        }

        /**
         * Constant names in declaration order, seven entries from AIRTEL to BSNL.
         */
        public final ArrayList<String> getOperatorTypes() {
            ArrayList result = new ArrayList();
            SimOperatorTypes[] types = SimOperatorTypes.values();
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                SimOperatorTypes type = types[i];
                result.add(type.name());
            }

            return result;
        }

        /**
         * Turns a stored value into its label in one pass, e.g. "idea" into "Idea_Internet";
         * empty, null or unmatched input gives null.
         */
        public final String getUiValueByDbValue(String dbValue) {
            if (TextUtils.isEmpty(dbValue)) {
                return null;
            } else {
                SimOperatorTypes[] types = SimOperatorTypes.values();
                int length = types.length;

                String found;
                for (int i = 0; i < length; ++i) {
                    SimOperatorTypes type = types[i];
                    if (StringsKt.equals(type.dbValue, dbValue, true)) {
                        found = type.uiValue;
                        return found;
                    }
                }

                found = null;
                return found;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
