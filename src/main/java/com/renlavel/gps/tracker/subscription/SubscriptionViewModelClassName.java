/*
 * Returns the subscription view model's fully qualified class name as a constant.
 */
package com.renlavel.gps.tracker.subscription;

public final class SubscriptionViewModelClassName {
    public static String getName() {
        return "com.renlavel.gps.tracker.subscription.SubscriptionViewModel";
    }
}
