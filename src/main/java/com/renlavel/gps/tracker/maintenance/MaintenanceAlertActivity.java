/*
 * Screen that shows maintenance alerts for one vehicle and opens an edit dialog to add an alert.
 * In onCreate the activity inflates its view binding and reads the vehicle id and number from the
 * launching intent. It then sets up the toolbar and only after that calls the superclass, which is
 * when injection runs. The floating action button routes through onClick to showMaintenanceSheet,
 * which hands the dialog a JSON alert that holds only the vehicle id.
 */
package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.view.MaintenanceAlertEditDialog;

import app.ui.binding.MaintenanceAlertActivityBinding;
import app.report.AppConstants;

public final class MaintenanceAlertActivity extends InjectableActivity implements View.OnClickListener
 {

	public MaintenanceAlertActivityBinding binding;

	/**
	 * Each ActionBar access is null-checked, because without a support action bar the title and up
	 * arrow are skipped but the toolbar icon and back handler are still set.
	 */
	private void setupToolbar() {
		setSupportActionBar(getBinding().toolbar.root);
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(this.getString(R.string.maintenance_alert_title));
		}
		actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		getBinding().toolbar.root.setNavigationIcon(R.drawable.back_action);
		MaintenanceAlertActivity activity = this;
		getBinding().toolbar.root.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				onBackClick(activity, view);
			}

		});
	}

	/**
	 * Back navigation only closes this activity; there is no confirmation.
	 */
	private static final void onBackClick(MaintenanceAlertActivity activity, View view) {
		activity.finish();
	}

	public final MaintenanceAlertActivityBinding getBinding() {
		return this.binding;
	}

	public final void setBinding(MaintenanceAlertActivityBinding binding) {
		this.binding = binding;
	}

	// Opens the edit dialog pre-filled with the current vehicle.
	public final void showMaintenanceSheet() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		Gson gson = new Gson();
		MaintenanceAlertData alertData = new MaintenanceAlertData();
		alertData.setVehicleOuid(getVehicleId());
		String data = gson.toJson(alertData, MaintenanceAlertData.class);
		MaintenanceAlertEditDialog bsdFragment = MaintenanceAlertEditDialog.Companion.newInstance(data, getVehicleNumber(), false);
		bsdFragment.setListener(this);
		bsdFragment.show(fragmentManager, "fragment_maintenance");
	}

	@Override
	public void onClick(View v) {
		// Only the floating action button is handled; clicks on any other view are ignored.
		if (v.getId() == R.id.maintenance_fab) {
			showMaintenanceSheet();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The binding, content view and vehicle extras are set before super.onCreate, so they
		// already exist when injection and superclass setup run there.
		MaintenanceAlertActivityBinding inflated = MaintenanceAlertActivityBinding.inflate(this.getLayoutInflater());
		this.setBinding(inflated);
		this.setContentView(this.getBinding().getRoot());
		this.setVehicleId(this.getIntent().getStringExtra(AppConstants.vehicleIdKey));
		this.setVehicleNumber(this.getIntent().getStringExtra(AppConstants.vehicleNoKey));
		this.setupToolbar();
		super.onCreate(savedInstanceState);
		CoordinatorLayout coordinatorLayout = this.getBinding().coordinatorLayout;
		// Hands the layout's coordinator to the superclass after super.onCreate has run.
		this.setCoordinatorLayout(coordinatorLayout);
		this.getBinding().maintenanceFab.setOnClickListener(this);
	}

}
