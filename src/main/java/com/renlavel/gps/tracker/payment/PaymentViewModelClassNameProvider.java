package com.renlavel.gps.tracker.payment;

/**
 * Supplies the view model class name as returned by tb.d_2.d.
 */
public final class PaymentViewModelClassNameProvider implements cc.a_2 {

    public static String getProvidedPaymentViewModelClassName() {
        return tb.d_2.d(PaymentViewModelClassName.getPaymentViewModelClassName());
    }

}
