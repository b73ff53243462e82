package app.module;

import app.api.ApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides the ApiService: the shared Retrofit.Builder, given the OkHttp client, builds the
 * Retrofit instance that creates the service.
 */
public final class NetworkModule {

    private NetworkModule() {
    }

    public static ApiService provideApiService(Retrofit.Builder retrofitBuilder, OkHttpClient okHttpClient) {
        return retrofitBuilder.client(okHttpClient).build().create(ApiService.class);
    }
}
