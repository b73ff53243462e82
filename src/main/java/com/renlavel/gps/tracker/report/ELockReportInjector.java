/*
 * Hilt_ELockReportActivity casts its generated component to this and calls inject once.
 */
package com.renlavel.gps.tracker.report;

public interface ELockReportInjector {
    void inject(ELockReportActivity eLockReportActivity);
}
