/*
 * Declares how the generated component injects a payment activity's dependencies.
 */
package com.renlavel.gps.tracker.payment;

public interface PaymentActivityInjector {
    void inject(final PaymentActivity paymentActivity);
}
