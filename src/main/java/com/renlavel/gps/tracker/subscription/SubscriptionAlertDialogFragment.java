/*
 * Fragment that shows subscription messages with Close and Pay buttons. onCreateView inflates the
 * alert layout, binds it and fills a scrollable message view from getSubscriptionMessages;
 * onViewCreated then routes both button clicks to onClick. Pay opens PaymentActivity. Close
 * dismisses the fragment unless isAppClosed is true, in which case only the listener's
 * onAcknowledged is called; onApplicationClosed relabels that button Logout. Instances come from
 * Companion.newInstance, which stores its string in the fragment arguments.
 */
package com.renlavel.gps.tracker.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.binding.PaymentDialogBinding;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.view.SubscriptionFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionAlertDialogFragment extends SubscriptionFragment implements View.OnClickListener {
    public static final Companion companion = new Companion(null);
    public PaymentDialogBinding binding;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.subscription_alert_dialog, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…dialog, container, false)");
        PaymentDialogBinding bind = PaymentDialogBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        // ScrollingMovementMethod lets long message text scroll inside the text view instead of
        // being cut off.
        getBinding().tvMsg.setMovementMethod(new ScrollingMovementMethod());
        getBinding().tvMsg.setText(getSubscriptionMessages());
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The binding exists here because onCreateView always sets it before this callback runs.
        getBinding().btnClose.setOnClickListener(this);
        getBinding().btnPay.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.btn_close) {
            // When the app is closed the fragment stays on screen. The click only notifies the
            // listener, and it does nothing if no listener is set.
            if (isAppClosed()) {
                SubscriptionFragment.SubscriptionListener listener = getListener();
                if (listener != null) {
                    listener.onAcknowledged();
                    return;
                }
                return;
            }
            dismiss();
        } else if (id == R.id.btn_pay) {
            openPayOnline();
        }
    }

    @Override // com.renlavel.gps.tracker.view.SubscriptionFragment
    public void onApplicationClosed() {
        getBinding().btnClose.setText("Logout");
    }

    /**
     * Never returns null. If the binding is unset, this throws, and throw null guarantees an
     * exception even if Intrinsics.throwUninitializedPropertyAccessException returns normally.
     */
    public final PaymentDialogBinding getBinding() {
        PaymentDialogBinding paymentDialogBinding = this.binding;
        if (paymentDialogBinding != null) {
            return paymentDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void openPayOnline() {
        Intent intent = new Intent(getContext(), PaymentActivity.class);
        startActivity(intent);
    }

    /**
     * Rejects null, so getBinding's uninitialized check can only fire before onCreateView has run.
     */
    public final void setBinding(PaymentDialogBinding paymentDialogBinding) {
        Intrinsics.checkNotNullParameter(paymentDialogBinding, "<set-?>");
        this.binding = paymentDialogBinding;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only selects this constructor for the static
         * companion field.
         */
        public Companion(DefaultConstructorMarker toSet1) {
            this();
        }

        /**
         * The string goes under the argument key subscriptionJson, so the fragment can still read
         * it after the system recreates it.
         */
        public final SubscriptionAlertDialogFragment newInstance(String str) {
            SubscriptionAlertDialogFragment subscriptionAlertDialogFragment = new SubscriptionAlertDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subscriptionJson", str);
            subscriptionAlertDialogFragment.setArguments(bundle);
            return subscriptionAlertDialogFragment;
        }
    }
}
