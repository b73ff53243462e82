/*
 * Injection entry point that HiltLockActivityBase.injectOnce calls with the activity itself.
 */
package com.renlavel.gps.tracker.lock;

public interface LockActivityComponent {
    void injectLockActivity(LockActivity lockActivity);
}
