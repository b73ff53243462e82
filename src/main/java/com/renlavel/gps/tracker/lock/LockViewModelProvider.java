/*
 * Provider whose get builds a new LockViewModel on every call, keeping no instance.
 */
package com.renlavel.gps.tracker.lock;

public final class LockViewModelProvider implements javax.inject.Provider<LockViewModel> {
    public static LockViewModel createViewModel() {
        return new LockViewModel();
    }

    @Override
    public LockViewModel get() {
        return createViewModel();
    }
}
