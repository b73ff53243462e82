/*
 * A Provider of the ViewModel key string: the class name passed through checkNotNullFromProvides,
 * which throws if the value is null.
 */
package com.renlavel.gps.tracker.TravelSummary;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TravelSummaryViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(TravelSummaryViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
