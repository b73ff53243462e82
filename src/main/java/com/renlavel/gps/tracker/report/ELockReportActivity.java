/*
 * Opens the eLock report screen: it installs an ElockReportBinding, sets up the toolbar with a
 * title and back arrow, and opens the filter dialog at once and again from the floating menu.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;

import app.ui.binding.ElockReportBinding;

import com.tracklinepro1.gps.R;

public final class ELockReportActivity extends Hilt_ELockReportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and content view are set before super.onCreate, so they already exist when
        // the base's onCreate runs.
        setBinding(ElockReportBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        super.onCreate(savedInstanceState);
        initToolbar();
        showFilterDialog(false);
        // The first dialog passes false; later ones opened from the menu button pass true.
        getBinding().reportFabMenu.setOnClickListener(view -> showFilterDialog(true));

    }

    private void initToolbar()
    {
        setSupportActionBar(getBinding().tlInclude.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.eLock_report));
        }
        androidx.appcompat.app.ActionBar actionBarHome= getSupportActionBar();
        if(actionBarHome != null) {
            actionBarHome.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tlInclude.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().tlInclude.myToolbar.setNavigationOnClickListener(view -> finish());
    }

}
