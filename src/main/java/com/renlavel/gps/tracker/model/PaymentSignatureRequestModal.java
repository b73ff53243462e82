/*
 * Bundles an account id, an order id, a payment id and a payment signature as strings for one
 * payment check. The class does no verification itself: it only stores the four values, each null
 * until set, and the getters return them unchanged.
 */
package com.renlavel.gps.tracker.model;

public final class PaymentSignatureRequestModal {
    private String accountId;
    private String orderId;
    private String razorpayPaymentId;
    private String razorpaySignature;

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final String getRazorpaySignature() {
        return this.razorpaySignature;
    }

    public final void setRazorpaySignature(String razorpaySignature) {
        this.razorpaySignature = razorpaySignature;
    }

    public final String getRazorpayPaymentId() {
        return this.razorpayPaymentId;
    }

    public final void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }

    public final String getAccountId() {
        return this.accountId;
    }

    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
