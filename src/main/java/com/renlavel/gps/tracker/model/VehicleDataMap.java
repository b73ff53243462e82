package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import d8.b_2;

import u3.c_2;

import w3.a_2;

public final class VehicleDataMap implements b_2 {
    private a_2 icon;
    private double lat;
    private double lng;
    private String vehicleNo;

    // The arguments are not kept.
    public VehicleDataMap(Context context, c_2 googleMap, d8.c_2<?> clusterManager) {
    }

    public final a_2 getIcon() {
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
        // Built fresh from lat and lng on each call, so later setter changes show up. LatLng
        // clamps latitude to ±90 and wraps longitude into [-180, 180).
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

    public final void setIcon(a_2 bitmapDescriptor) {
        this.icon = bitmapDescriptor;
    }

    public final void setLat(double d) {
        this.lat = d;
    }

    public final void setLng(Double d) {
        // A null longitude becomes 0.0, while setLat takes a primitive and cannot receive null.
        this.lng = d != null ? d.doubleValue() : 0.0d;
    }

    public final void setVehicleNo(String str) {
        this.vehicleNo = str;
    }
}
