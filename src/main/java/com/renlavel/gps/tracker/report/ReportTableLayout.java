/*
 * Abstract base activity for table reports: onCreate inflates a ReportTableBinding, stores it, and
 * builds the toolbar from the binding's toolbar layout.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;

import app.ui.binding.ReportTableBinding;

import com.renlavel.gps.tracker.home.BaseActivity;
import com.tracklinepro1.gps.R;

public abstract class ReportTableLayout extends BaseActivity {

    public ReportTableBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(ReportTableBinding.inflate(getLayoutInflater()));

        // The title comes from the "dmsreport" intent extra and falls back to "Report" when that
        // extra is absent.
        String title = getIntent().getStringExtra("dmsreport");
        if (title == null) title = "Report";
        // Must come after setBinding, since initToolbar reads the toolbar through getBinding().
        initToolbar(title);

    }

    private void initToolbar(String title)
    {
        setSupportActionBar(getBinding().toolbarLayout.myToolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(title);
        }
        androidx.appcompat.app.ActionBar actionBarHome= getSupportActionBar();
        if(actionBarHome != null) {
            actionBarHome.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        // The back arrow finishes this activity.
        getBinding().toolbarLayout.myToolbar.setNavigationOnClickListener(view -> finish());
    }

    public final ReportTableBinding getBinding() {
        return binding;
    }

    public final void setBinding(ReportTableBinding binding) {
        this.binding = binding;
    }
}
