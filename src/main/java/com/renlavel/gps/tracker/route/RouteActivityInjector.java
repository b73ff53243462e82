package com.renlavel.gps.tracker.route;

/*
 * Hilt entry point that injects a {@link RouteActivity}.
 */
public interface RouteActivityInjector {
    /**
     * Implemented by the component; HiltRouteActivity calls it at most once per instance.
     */
    void injectActivity(RouteActivity activity);
}
