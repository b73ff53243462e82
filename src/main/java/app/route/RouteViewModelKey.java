package app.route;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which RouteViewModel stands in the graph's view model map: its class name.
 */
public final class RouteViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
