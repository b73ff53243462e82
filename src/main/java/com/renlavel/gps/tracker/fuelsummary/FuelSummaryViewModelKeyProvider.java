/*
 * Supplies the view model's fully qualified class name as a string key, both statically and
 * through Provider.get, and throws if that name is null.
 */
package com.renlavel.gps.tracker.fuelsummary;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FuelSummaryViewModelKeyProvider implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(FuelSummaryViewModelNames.getClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
