/*
 * Shows the driver list, either for browsing or for assigning a driver to a vehicle. onCreate
 * inflates the layout and sets up the toolbar. It wires the add button to onClick, which opens
 * DriverDetailActivity, attaches a one-column grid and the list adapter to the RecyclerView, and
 * asks the driver view model to load drivers. initViews builds the adapter from the assign mode
 * and selected vehicle id and registers this activity as its listener.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracklinepro1.gps.R;

import app.ui.binding.DriverListBinding;
import app.ui.binding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;

public class DriverListActivity extends HiltInjectActivity {

    private DriverListBinding binding;

    private void setupToolbar() {
        Toolbar mToolbar;

        ToolbarBinding tbar;
        tbar = binding != null ? binding.toolbarLayout : null;
        if (tbar != null) {
            mToolbar = tbar.toolbar;
        } else {
            mToolbar = null;
        }
        setSupportActionBar(mToolbar);

        // In assign mode the title is the assign_driver_to text followed directly by the vehicle
        // number, with no separator added here.
        if (isAssignMode()){
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(getResources().getString(R.string.assign_driver_to)+getSelectedVehicleNo());
        }
        else {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(getResources().getString(R.string.drivers));
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ToolbarBinding tbar1;
        tbar1 = this.binding != null ? this.binding.toolbarLayout : null;
        if (tbar1 != null && tbar1.toolbar != null) {
            tbar1.toolbar.setNavigationIcon(R.drawable.back_action);

            tbar1.toolbar.setNavigationOnClickListener((View.OnClickListener) (v) -> {
                this.finish();
            });
        }
    }

    @Override
    public void initViews() {
        // The selected vehicle id reaches the adapter as a string through String.valueOf.
        this.setListAdapter(new DriverListAdapter(this,this.isAssignMode(),String.valueOf(getSelectedVehicleId())));
        DriverListAdapter adapter = this.getListAdapter();
        if (adapter != null) {
            adapter.setListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the add-new-driver button is handled, and the detail screen opens with no extras.
        if (v.getId() == R.id.btn_add_new_driver) {
            Intent intent = new Intent(this, DriverDetailActivity.class);
            this.startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DriverListBinding.inflate(getLayoutInflater());
        setContentView(binding !=null ? binding.getRoot() : null);
        setupToolbar();
        // A grid with span 1 lays rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        ImageButton btnImage;

        btnImage = this.binding != null ? this.binding.btnAddNewDriver : null;
        if (btnImage != null) {
            btnImage.setOnClickListener((View.OnClickListener)this);
        }

        RecyclerView rvList;

        rvList = this.binding != null ? this.binding.recyclerView : null;
        if (rvList != null) {
            rvList.setLayoutManager(gridLayoutManager);
        }

        rvList = this.binding != null ? this.binding.recyclerView : null;
        if (rvList != null) {
            // Attaches whatever getListAdapter holds at this point, which is the adapter from
            // initViews only if initViews has already run.
            rvList.setAdapter(this.getListAdapter());
        }

        // Loading starts last, after the adapter is attached.
        this.getDriverViewModel().loadDrivers();
    }

}
