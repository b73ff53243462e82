package app.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which VehicleViewModel stands in the graph's view model map: its class name.
 */
public final class VehicleViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
