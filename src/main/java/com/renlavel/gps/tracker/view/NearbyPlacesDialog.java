/*
 * Offers a dialog of buttons that open Google Maps searches around a fixed point, or that report a
 * vehicle-view choice back to the host. The coordinates arrive as fragment arguments from
 * Factory.create and are read in onCreate. onViewCreated makes the window transparent and
 * registers the dialog itself as the click listener on every button. onClick maps the clicked
 * view's id to a search term and a mode and calls launchMapSearch, which builds the Maps URI,
 * starts the Maps app or shows a toast, then dismisses. The two vehicle buttons instead call the
 * listener set through setListener with a nearest flag, and the cancel icon only dismisses.
 */
package com.renlavel.gps.tracker.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.tracklinepro1.gps.R;

import app.ui.binding.MapFilterBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.report.Logger;

public final class NearbyPlacesDialog extends DialogFragment
        implements View.OnClickListener {

    public static final Factory FACTORY = new Factory(null);

    // Kotlin callers reach the factory as newInstance
    public static NearbyPlacesDialog newInstance(double lat, double lng) {
        return FACTORY.create(lat, lng);
    }

    /**
     * Latitude and longitude are filled from the lat and lng arguments in onCreate, where a
     * missing key reads as 0.0 through Bundle.getDouble. Both go into every map URI.
     */
    private double latitude;

    private double longitude;

    public MapFilterBinding binding;

    /**
     * Optional; when it is null, the vehicle buttons still dismiss but notify nobody.
     */
    private OnVehicleVisibilityListener listener;

    /**
     * Nearest mode builds a directions URL from the point to the query, centred on the point at
     * zoom 15; otherwise a geo: URI searches for the query at zoom 16.
     */
    private final void launchMapSearch(String query, boolean nearest) {
        String location;
        String uri;
        // For lat 12.5, lng 77.25 and query atm, nearest mode gives the maps/dir path
        // 12.5,77.25/atm/@12.5,77.25,15z, and the other mode gives geo:12.5,77.25?z=16&q=atm.
        if (nearest) {
            location = this.latitude + "," + this.longitude;
            uri = "https://www.google.com/maps/dir/" + location + '/' + query + "/@" + location + ",15z";
        } else {
            location = "geo:" + this.latitude + "," + this.longitude;
            uri = location + "?z=16&q=" + query;
        }
        Uri mapsUri = Uri.parse(uri);
        // Only the location part is logged, not the full URI.
        Logger.INSTANCE.info("uri--" + location);
        Intent intent = new Intent("android.intent.action.VIEW", mapsUri);
        // Restricting the intent to the Maps package means no other map app is offered.
        // resolveActivity returns null when no activity in that package can handle it, and the
        // toast is shown instead.
        intent.setPackage("com.google.android.apps.maps");
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Google_Map_application_not_found), Toast.LENGTH_LONG).show();
        }
        // The dialog is dismissed whether or not Maps opened.
        dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException when the dialog has no arguments, so an
        // instance built without the factory fails here.
        this.latitude = requireArguments().getDouble("lat");
        this.longitude = requireArguments().getDouble("lng");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container, and the binding's
        // LinearLayout root becomes the dialog content.
        MapFilterBinding binding = MapFilterBinding.bind(inflater.inflate(R.layout.nearby_dialog_fragment, container, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        setBinding(binding);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // getDialog is null when the fragment is not shown as a dialog, and the checks
                // skip the background change in that case.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // The dialog is the single click listener for all of these views, and onClick tells them
        // apart by id.
        getBinding().btnAllAtms.setOnClickListener(this);
        getBinding().cancelIcon.setOnClickListener(this);
        getBinding().btnNearestAtm.setOnClickListener(this);
        getBinding().btnAllPetrolPumps.setOnClickListener(this);
        getBinding().btnNearestPetrolPump.setOnClickListener(this);
        getBinding().btnAllHospitals.setOnClickListener(this);
        getBinding().btnNearestHospital.setOnClickListener(this);
        getBinding().btnAllPoliceStations.setOnClickListener(this);
        getBinding().btnNearestPoliceStation.setOnClickListener(this);
        getBinding().btnAllServicePoints.setOnClickListener(this);
        getBinding().btnNearestServicePoint.setOnClickListener(this);
        getBinding().btnAllShoppingMalls.setOnClickListener(this);
        getBinding().btnNearestShappingMall.setOnClickListener(this);
        getBinding().btnAllRestaurants.setOnClickListener(this);
        getBinding().btnNearestRestaurant.setOnClickListener(this);
        getBinding().btnAllVehicles.setOnClickListener(this);
        getBinding().btnNearestVehicle.setOnClickListener(this);
        getBinding().btnNearestCngStations.setOnClickListener(this);
        getBinding().btnAllCngStations.setOnClickListener(this);
        getBinding().btnAllChargingStation.setOnClickListener(this);
        getBinding().btnNearestChargingStation.setOnClickListener(this);
    }

    public final MapFilterBinding getBinding() {
        MapFilterBinding mapFilterBinding = this.binding;
        if (mapFilterBinding != null) {
            return mapFilterBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored; the same
        // holds for any id not listed below. Each branch returns after it acts, so only one action
        // runs per click.
        Integer num = v != null ? Integer.valueOf(v.getId()) : null;
        boolean matched = true;
        if (num != null && num.intValue() == R.id.btn_all_atms) {
            launchMapSearch("atm", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_atm) {
            launchMapSearch("atm", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_petrol_pumps) {
            launchMapSearch("petrol pump", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_petrol_pump) {
            // The nearest-pump search uses gas+station, a different term from the all-pumps search
            // just above.
            launchMapSearch("gas+station", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_cng_stations) {
            launchMapSearch("cng pump", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_cng_stations) {
            launchMapSearch("CompressedNaturalGas+Station", false);
            return;
        }
        // This is the same id test as the other branches, routed through matched, which stays true
        // only for the all-service-points button.
        if (num == null || num.intValue() != R.id.btn_all_service_points) {
            matched = false;
        }
        if (matched) {
            launchMapSearch("car+repair", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_service_point) {
            launchMapSearch("car+repair", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_hospitals) {
            launchMapSearch("hospital", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_hospital) {
            launchMapSearch("hospital", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_police_stations) {
            launchMapSearch("police", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_police_station) {
            launchMapSearch("police", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_restaurants) {
            launchMapSearch("restaurant", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_restaurant) {
            launchMapSearch("restaurant", true);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_shopping_malls) {
            launchMapSearch("shopping+mall", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_shapping_mall) {
            launchMapSearch("shopping+mall", true);
            return;
        }
        // The vehicle buttons do not search. They pass false for all vehicles and true for the
        // nearest vehicle, then dismiss even when no listener is set.
        if (num != null && num.intValue() == R.id.btn_all_vehicles) {
            OnVehicleVisibilityListener onVehicleVisibilityListener = this.listener;
            if (onVehicleVisibilityListener != null) {
                onVehicleVisibilityListener.onVehicleVisibilityChanged(false);
            }
            dismiss();
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_vehicle) {
            OnVehicleVisibilityListener onVehicleVisibilityListener2 = this.listener;
            if (onVehicleVisibilityListener2 != null) {
                onVehicleVisibilityListener2.onVehicleVisibilityChanged(true);
            }
            dismiss();
            return;
        }
        if (num != null && num.intValue() == R.id.btn_all_charging_station) {
            launchMapSearch("EV+charging+station", false);
            return;
        }
        if (num != null && num.intValue() == R.id.btn_nearest_charging_station) {
            launchMapSearch("EV+charging+station", true);
        } else if (num != null && num.intValue() == R.id.cancel_icon) {
            dismiss();
        }
    }

    public final void setBinding(MapFilterBinding mapFilterBinding) {
        Intrinsics.checkNotNullParameter(mapFilterBinding, "<set-?>");
        this.binding = mapFilterBinding;
    }

    /**
     * The host calls this to receive vehicle choices. A fragment recreated by the system has no
     * listener, because only the coordinates are kept in its arguments.
     */
    public final void setListener(OnVehicleVisibilityListener onVehicleVisibilityListener) {
        this.listener = onVehicleVisibilityListener;
    }

    public interface OnVehicleVisibilityListener {
        /**
         * nearest is true for the nearest-vehicle button and false for the all-vehicles button.
         */
        void onVehicleVisibilityChanged(boolean nearest);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The lat and lng keys match what onCreate reads.
         */
        public final NearbyPlacesDialog create(double lat, double lng) {
            NearbyPlacesDialog nearbyPlacesDialogInstance = new NearbyPlacesDialog();
            Bundle arg = new Bundle();
            arg.putDouble("lat", lat);
            arg.putDouble("lng", lng);
            nearbyPlacesDialogInstance.setArguments(arg);
            return nearbyPlacesDialogInstance;
        }
    }
}
