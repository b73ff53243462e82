package app.analytics;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new AnalyticsViewModel; the graph then fills its injected fields.
 */
public final class AnalyticsViewModelProvider implements Provider<AnalyticsViewModel> {
    public static AnalyticsViewModel createViewModel() {
        return new AnalyticsViewModel();
    }

    @Override
    public AnalyticsViewModel get() {
        return createViewModel();
    }
}
