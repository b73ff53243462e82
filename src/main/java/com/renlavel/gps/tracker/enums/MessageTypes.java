/*
 * Pairs each message kind with a string value. setValue replaces that value for every user of the
 * constant, because each enum constant is a single shared instance.
 */
package com.renlavel.gps.tracker.enums;

public enum MessageTypes {
    TEXT("text"),IMAGE("image"),TICKET("ticket"),TICKET_RESPONSE("ticket response"),ENQUIRY("enquiry"),
    RAZORPAY_MODE("RazroPay"),OTHER_MODE("Other"),PAYMENT_SUCCESS("Payment Success");

    private String value;

    MessageTypes(String text) {
        this.value = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
