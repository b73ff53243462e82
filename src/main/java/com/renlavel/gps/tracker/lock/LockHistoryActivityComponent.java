/*
 * Injection entry point that HiltLockHistoryActivityBase.injectOnce calls with the history
 * activity.
 */
package com.renlavel.gps.tracker.lock;

public interface LockHistoryActivityComponent {
    void injectLockHistoryActivity(LockHistoryActivity lockHistoryActivity);
}
