/*
 * Holds a vehicle's number, map icon, latitude and longitude as a map cluster item. The clustering
 * library reads the position through getPosition; title and snippet are always null.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptor;

public final class VehicleDataMap implements ClusterItem {
    private BitmapDescriptor icon;
    private double lat;
    private double lng;
    private String vehicleNo;

    // The arguments are not kept.
    public VehicleDataMap(Context context, GoogleMap googleMap, com.google.maps.android.clustering.ClusterManager<?> clusterManager) {
    }

    public final BitmapDescriptor getIcon() {
        return this.icon;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    @Override
    public LatLng getPosition() {
        // Builds a new LatLng on each call. LatLng clamps latitude to between -90 and 90 and wraps
        // longitude into -180 to 180, so a stored longitude of 190 is placed at -170.
        return new LatLng(getLat(), getLng());
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    public final String getVehicleNo() {
        return this.vehicleNo;
    }

    public final void setIcon(BitmapDescriptor bitmapDescriptor) {
        this.icon = bitmapDescriptor;
    }

    public final void setLat(double d) {
        this.lat = d;
    }

    public final void setLng(Double d) {
        // A null Double stores 0.0 instead of throwing on unboxing, so a missing longitude puts
        // the item on the prime meridian.
        this.lng = d != null ? d.doubleValue() : 0.0d;
    }

    public final void setVehicleNo(String str) {
        this.vehicleNo = str;
    }
}
