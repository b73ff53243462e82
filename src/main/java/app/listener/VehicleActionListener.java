package app.listener;

import com.renlavel.gps.tracker.model.VehicleData;

/**
 * Told when a vehicle of the list is picked.
 */
public interface VehicleActionListener {

    void onVehicleConfirmed(VehicleData vehicleData);
}
