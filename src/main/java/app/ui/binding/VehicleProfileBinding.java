/*
 * Binds the vehicle profile form. bind looks up, in a fixed order, the update button, seven text
 * inputs, a scroll view, three spinners, the toolbar and a vehicles text view, and stops at the
 * first missing one, reporting it by resource name. Every view except the scroll view is exposed
 * as a public field, the toolbar wrapped in a ToolbarBinding as soon as it is found. Both inflate
 * overloads inflate vehicle_profile_activity_layout detached and attach it only on request.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class VehicleProfileBinding {
    private final RelativeLayout rootView;
    public final TextView updateButton;
    public final EditText driverNoInput;
    public final EditText remark1Input;
    public final EditText remark2Input;
    public final EditText vehicleAliasNameInput;
    public final EditText vehicleMileageInput;
    public final EditText vehicleNameInput;
    public final EditText vehicleOdometerInput;
    public final Spinner loadingStateSpinner;
    public final Spinner overSpeedSpinner;
    public final Spinner vehicleTypeSpinner;
    public final ToolbarBinding toolbarLayout;
    public final TextView vehiclesText;

    private VehicleProfileBinding(RelativeLayout rootView,
            TextView btnUpdate, EditText etDriverNo, EditText etRemark1,
            EditText etRemark2, EditText etVehicleAliasName, EditText etVehicleMileage,
            EditText etVehicleName, EditText etVehicleOdometer,
            ScrollView scrollView, Spinner sprLoadingState, Spinner sprOverSpeed,
            Spinner sprVehicleType, ToolbarBinding toolbarLayout, TextView vehiclesSpn) {
        this.rootView = rootView;
        // Field names differ from parameter names: btnUpdate goes to updateButton, the et inputs
        // to the Input fields, the spr spinners to the Spinner fields and vehiclesSpn to
        // vehiclesText.
        this.updateButton = btnUpdate;
        this.driverNoInput = etDriverNo;
        this.remark1Input = etRemark1;
        this.remark2Input = etRemark2;
        this.vehicleAliasNameInput = etVehicleAliasName;
        this.vehicleMileageInput = etVehicleMileage;
        this.vehicleNameInput = etVehicleName;
        this.vehicleOdometerInput = etVehicleOdometer;
        this.loadingStateSpinner = sprLoadingState;
        this.overSpeedSpinner = sprOverSpeed;
        this.vehicleTypeSpinner = sprVehicleType;
        this.toolbarLayout = toolbarLayout;
        this.vehiclesText = vehiclesSpn;
    }

    public static VehicleProfileBinding bind(View rootView) {
        // Each step records its id before searching so the final exception can name it; for
        // example, if spr_overSpeed is missing, id is R.id.spr_overSpeed and no later id is
        // searched.
        int id = R.id.btn_update;
        TextView btnUpdate = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_update);
        if (btnUpdate != null) {
            id = R.id.et_driver_no;
            EditText etDriverNo = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_driver_no);
            if (etDriverNo != null) {
                id = R.id.et_remark1;
                EditText etRemark1 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_remark1);
                if (etRemark1 != null) {
                    id = R.id.et_remark2;
                    EditText etRemark2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_remark2);
                    if (etRemark2 != null) {
                        id = R.id.et_vehicle_alias_name;
                        EditText etVehicleAliasName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_vehicle_alias_name);
                        if (etVehicleAliasName != null) {
                            id = R.id.et_vehicle_mileage;
                            EditText etVehicleMileage = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_vehicle_mileage);
                            if (etVehicleMileage != null) {
                                id = R.id.et_vehicle_name;
                                EditText etVehicleName = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_vehicle_name);
                                if (etVehicleName != null) {
                                    id = R.id.et_vehicle_odometer;
                                    EditText etVehicleOdometer = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_vehicle_odometer);
                                    if (etVehicleOdometer != null) {
                                        id = R.id.scroll_view;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                                        if (scrollView != null) {
                                            id = R.id.spr_loading_state;
                                            Spinner sprLoadingState = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spr_loading_state);
                                            if (sprLoadingState != null) {
                                                // This id is in mixed case; the resource must be
                                                // named exactly spr_overSpeed.
                                                id = R.id.spr_overSpeed;
                                                Spinner sprOverSpeed = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spr_overSpeed);
                                                if (sprOverSpeed != null) {
                                                    id = R.id.spr_vehicle_type;
                                                    Spinner sprVehicleType = (Spinner) ViewBindings.findChildViewById(rootView, R.id.spr_vehicle_type);
                                                    if (sprVehicleType != null) {
                                                        id = R.id.toolbar_layout;
                                                        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                                                        if (toolbarLayoutView != null) {
                                                            // ToolbarBinding.bind runs before vehicles_spn is
                                                            // searched.
                                                            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);
                                                            id = R.id.vehicles_spn;
                                                            // The view under vehicles_spn must be a TextView or
                                                            // a subclass of it, or this cast throws
                                                            // ClassCastException.
                                                            TextView vehiclesSpn = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicles_spn);
                                                            if (vehiclesSpn != null) {
                                                                // The root must be a RelativeLayout for this cast to
                                                                // succeed.
                                                                return new VehicleProfileBinding((RelativeLayout) rootView,
                                                                        btnUpdate, etDriverNo, etRemark1, etRemark2,
                                                                        etVehicleAliasName, etVehicleMileage, etVehicleName,
                                                                        etVehicleOdometer, scrollView, sprLoadingState,
                                                                        sprOverSpeed, sprVehicleType,
                                                                        toolbarLayout, vehiclesSpn);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A NullPointerException carrying the full resource name from the first lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static VehicleProfileBinding inflate(LayoutInflater inflater) {
        // A null parent with no attaching yields a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static VehicleProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only and adding happens below; parent must be non-null
        // when attachToParent is true.
        View rootView = inflater.inflate(R.layout.vehicle_profile_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Returns the root given to bind, held as a RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
