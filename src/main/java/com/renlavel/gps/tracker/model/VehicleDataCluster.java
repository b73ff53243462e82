/*
 * Renders VehicleData items on a clustered Google map. Before a marker is drawn, its icon is taken
 * from the item. After drawing, the marker is tagged with the item, so code holding the Marker can
 * get the VehicleData back through getTag.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class VehicleDataCluster extends DefaultClusterRenderer<VehicleData> {
    @Override
    protected void onBeforeClusterItemRendered(VehicleData vehicleData, MarkerOptions markerOptions) {
        markerOptions.icon(vehicleData.getIcon());
    }

    public VehicleDataCluster(Context context, GoogleMap googleMap, com.google.maps.android.clustering.ClusterManager<VehicleData> clusterManager) {
        super(context, googleMap, clusterManager);
    }

    @Override
    protected void onClusterItemRendered(VehicleData vehicleData, Marker marker) {
        // The tag is set before the superclass hook runs, so the marker already carries its item
        // by then.
        marker.setTag(vehicleData);
        super.onClusterItemRendered(vehicleData, marker);
    }
}
