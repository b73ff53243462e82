/*
 * Maps report constants to the exact strings they carry, and maps a string back to its constant.
 * Companion.getDownloadReportType returns the first constant in declaration order whose string
 * equals the argument, or null.
 */
package com.renlavel.gps.tracker.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum DownloadReportType {

    TRAVEL_SUMMARY_REPORT("travel_summary"),
    KM_SUMMARY_REPORT("km_summary"),
    STATUS_REPORT("status"),
    GEOFENCE_REPORT("geofencee_report"),
    FUEL_FILL("Fuel Fill"),
    FUEL_EJECT("Fuel Eject"),
    FUEL_REPORT("fuel_report"),

    FUEL_FILL_EJECT_REPORT("Fuel_fill_eject_reprot");

    public static final Companion Companion = new Companion(null);

    /**
     * setReport can change this string, so a later lookup matches the new value.
     */
    private String report;

    DownloadReportType(String report) {
        this.report = report;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public static final class Companion{

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DownloadReportType getDownloadReportType(String report){
            for(DownloadReportType type: DownloadReportType.values()){
                // Intrinsics.areEqual is null-safe and case-sensitive: "Fuel Fill" finds FUEL_FILL
                // but "fuel fill" returns null.
                if(Intrinsics.areEqual(type.getReport(), report)){
                    return type;
                }
            }
            return null;
        }

    }
}
