/*
 * Provider whose get() returns FuelViewModel's class name as a string key, passed through Dagger's
 * null check first.
 */
package com.renlavel.gps.tracker.fuel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FuelViewModelKeyProvider implements Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(FuelViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
