/*
 * Contract through which the activity component injects a SubscriptionExpiredReport instance.
 */
package com.renlavel.gps.tracker.subscription;

public interface SubscriptionExpiredReportInjector {
    void inject(SubscriptionExpiredReport subscriptionExpiredReport);
}
