/*
 * Component contract that injects dependencies into a HistoryLocationActivity instance.
 */
package com.renlavel.gps.tracker.historyLocation;

public interface HistoryLocationActivityInjector {

    void inject(HistoryLocationActivity activity);
}
