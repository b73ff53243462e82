package listeners;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

/**
 * Shares a vehicle's location with its drivers.
 */
public interface LocationShareListener {

    void shareLocation(long time, String deviceNo, List<DriverData> driverNames, String address,
                       String deviceId, Double lat, Double lng);
}
