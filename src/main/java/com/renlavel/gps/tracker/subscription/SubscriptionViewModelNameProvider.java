/*
 * Provider of the subscription view model's class name. getName passes it through Dagger's
 * non-null check, so a null name fails when provided.
 */
package com.renlavel.gps.tracker.subscription;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SubscriptionViewModelNameProvider implements Provider<String> {
    public static String getName() {
        return Preconditions.checkNotNullFromProvides(SubscriptionViewModelClassName.getName());
    }

    @Override
    public String get() {
        return getName();
    }
}
