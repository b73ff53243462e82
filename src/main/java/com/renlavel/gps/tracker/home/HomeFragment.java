/*
 * Base fragment for vehicle list screens. On attach it takes the host as a LocationShareListener,
 * and once the view exists it builds a ProgressLoader. onResult turns a location permission result
 * into onPermissionGranted or a toast. updateVehicleList prepares each vehicle for display and
 * saves a vehicle count and a number-to-id JSON map to PrefStore.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.report.DateHelper;
import app.report.LocationPermission;
import app.report.Logger;
import app.report.PrefStore;
import app.report.ProgressLoader;

import listeners.LocationShareListener;

import com.google.gson.Gson;
import com.tracklinepro1.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Base fragment that stores the vehicle list data and handles the location permission result.
 */
public class HomeFragment extends Fragment implements LocationPermission.LocationCallback {

    /**
     * Created in onViewCreated, so null until the view exists.
     */
    public ProgressLoader presenter;
    public LocationShareListener utilityInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            setUtilityInterface((LocationShareListener) context);
        } catch (ClassCastException e) {
            Logger.INSTANCE.info("base activity does not implement utility interface.");
        }
    }


    public void onPermissionGranted() {
        // onResult calls this when permission is granted, so a subclass that requests location
        // must override it or the grant throws.
        throw new RuntimeException("Please provide an implementation!");
    }

    public final void updateVehicleList(List<VehicleData> vehicles) {
        if (vehicles != null) {
            Collection<Pair<String, String>> keys = new ArrayList<>();
            for (VehicleData v : vehicles) {
                // Null entries are skipped in every step but still count toward the total saved
                // below.
                if (v != null && !v.isActive()) {
                    v.setState(VehicleStatus.INACTIVE.getUiValue());
                }

                String elapsedTime = "";
                if (v != null && v.getSince() != null && !v.getSince().isEmpty()) {
                    // requireContext throws if the fragment is detached, and only vehicles with a
                    // non-empty since value reach it; the others get an empty elapsed time.
                    elapsedTime = DateHelper.Companion.timeAgo(v.getSince(), requireContext(), v.getTransporterTz());
                    v.setElapsedTime(elapsedTime);
                } else if (v != null) {
                    v.setElapsedTime(elapsedTime);
                }

                 Pair<String, String> key = v != null && v.getVehicleNo() != null ?
                        kotlin.TuplesKt.to(v.getVehicleNo(), String.valueOf(v.getVehicleId())) : null;
                if (key != null) {
                    keys.add(key);
                }
            }

            // Pairs come only from vehicles with a number, and for a repeated number the later
            // vehicle's id wins. Example: MH01 (id 5), MH01 (id 9) and a vehicle with no number
            // save {"MH01":"9"} and a total of 3.
            Map<String, String> keyAndOuid= MapsKt.toMap(keys);
            Gson g = new Gson();
            String queryValuesJson = g.toJson(keyAndOuid);

            PrefStore.accessor.setTotalVehicle(vehicles.size());
            PrefStore.accessor.setKeyAndOuid(queryValuesJson);
        }
    }

    public final LocationShareListener getUtilityInterface() {
        return utilityInterface;
    }

    public final void setUtilityInterface(LocationShareListener utilityInterface) {
        this.utilityInterface = utilityInterface;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ProgressLoader(requireActivity(), view);
    }

    @Override
    public void onResult(boolean isPermissionGranted) {
        if (isPermissionGranted) {
            onPermissionGranted();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.Please_provide_location_permission_for_better_results), Toast.LENGTH_LONG).show();
        }
    }
}
