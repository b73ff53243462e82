package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.report.PrefStore;

import hd.b0_2;
import hd.x_2;
import hd.z_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kf.u_2;

/**
 * Centralized Retrofit Client for API calls
 * 	•	Uses an auth interceptor that adds the Authorization header
 * 	•	Never attaches token to signin
 * 	•	Builds Retrofit instance with base URL
 * 	•	Provides createService() to create API services
 */
public final class RetrofitClient {
    /**
     * Sole instance; the constructor is private. Because retrofit is static, every caller sees the
     * one built most recently.
     */
    public static final RetrofitClient INSTANCE = new RetrofitClient();
    private static x_2.a_2 httpClient;
    private static u_2.b_2 builder;
    public static u_2 retrofit;
    private static final td.a_2 loggingInterceptor = new td.a_2();

    /**
     * BASE_URL is read each time createService runs, so reassigning it only affects services
     * created afterwards.
     */
    public static String BASE_URL = "https://live.fleet-tracker.example/gps/";

    private RetrofitClient() {}

    /**
     * Creates a retrofit service of type T
     *
     * @param serviceClass Retrofit interface
     * @return generated service instance
     */
    public static <T> T createService(Class<T> serviceClass) {

        // Each call builds a new http client and u_2, then stores it in the static retrofit,
        // replacing the previous one.
        Gson gson = new GsonBuilder().c().b();

        RetrofitClient client = INSTANCE;

        httpClient = new x_2.a_2().J(60L, TimeUnit.SECONDS).d(60L, TimeUnit.SECONDS);

        builder = new u_2.b_2()
                .c(BASE_URL)
                .a(lf.a_2.g(gson));

        AuthInterceptor authInterceptor = new AuthInterceptor();

        if (!httpClient.I().contains(authInterceptor)) {
            httpClient.a(authInterceptor);
        }

        // loggingInterceptor is one static object shared by every client built here.
        if (!httpClient.I().contains(loggingInterceptor)) {
            loggingInterceptor.c(td.a_2.a_3.NONE);
            httpClient.a(loggingInterceptor);
        }

        builder.f(httpClient.b());

        u_2 built = builder.d();
        client.setRetrofit(built);

        return client.getRetrofit().b(serviceClass);
    }


    // Adds the Accept header and, except for sign-in requests, the Authorization header
    private static final class AuthInterceptor implements hd.u_2 {

        public AuthInterceptor() {}

        @Override
        public b0_2 a(hd.u_2.a_2 chain) throws IOException {
            z_2 request = chain.b();
            // Accept is added to every request, sign-in included.
            z_2.a_2 builder = request.i()
                    .a("Accept", "application/json");

            // This matches "signin" anywhere in the k() string, so any matching request goes out
            // without Authorization, not only login. The OTP paths do not match.
            if (!request.k().toString().contains("signin")) {
                String token = PrefStore.INSTANCE.getAuthToken();
                builder.a("Authorization", token);
            }

            z_2 newRequest = builder.b();
            return chain.a(newRequest);
        }
    }

    /**
     * This returns null until createService has run once.
     */
    public u_2 getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(u_2 retrofit1) {
        retrofit = retrofit1;
    }

}
