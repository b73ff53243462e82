package listener;

import com.renlavel.gps.tracker.model.DriverData;

/**
 * Actions on a driver row: call the driver, remove the driver.
 */
public interface ListItemActionListener {

    void onCall(String phone);

    void onDriverRemove(DriverData driverData);
}
