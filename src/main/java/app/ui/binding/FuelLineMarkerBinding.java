/*
 * Finds the eight text views of the fuel line marker layout by id and exposes them as public
 * fields for callers to fill. inflate builds the layout detached, adds the root to the parent when
 * asked, then hands it to bind. bind builds the object only if all eight views are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tracklinepro1.gps.R;
import androidx.viewbinding.ViewBindings;

public final class FuelLineMarkerBinding {
    public final TextView absMileageView;
    public final TextView fuelView;
    public final TextView fuelFillEjectView;
    public final TextView fuelVoltView;
    public final TextView ignitionView;
    public final TextView rawFuelView;
    public final TextView speedView;
    public final TextView timeView;

    private FuelLineMarkerBinding(LinearLayout rootView, TextView absMileageView,
            TextView fuelView, TextView fuelFillEjectView, TextView fuelVoltView,
            TextView ignitionView, TextView rawFuelView, TextView speedView, TextView timeView) {
        this.absMileageView = absMileageView;
        this.fuelView = fuelView;
        this.fuelFillEjectView = fuelFillEjectView;
        this.fuelVoltView = fuelVoltView;
        this.ignitionView = ignitionView;
        this.rawFuelView = rawFuelView;
        this.speedView = speedView;
        this.timeView = timeView;
    }

    public static FuelLineMarkerBinding bind(View rootView) {
        // id always holds the view currently being searched, so the exception below names exactly
        // that resource; for example, if tv_fuel is absent, id still equals R.id.tv_fuel at the
        // throw.
        int id = R.id.tv_abs_mileage;
        TextView absMileageView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_abs_mileage);
        if (absMileageView != null) {
            id = R.id.tv_fuel;
            TextView fuelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fuel);
            if (fuelView != null) {
                id = R.id.tv_fuel_fill_eject;
                TextView fuelFillEjectView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fuel_fill_eject);
                if (fuelFillEjectView != null) {
                    id = R.id.tv_fuel_volt;
                    TextView fuelVoltView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fuel_volt);
                    if (fuelVoltView != null) {
                        id = R.id.tv_ignition;
                        TextView ignitionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ignition);
                        if (ignitionView != null) {
                            id = R.id.tv_raw_fuel;
                            TextView rawFuelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_raw_fuel);
                            if (rawFuelView != null) {
                                id = R.id.tv_speed;
                                TextView speedView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_speed);
                                if (speedView != null) {
                                    id = R.id.tv_time;
                                    TextView timeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                    if (timeView != null) {
                                        // The root must be a LinearLayout, or this cast throws
                                        // ClassCastException.
                                        return new FuelLineMarkerBinding((LinearLayout) rootView,
                                                absMileageView, fuelView, fuelFillEjectView, fuelVoltView,
                                                ignitionView, rawFuelView, speedView, timeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup: a NullPointerException whose message carries the
        // full resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static FuelLineMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and adding happens below;
        // parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.fuel_line_marker_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
