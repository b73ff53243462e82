package app.route;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new RouteViewModel; the graph then fills its injected fields.
 */
public final class RouteViewModelProvider implements Provider<RouteViewModel> {
    public static RouteViewModel createViewModel() {
        return new RouteViewModel();
    }

    @Override
    public RouteViewModel get() {
        return createViewModel();
    }
}
