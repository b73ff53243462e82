/*
 * Provider that builds a new SubscriptionViewModel on each get call; the static create does the
 * same without needing a provider instance.
 */
package com.renlavel.gps.tracker.subscription;

import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements Provider<SubscriptionViewModel> {
    public static SubscriptionViewModel create() {
        return new SubscriptionViewModel();
    }

    @Override
    public SubscriptionViewModel get() {
        return create();
    }
}
