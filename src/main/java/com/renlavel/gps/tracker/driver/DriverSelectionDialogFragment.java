/*
 * Dialog that shows the drivers for one vehicle and offers to assign a driver. newInstance stores
 * the vehicle id and number as arguments. onCreateView inflates and stores the binding.
 * onViewCreated attaches the driver adapter, sets the window background, creates a progress loader
 * and wires the two buttons. The assign button opens DriverListActivity with the assigning flag
 * and the vehicle's id and number, and the close icon dismisses the dialog. showDrivers caps the
 * list's height when there are many drivers.
 */
package com.renlavel.gps.tracker.driver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.VehicleDriverBinding;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.report.AppConstants;
import app.report.ProgressLoader;

public final class DriverSelectionDialogFragment extends HiltInjectFragment {
    public VehicleDriverBinding binding;
    /**
     * Holds the factory and is created through the public constructor with a null marker.
     */
    public static final DriverSelectionDialogFragment.DriverFragmentCompanion Companion = new DriverSelectionDialogFragment.DriverFragmentCompanion((kotlin.jvm.internal.DefaultConstructorMarker)null);

    // Kotlin callers reach the factory without the Companion
    public static DriverSelectionDialogFragment newInstance(String vehicleOuid, String vehicleNo) {
        return Companion.newInstance(vehicleOuid, vehicleNo);
    }

    private static final void onSelectClick(DriverSelectionDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // All three extras use AppConstants keys; the vehicle id and number come from
        // getVehicleOuid and getVehicleNo.
        Intent intent = new Intent(this$0.getActivity(), DriverListActivity.class);
        intent.putExtra(AppConstants.instance.getAssigningStatus(), true);
        intent.putExtra(AppConstants.vehicleIdKey, this$0.getVehicleOuid());
        intent.putExtra(AppConstants.vehicleNoKey, this$0.getVehicleNo());
        this$0.startActivity(intent);
    }

    private static final void onCloseClick(DriverSelectionDialogFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With no dialog the close click does nothing.
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void showDrivers(List<? extends DriverData> vehicles) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        // With more than 6 drivers the list gets a fixed height of 500 pixels, so the dialog stops
        // growing with the list. With 6 or fewer, the layout params are left unchanged. The list
        // contents are not set here.
        if (vehicles.size() > 6) {
            this.getBinding().vehicleDriverRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 500));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        VehicleDriverBinding inflated = VehicleDriverBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater)");
        // The binding must be stored here, because every getBinding call in onViewCreated throws
        // while it is unset.
        this.setBinding(inflated);
        RelativeLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * A read before I0 has inflated the view goes to Intrinsics.throwUninitializedPropertyAccessException instead of returning a binding.
     */
    public final VehicleDriverBinding getBinding() {
        VehicleDriverBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(VehicleDriverBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The adapter comes from getDriverAdapter and is laid out as a vertical linear list.
        this.getBinding().vehicleDriverRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.getBinding().vehicleDriverRecyclerView.setAdapter(this.getDriverAdapter());
        // The background is changed only when a dialog with a window exists.
        Dialog d = this.getDialog();
        if (d != null) {
            Window window = d.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }

        this.setProgressLoader(new ProgressLoader(this.getActivity(), view));
        // Captured for the click listeners, which pass it to the static handlers.
        DriverSelectionDialogFragment fragment = this;

        this.getBinding().assignDriverButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                DriverSelectionDialogFragment.onSelectClick(fragment, it);
            }
        }));
        this.getBinding().cancelIcon.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View it) {
                DriverSelectionDialogFragment.onCloseClick(fragment, it);
            }
        }));
    }

    public static final class DriverFragmentCompanion {
        /**
         * The marker argument is ignored; it only selects this constructor, which delegates to the
         * private one.
         */
        public DriverFragmentCompanion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        private DriverFragmentCompanion() {
        }

        /**
         * Arguments use the keys vehicleOuid and vehicleNo, and because they go through
         * setArguments the fragment gets them back when the system recreates it.
         */
        public final DriverSelectionDialogFragment newInstance(String vehicleOuid, String vehicleNo) {
            DriverSelectionDialogFragment fragment = new DriverSelectionDialogFragment();
            Bundle args = new Bundle();
            args.putString("vehicleOuid", vehicleOuid);
            args.putString("vehicleNo", vehicleNo);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
