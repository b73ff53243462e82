/*
 * Hilt_DriverAssignmentReportActivity casts its generated component to this and calls inject once.
 */
package com.renlavel.gps.tracker.report;

public interface DriverAssignmentReportInjector {
    void inject(DriverAssignmentReport driverAssignmentReport);
}
