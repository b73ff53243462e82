/*
 * Parses subscription entries from the "subscriptionJson" argument in onCreate and turns them into
 * message text on demand. While building that text, getSubscriptionMessages makes the dialog
 * non-cancelable for any entry marked as closing the application and calls the subclass hook
 * onApplicationClosed.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionFragment extends DialogFragment {
    /**
     * Set only in getSubscriptionMessages and never cleared.
     */
    private boolean appClosed;
    private SubscriptionListener listener;
    private ArrayList<SubscriptionDataModels> subscriptions;

    public interface SubscriptionListener {
        void onAcknowledged();

    }

    public abstract void onApplicationClosed();

    public final SubscriptionListener getListener() {
        return this.listener;
    }

    public final void setListener(SubscriptionListener listener2) {
        this.listener = listener2;
    }

    public final boolean isAppClosed() {
        return this.appClosed;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when there are no arguments. A missing key makes Gson return
        // null, and the chained call then throws NullPointerException.
        this.subscriptions = new Gson().fromJson(requireArguments().getString("subscriptionJson"), ApiResponseModel.class).getSubscriptionDataModels();
    }

    public final String getSubscriptionMessages() {
        // Writes one line per entry: entries with messages "A" and "B" give "A\nB\n". A null entry
        // or a null message appends "null", and a null list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<SubscriptionDataModels> arrayList = this.subscriptions;
        if (arrayList != null) {
            for (SubscriptionDataModels subscriptionDataModels : arrayList) {
                stringBuilder.append(subscriptionDataModels != null ? subscriptionDataModels.getMessage() : null);
                stringBuilder.append("\n");
                if (subscriptionDataModels != null && subscriptionDataModels.isApplicationClosed()) {
                    // Once an entry closes the app, appClosed stays true whatever later entries
                    // say. setCancelable(false) and onApplicationClosed fire for every closed
                    // entry and are never undone. Calling this again fires them again.
                    this.appClosed = true;
                    this.setCancelable(false);
                    this.onApplicationClosed();
                }
            }
        }
        String messages = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(messages, "stringBuilder.toString()");
        return messages;
    }
}
