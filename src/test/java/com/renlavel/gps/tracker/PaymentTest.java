package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.razorpay.PaymentData;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.tracklinepro1.gps.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay an invoice from an announcement's Pay button. The Pay button's announcement comes from the
 * billing side that this stand-in has not, so the screen is started with the Intent that
 * AnnouncementDetailFragment.onPayClicked builds (extra "paymentDetailData": Base64 of
 * amount&name&description&orderId&keyId&accountId). Razorpay here answers unpaid (cancelled).
 */
public class PaymentTest extends FleetReportSteps {

    private static PaymentActivity pay() {
        Activity home = homePastUserLimit("client1", "client@123");
        String body = "49900&Annual plan&Renewal for OU104&order_OU104&rzp_test_key&ACC1";
        Intent intent = new Intent(home, PaymentActivity.class)
                .putExtra("paymentDetailData", Base64.encodeToString(body.getBytes(), Base64.DEFAULT));
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }

    /** A paid answer, set here only: the order the checkout reports with its payment id and signature. */
    private static PaymentData paid(String orderId) throws Exception {
        PaymentData data = new PaymentData();
        for (String[] f : new String[][]{{"setPaymentId", "pay_T1"}, {"setOrderId", orderId}, {"setSignature", "sig_T1"}}) {
            java.lang.reflect.Method m = PaymentData.class.getDeclaredMethod(f[0], String.class);
            m.setAccessible(true);
            m.invoke(data, f[1]);
        }
        return data;
    }

    @Test
    public void checkoutOpensAndItsUnpaidAnswerIsShown() {
        PaymentActivity payment = pay();
        Intent checkout = Shadows.shadowOf(payment).getNextStartedActivity();
        assertTrue("Razorpay checkout opened", checkout != null && checkout.getComponent().getClassName().startsWith("com.razorpay"));
        payment.onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED, "cancelled", new PaymentData());
        assertTrue(shows(payment, payment.getString(R.string.payment_cancelled)));
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAnswerIsVerifiedWithTheServer() throws Exception {
        PaymentActivity payment = pay();
        payment.onPaymentSuccess("pay_T1", paid("order_OU104"));
        assertTrue(shows(payment, "OrderID : order_OU104"));
        await("the server's answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("unpaid")
                || shows(payment, "Payment not received"));
    }
}
