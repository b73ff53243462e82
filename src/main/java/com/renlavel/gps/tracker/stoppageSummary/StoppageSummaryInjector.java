/*
 * Injection entry point, reached by casting the generated activity component.
 */
package com.renlavel.gps.tracker.stoppageSummary;

public interface StoppageSummaryInjector {
    void inject(StopppageSummaryActivity activity);
}
