package com.renlavel.gps.tracker.subscription;

import cc.a_2;

/**
 * Builds a new SubscriptionViewModel on every call. No instance is cached.
 */
public final class SubscriptionViewModelFactory implements a_2 {
    public static SubscriptionViewModel create() {
        return new SubscriptionViewModel();
    }
}
