package com.renlavel.gps.tracker.fuelsummary;

/**
 * Injector interface for injecting dependencies into the {@link DayWiseFuelSummaryReportActivity}.
 * This interface is used by Hilt for dependency injection in Android components.
 */
public interface DayWiseFuelSummaryInjector {

    /**
     * Hilt calls this once per activity to fill its injected fields.
     */
    void inject(DayWiseFuelSummaryReportActivity dayWiseFuelSummaryReportActivity);
}
