/*
 * Base screen for the stoppage summary. It holds the adapter, the stoppage list and a title taken
 * from the launch intent, which subclasses read through the getters. onCreate obtains the screen's
 * StoppageViewModel, and the toolbar's up item closes the screen.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.StoppageReport;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;

public abstract class BaseStoppageSummaryActivity extends BaseActivity implements BaseStoppageAdapter.Listener {
    private BaseStoppageAdapter adapter;
    private String summaryTitle;
    private List<StoppageReport> stoppages;

    public final BaseStoppageAdapter getAdapter() {
        return adapter;
    }
    public final List<StoppageReport> getStoppages() {
        return stoppages;
    }

    public final String getSummaryTitle() {
        return summaryTitle;
    }

    public final void setAdapter(BaseStoppageAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setStoppages(List<StoppageReport> stoppages) {
        this.stoppages = stoppages;
    }

    public final void setViewModel(StoppageViewModel stoppageViewModel) {
        Intrinsics.checkNotNullParameter(stoppageViewModel, "<set-?>");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A ViewModelProvider scoped to this activity returns the same StoppageViewModel instance
        // across configuration changes.
        ViewModelProvider viewModel = new ViewModelProvider(this);
        setViewModel((StoppageViewModel) viewModel.get(StoppageViewModel.class));


        getIntent().getStringExtra(AppConstants.Companion.getDateRange());
        getIntent().getStringExtra(AppConstants.vehicleIdKey);
        // The title comes from the vehicle number extra. It stays null if the launching intent
        // lacks that extra, and subclasses that build text from it must run after this.
        summaryTitle=getIntent().getStringExtra(AppConstants.vehicleNoKey);
        getIntent().getStringExtra(AppConstants.vehicleTypeKey);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The superclass still receives the item, but its return value is ignored.
        super.onOptionsItemSelected(menuItem);
        // android.R.id.home is the toolbar's up or home button. Every item, this one or any other,
        // returns true, which marks it as handled.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
