package app.home;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new VehicleViewModel; the graph then fills its injected fields.
 */
public final class VehicleViewModelProvider implements Provider<VehicleViewModel> {
    public static VehicleViewModel createViewModel() {
        return new VehicleViewModel();
    }

    @Override
    public VehicleViewModel get() {
        return createViewModel();
    }
}
