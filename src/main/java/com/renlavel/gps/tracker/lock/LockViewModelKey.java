/*
 * Provides LockViewModel's class name through get; checkNotNullFromProvides throws
 * NullPointerException if that name were null.
 */
package com.renlavel.gps.tracker.lock;

public final class LockViewModelKey implements javax.inject.Provider<String> {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LockViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
