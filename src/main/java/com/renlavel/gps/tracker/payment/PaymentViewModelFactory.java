package com.renlavel.gps.tracker.payment;

/**
 * Returns a new view model on every call; nothing is cached.
 */
public final class PaymentViewModelFactory implements cc.a_2 {

    public static PaymentViewModel createPaymentViewModel() {
        return new PaymentViewModel();
    }
}
