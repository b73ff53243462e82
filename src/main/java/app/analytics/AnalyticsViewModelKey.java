package app.analytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which AnalyticsViewModel stands in the graph's view model map: its class name.
 */
public final class AnalyticsViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
