/*
 * Supplies payment view models for injection, building a new instance on each get() call.
 */
package com.renlavel.gps.tracker.payment;

public final class PaymentViewModelFactory implements javax.inject.Provider<PaymentViewModel> {

    public static PaymentViewModel createPaymentViewModel() {
        return new PaymentViewModel();
    }

    @Override
    public PaymentViewModel get() {
        return createPaymentViewModel();
    }
}
