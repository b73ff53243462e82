/*
 * Declares the single hook for injecting dependencies into a VehicleProfileActivity.
 */
package com.renlavel.gps.tracker.profile;

public interface VehicleProfileActivityInjector {
  void injectVehicleProfileActivity(VehicleProfileActivity vehicleProfileActivity);
}
