/*
 * Screen that shows subscription due dates in a table. onCreate inflates the layout and sets up a
 * toolbar whose back icon closes the screen. It then attaches a TableViewAdapter to the table view
 * through the inherited adapter holder. Last, it shows the loading animation and asks the
 * inherited view model for the due dates of every label value.
 */
package com.renlavel.gps.tracker.subscription;

import android.os.Bundle;
import android.view.View;

import app.ui.binding.SubscriptionActivityBinding;

import com.tracklinepro1.gps.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionActivity extends HiltBaseSubscriptionActivity {
    public SubscriptionActivityBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.root);
        androidx.appcompat.app.ActionBar actionBar;
        actionBar = getSupportActionBar();
        if (actionBar!=null)
            actionBar.setTitle(getString(R.string.vehicle_subs));
        androidx.appcompat.app.ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar!=null)
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.root.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.root.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    public final SubscriptionActivityBinding getBinding() {
        return binding;
    }

    public final void setBinding(SubscriptionActivityBinding subscriptionActivityBinding) {
        // Rejects null. The binding must be set before getBinding is used, which onCreate does
        // right after inflating.
        Intrinsics.checkNotNullParameter(subscriptionActivityBinding, "<set-?>");
        this.binding = subscriptionActivityBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SubscriptionActivityBinding inflate = SubscriptionActivityBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        // The adapter is stored through the inherited setter and read back, so the table view and
        // the superclass share one instance.
        setTableAdapter(new TableViewAdapter(this));
        getBinding().tableView.setAdapter(getTableAdapter());
        Map labels = getLabels();
        // Only the label values are sent; the map keys are dropped, and the list follows the map's
        // iteration order.
        ArrayList listLabels = new ArrayList<>(labels != null ? labels.values() : null);
        getLoadingAnimation().show();
        getViewModel().fetchSubscriptionDueDate(listLabels);
    }
}
