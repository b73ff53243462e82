/*
 * Supplies the payment view model's fully qualified class name as a constant.
 */
package com.renlavel.gps.tracker.payment;

public final class PaymentViewModelClassName {

    public static String getPaymentViewModelClassName() {
        return "com.renlavel.gps.tracker.payment.PaymentViewModel";
    }
}
