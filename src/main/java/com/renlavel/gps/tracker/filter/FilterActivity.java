/*
 * Runs a filter screen built from two fragments: a DashboardFilterFragment in user_fragment_frame
 * and a UserInfoFilterFragment in user_info_fragment_frame. Both are created with the filter key
 * taken from the "activity" intent extra. onCreate stores that key, builds the toolbar, records
 * the support FragmentManager, and then adds or reuses the fragments. Questions about the current
 * selection and requests to open a category are forwarded to the filter panel, which answers null
 * or false while it is absent.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tracklinepro1.gps.R;

import java.util.Set;

import app.ui.binding.FilterActivityBinding;
import app.ui.binding.ToolbarBinding;

public final class FilterActivity extends FilterActivity2 implements View.OnClickListener {

    private FragmentManager fragmentManager;
    private FilterActivityBinding binding;

    /**
     * Reads the filter key, so it must run after setFilterKey. The key "dashboard" selects the
     * dashboard title; any other key, or null, selects the vehicle-selection title.
     */
    private void setupToolbar() {
        // Title
        String title;
        if ("dashboard".equals(getFilterKey())) {
            title = getResources().getString(R.string.filter_title_for_dashboard);
        } else {
            title = getResources().getString(R.string.filter_title_vehicle_selection);
        }
        // Toolbar
        FilterActivityBinding activityBinding = binding;
        ToolbarBinding toolbarBinding;
        Toolbar toolbar;
        if (activityBinding != null && (toolbarBinding = activityBinding.toolbar) != null) {
            toolbar = toolbarBinding.toolbar;
        } else {
            toolbar = null;
        }
        // Passes null when the binding is missing; the title is set only if an action bar is
        // available afterwards.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        // Navigation icon
        if (binding != null && binding.toolbar != null && binding.toolbar.toolbar != null) {
            binding.toolbar.toolbar.setNavigationIcon(R.drawable.back_action);
        }
        if (binding != null && binding.toolbar != null && binding.toolbar.toolbar != null) {
            // The back arrow closes this activity.
            binding.toolbar.toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    @Override
    public Set<String> getSelectedItems() {
        MultiSelectFilterFragment filterPanel = getFilterPanel();
        return filterPanel != null ? filterPanel.getSelectedUsernames() : null;
    }

    @Override
    public boolean isAllSelected() {
        MultiSelectFilterFragment filterPanel = getFilterPanel();
        // A panel without an adapter reports null, which counts as false here.
        return filterPanel != null ? Boolean.TRUE.equals(filterPanel.isAllSelected()) : false;
    }

    @Override
    public void openFilter(String whichFilter) {
        // A null category is ignored; otherwise the panel's onCategorySelected picks its branch
        // from the category text.
        if (whichFilter != null) {
            MultiSelectFilterFragment filterPanel = getFilterPanel();
            if (filterPanel != null) {
                filterPanel.onCategorySelected(whichFilter);
            }
        }
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return fragmentManager;
    }

    @Override
    public void onClick(View v) {
        // Only a view with this id opens the floating menu; clicks on any other view are ignored.
        if (v.getId() == R.id.group_report_fab_menu) {
            onFabMenuClicked();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FilterActivityBinding activityBinding = FilterActivityBinding.inflate(getLayoutInflater());
        binding = activityBinding;
        FragmentTransaction fragmentTransaction = null;
        setContentView(activityBinding != null ? activityBinding.getRoot() : null);
        // The key must be stored before setupToolbar and the newInstance calls below, because both
        // read it.
        setFilterKey(getIntent().getStringExtra("activity"));
        setupToolbar();
        setHostFragmentManager(getSupportFragmentManager());
        FragmentManager hostFragmentManager = getHostFragmentManager();
        // Taken only when the activity is being recreated and both frames already hold fragments
        // of the expected types.
        if (bundle != null && hostFragmentManager != null
                && hostFragmentManager.findFragmentById(R.id.user_fragment_frame) instanceof DashboardFilterFragment
                && hostFragmentManager.findFragmentById(R.id.user_info_fragment_frame) instanceof UserInfoFilterFragment) {
            // Fragments restored with the saved state are reused rather than added again.
            setDataFilter((DashboardFilterFragment) hostFragmentManager.findFragmentById(R.id.user_fragment_frame));
            setFilterPanel((UserInfoFilterFragment) hostFragmentManager.findFragmentById(R.id.user_info_fragment_frame));
        } else {
            // Covers a fresh start, or a restore missing either fragment. New fragments are
            // created and a transaction is opened to add them.
            if (hostFragmentManager != null) {
                fragmentTransaction = hostFragmentManager.beginTransaction();
            }
            setDataFilter(DashboardFilterFragment.factory.newInstance(getFilterKey()));
            setFilterPanel(UserInfoFilterFragment.factory.newInstance(getFilterKey()));
        }
        DashboardFilterFragment dataFilter = getDataFilter();
        // The transaction stays null on the reuse path, so restored fragments are not added again,
        // which would put a second copy in each frame.
        if (dataFilter != null && fragmentTransaction != null) {
            fragmentTransaction.add(R.id.user_fragment_frame, dataFilter);
        }
        UserInfoFilterFragment filterPanel = getFilterPanel();
        if (filterPanel != null && fragmentTransaction != null) {
            fragmentTransaction.add(R.id.user_info_fragment_frame, filterPanel);
        }
        if (fragmentTransaction != null) {
            fragmentTransaction.commit();
        }
        if (binding != null) {
            ImageButton reportFabMenu = binding.reportFabMenu;
            if (reportFabMenu != null) {
                // This activity is the listener, so presses reach its onClick.
                reportFabMenu.setOnClickListener(this);
            }
        }
    }

    @Override
    public void setHostFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
