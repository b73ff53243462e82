/*
 * Shows a vehicle's trip summaries as a list. onCreate inflates and sets the layout, sets up the
 * toolbar and attaches the base's adapter to a vertical RecyclerView. It then builds a request
 * from the launching Intent's vehicle id and date range and asks the view model to load it. Loaded
 * rows reach the adapter through the observer in TripSummaryBaseActivity. setBinding must run
 * before setupToolbar or any other getBinding call.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.ReportRequestData;

import app.ui.binding.TripSummaryLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;

public final class TripSummaryActivity extends TripSummaryHiltActivity {
    public TripSummaryLayoutBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar.appBarToolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The title joins the trip summary string and the vehicle number extra. A missing
            // extra appears as "null".
            supportActionBar.setTitle(getResources().getString(R.string.trip_summary) + " " + getIntent().getStringExtra(AppConstants.vehicleNoKey));
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            // The same vehicle number extra is also shown as the subtitle.
            supportActionBar2.setSubtitle(getIntent().getStringExtra(AppConstants.vehicleNoKey));
        }
        androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.appBarToolbar.setNavigationIcon(R.drawable.back_action);
        // Tapping the back icon only finishes this activity.
        getBinding().toolbar.appBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                TripSummaryActivity.finishActivity(TripSummaryActivity.this, view);
            }
        });
    }

    private static final void finishActivity(TripSummaryActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    public final TripSummaryLayoutBinding getBinding() {
        TripSummaryLayoutBinding tripSummaryLayoutBinding = this.binding;
        if (tripSummaryLayoutBinding != null) {
            return tripSummaryLayoutBinding;
        }
        // Reading the binding before setBinding throws, so the return after this call is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TripSummaryLayoutBinding tripSummaryLayoutBinding) {
        Intrinsics.checkNotNullParameter(tripSummaryLayoutBinding, "<set-?>");
        this.binding = tripSummaryLayoutBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TripSummaryLayoutBinding inflate = TripSummaryLayoutBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        // A LinearLayoutManager lays the trip cards out in a vertical list.
        getBinding().tripSummaryRecycler.setLayoutManager(new LinearLayoutManager(this));
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setOuid(getIntent().getStringExtra(AppConstants.vehicleIdKey));
        // The date range extra is read under the key returned by
        // AppConstants.instance.getDateRange(), while the ouid uses vehicleIdKey.
        reportRequestData.setDateRange(getIntent().getStringExtra(AppConstants.instance.getDateRange()));
        getBinding().tripSummaryRecycler.setAdapter(getAdapter());
        // The animation is shown before the request. The base's observer hides it on either
        // SUCCESS or ERROR.
        getLoadingAnimation().show();
        getViewModel().loadTripSummary(reportRequestData);
    }
}
