package app.driver;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new DriverViewModel; the graph then fills its injected fields.
 */
public final class DriverViewModelProvider implements Provider<DriverViewModel> {
    public static DriverViewModel createViewModel() {
        return new DriverViewModel();
    }

    @Override
    public DriverViewModel get() {
        return createViewModel();
    }
}
