/*
 * Holds one tracked position of a vehicle: coordinates, speed, heading, ignition and AC state,
 * distance and duration figures, and a stoppage flag with its StoppageModel. It can also fill in
 * the street address for that position on demand. getAddressFromURL writes the address into a
 * TextView, and starts an AddressLookup when none is known. The lookup's listener stores the
 * result on this object, clears isGettingAddress and reports to an optional callback. That flag is
 * the state shared between the request and its listener.
 */
package com.renlavel.gps.tracker.model;

import android.widget.TextView;

import listener.AddressLookupCallback;
import app.listener.AddressResultListener;

import app.api.AddressLookup;

import java.util.HashMap;

import network.ApiException;

/**
 * Cloning gives a shallow copy: primitives and String references are copied, but the original and
 * the clone share the same StoppageModel object.
 */
public final class VehicleCoordinate implements Cloneable {
    /**
     * Capitalized, unlike the other fields; reached only through getTotalDuration and
     * setTotalDuration.
     */
    private long TotalDuration;
    private boolean acOn;
    private String actualRecieved;
    private String added;
    private String address;
    private String alias;
    private int directionDegree;
    private double distance;
    private int duration;
    private String id;
    private boolean ignition;
    private String imei;
    /**
     * Set while an address request is running. Its listener clears it on every outcome: success,
     * null response or exception.
     */
    private boolean isGettingAddress;
    private boolean isStoppage;
    private double latitude;
    private double longitude;
    private boolean north;
    private int refk;
    private double speed;
    private String status;
    private StoppageModel stoppageModel;
    private double totalDistance;
    private boolean unr;
    private boolean west;

    /**
     * Delegates to Object.clone, which copies field by field. The checked exception is not thrown
     * here because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final String getActualRecieved() {
        return this.actualRecieved;
    }

    public final String getAdded() {
        return this.added;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAlias() {
        return this.alias;
    }

    public final int getDirectionDegree() {
        return this.directionDegree;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImei() {
        return this.imei;
    }

    public final boolean getIsUnr() {
        return this.unr;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final int getRefk() {
        return this.refk;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final String getStatus() {
        return this.status;
    }

    public final StoppageModel getStoppageModel() {
        return this.stoppageModel;
    }

    public final double getTotalDistance() {
        return this.totalDistance;
    }

    public final long getTotalDuration() {
        return this.TotalDuration;
    }

    public final boolean isAcOn() {
        return this.acOn;
    }

    public final boolean isGettingAddress() {
        return this.isGettingAddress;
    }

    public final boolean isIgnition() {
        return this.ignition;
    }

    public final boolean isNorth() {
        return this.north;
    }

    public final boolean isStoppage() {
        return this.isStoppage;
    }

    public final boolean isWest() {
        return this.west;
    }

    public final void setAcOn(boolean z) {
        this.acOn = z;
    }

    public final void setActualRecieved(String str) {
        this.actualRecieved = str;
    }

    public final void setAdded(String str) {
        this.added = str;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setAlias(String str) {
        this.alias = str;
    }

    public final void setDirectionDegree(int i) {
        this.directionDegree = i;
    }

    public final void setDistance(double d) {
        this.distance = d;
    }

    public final void setDuration(int i) {
        this.duration = i;
    }

    public final void setGettingAddress(boolean z) {
        this.isGettingAddress = z;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setIgnition(boolean z) {
        this.ignition = z;
    }

    public final void setImei(String str) {
        this.imei = str;
    }

    public final void setIsUnr(boolean z) {
        this.unr = z;
    }

    public final void setLatitude(double d) {
        this.latitude = d;
    }

    public final void setLongitude(double d) {
        this.longitude = d;
    }

    public final void setNorth(boolean z) {
        this.north = z;
    }

    public final void setRefk(int i) {
        this.refk = i;
    }

    public final void setSpeed(double d) {
        this.speed = d;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setStoppage(boolean z) {
        this.isStoppage = z;
    }

    public final void setStoppageModel(StoppageModel stoppageModel2) {
        this.stoppageModel = stoppageModel2;
    }

    public final void setTotalDistance(double d) {
        this.totalDistance = d;
    }

    public final void setTotalDuration(long j) {
        this.TotalDuration = j;
    }

    public final void setWest(boolean z) {
        this.west = z;
    }

    // Shows the known address, or looks it up from the coordinates and reports the result to the callback.
    public final void getAddressFromURL(final TextView textView, final AddressLookupCallback addressCallback) {
        // A lookup starts when no address is stored, or when the stored address is exactly "Not
        // found" and no lookup is running. For example, a null address starts one at once. "Not
        // found" with isGettingAddress true skips to the final branch and shows "Not found". Any
        // other address is shown as it is.
        if (getAddress() == null || ("Not found".equals(getAddress()) && !this.isGettingAddress)) {
            textView.setText("Searching...");
            // Set before the request is sent, so a call made before the response arrives sees that
            // a lookup is running.
            this.isGettingAddress = true;
            new AddressLookup().lookupAddress(this.latitude, this.longitude, new AddressResultListener() {
                @Override
                public void onApiResponse(AddressResponseModel model, ApiException error) {
                    try {
                        // On success the address is stored before the TextView is updated, so a
                        // later call finds it and shows it without a new request.
                        if (model != null) {
                            String addressFromResponse = model.getAddressFromResponse();
                            VehicleCoordinate.this.setAddress(addressFromResponse);
                            VehicleCoordinate.this.setGettingAddress(false);
                            textView.setText(addressFromResponse);
                        } else {
                            // A null model leaves the stored address unchanged and the TextView
                            // still reading "Searching...". Only the flag is cleared, so a later
                            // call can start a fresh lookup.
                            VehicleCoordinate.this.setGettingAddress(false);
                        }
                    } catch (Exception e) {
                        // A failure while reading the response, such as getAddressFromResponse
                        // throwing, is swallowed. Clearing the flag keeps the object from staying
                        // in the searching state.
                        VehicleCoordinate.this.setGettingAddress(false);
                    } finally {
                        // Runs on every outcome. It passes the error object as received, plus
                        // whatever address is stored now, which is still null or "Not found" if
                        // the lookup produced nothing.
                        if (addressCallback != null) {
                            addressCallback.onLookupComplete(error, VehicleCoordinate.this.address);
                        }
                    }
                }

                @Override
                public void onRefKApiResponse(ApiResponseModel<HashMap<String, String>> model, ApiException error) {
                }
            });
        } else if (getAddress() == null && this.isGettingAddress) {
            textView.setText("Searching...");
        } else {
            // Reached for any stored address other than "Not found", and for "Not found" while a
            // lookup is running.
            textView.setText(getAddress());
        }
    }

}
