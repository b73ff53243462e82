/*
 * Names the screens that can open by default and the string stored for each; getValue turns a
 * constant into that stored string, defaulting to dashboard's.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SelectDefaultActivity {
    dashboard("dashboard"),
    vehicleList("vehicleList"),
    liveMap("liveMap");

    public static final Companion Companion = new Companion(null);
    private String dbValue;

    private SelectDefaultActivity(String dbVal) {
        this.dbValue = dbVal;
    }

    public final String getDbValue() {
        return this.dbValue;
    }

    public final void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans for the identical constant and returns its dbValue, so for any constant the result
         * equals uiValue.getDbValue(). A null argument matches none and yields dashboard's value,
         * "dashboard" unless setDbValue changed it.
         */
        public final String getValue(SelectDefaultActivity uiValue) {
            SelectDefaultActivity[] values = SelectDefaultActivity.values();
            int len = values.length;

            for(int i = 0; i < len; ++i) {
                SelectDefaultActivity type = values[i];
                if (type == uiValue) {
                    return type.dbValue;
                }
            }
            return SelectDefaultActivity.dashboard.dbValue;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
