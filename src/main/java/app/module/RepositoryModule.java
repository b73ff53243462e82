package app.module;

import app.api.ApiService;
import app.api.TrackingApiRepository;

/**
 * Provides the repository the view models call; a new one around the shared ApiService each time.
 */
public final class RepositoryModule {

    private RepositoryModule() {
    }

    public static TrackingApiRepository provideRepository(ApiService apiService) {
        return new TrackingApiRepository(apiService);
    }
}
