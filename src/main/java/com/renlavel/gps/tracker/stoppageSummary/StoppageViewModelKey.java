/*
 * Provides the StoppageViewModel class name as a string key. The name is passed through Dagger's
 * not-null check for provided values.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StoppageViewModelKey implements Provider<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(StoppageViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
