/*
 * Provider of the support view model's class name; getKey applies Dagger's non-null check before
 * returning it.
 */
package com.renlavel.gps.tracker.support;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SupportViewModelNameProvider implements Provider<String> {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SupportViewModelClassName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
