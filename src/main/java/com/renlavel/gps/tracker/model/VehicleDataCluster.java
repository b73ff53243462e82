package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import u3.c_2;

import w3.h_2;
import w3.i_2;

/**
 * Renders VehicleData items; the before-hook gets marker options, and the after-hook gets the
 * created marker.
 */
public final class VehicleDataCluster extends DefaultClusterRenderer<VehicleData> {
    @Override
    protected void onBeforeClusterItemRendered(VehicleData vehicleData, i_2 markerOptions) {
        markerOptions.c0(vehicleData.getIcon());
    }

    public VehicleDataCluster(Context context, c_2 googleMap, d8.c_2<VehicleData> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    @Override
    protected void onClusterItemRendered(VehicleData vehicleData, h_2 marker) {
        marker.l(vehicleData);
        // Calls through so the base renderer's own after-render work still runs.
        super.onClusterItemRendered(vehicleData, marker);
    }
}
