/*
 * Provides the payment view model class name for injection, passed through Dagger's non-null check
 * on every call.
 */
package com.renlavel.gps.tracker.payment;

public final class PaymentViewModelClassNameProvider implements javax.inject.Provider<String> {

    public static String getProvidedPaymentViewModelClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PaymentViewModelClassName.getPaymentViewModelClassName());
    }

    @Override
    public String get() {
        return getProvidedPaymentViewModelClassName();
    }
}
