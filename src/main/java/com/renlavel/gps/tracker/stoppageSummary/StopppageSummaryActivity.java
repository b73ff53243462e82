/*
 * Shows the stoppages passed in the launch intent. onCreate sets the view binding before calling
 * the superclass, which reads the vehicle title from the intent. It then builds the toolbar with
 * that title and wires a StoppageSummaryAdapter into a vertical RecyclerView. Finally it fills the
 * adapter from a serializable list extra, or takes the no-record branch when that extra is absent.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.StoppageReport;

import app.ui.binding.StoppageSummaryBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;

public final class StopppageSummaryActivity extends InjectableStoppageSummaryActivity {
    public StoppageSummaryBinding binding;

    private final void setupToolbar() {
        setSupportActionBar(getBinding().tlLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // If the string resource reads "Stoppage Summary" and the vehicle is "AB12", the title
            // becomes "Stoppage Summary AB12".
            actionBar.setTitle(getResources().getString(R.string.stoppage_summary) + " " + getSummaryTitle());
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().tlLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().tlLayout.toolbar.setNavigationOnClickListener(view ->
                handleNavigationClick(StopppageSummaryActivity.this, view));
    }

    private static final void handleNavigationClick(StopppageSummaryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
    public final StoppageSummaryBinding getBinding(){
        StoppageSummaryBinding result = binding;
        if (result != null) {
            return result;
        }
        // This throws when called before setBinding, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(StoppageSummaryBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The binding is set before anything calls getBinding, which would otherwise throw.
        StoppageSummaryBinding binding = StoppageSummaryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        setContentView(getBinding().getRootView());
        super.onCreate(bundle);
        // This must follow super.onCreate, which sets the summary title used in the toolbar text.
        setupToolbar();
        // The RecyclerView's own size does not depend on its items, so it can skip re-measuring
        // itself when they change.
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter(new StoppageSummaryAdapter(this));
        BaseStoppageAdapter currentAdapter = getAdapter();

        if (currentAdapter != null) {
            // The activity registers itself, since BaseStoppageSummaryActivity implements the
            // adapter's Listener interface.
            currentAdapter.setListener(this);
        }
        getBinding().recyclerView.setAdapter(getAdapter());


        // A missing extra gives null. When present, the extra must be a serializable List of
        // StoppageReport.
        setStoppages((List<StoppageReport>) getIntent().getSerializableExtra(AppConstants.Companion.getStoppageListTitle()));

        if(getStoppages()!=null) {
            BaseStoppageAdapter currentAdapters = getAdapter();

            if (currentAdapters != null) {
                // The list must be an ArrayList at runtime. setItems copies its elements into the
                // adapter's own list.
                currentAdapters.setItems((ArrayList<StoppageReport>) getStoppages());
            }
        }else {
            // Without the extra, the adapter keeps its empty list and this branch sets the
            // no-record visibility instead.
            getBinding().noRecordFound.getRootView().setVisibility(View.VISIBLE);
        }


    }
}
