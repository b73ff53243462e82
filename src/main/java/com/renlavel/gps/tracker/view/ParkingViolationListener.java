/*
 * Callback that receives a ParkingVoilationActivity when a parking violation is reported.
 */
package com.renlavel.gps.tracker.view;

public interface ParkingViolationListener {
    void onParkingViolation(ParkingVoilationActivity parkingVoilationActivity);
}
