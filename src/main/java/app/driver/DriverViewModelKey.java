package app.driver;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which DriverViewModel stands in the graph's view model map: its class name.
 */
public final class DriverViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
