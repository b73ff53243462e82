package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.report.PrefStore;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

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
    private static OkHttpClient.Builder httpClient;
    private static Retrofit.Builder builder;
    public static Retrofit retrofit;
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    /**
     * BASE_URL is read each time createService runs, so reassigning it only affects services
     * created afterwards.
     */
    public static String BASE_URL = System.getProperty("backend.url", "https://live.fleet-tracker.example/gps/");

    private RetrofitClient() {}

    /**
     * Creates a retrofit service of type T
     *
     * @param serviceClass Retrofit interface
     * @return generated service instance
     */
    public static <T> T createService(Class<T> serviceClass) {

        // Each call builds a new http client and Retrofit, then stores it in the static retrofit,
        // replacing the previous one.
        Gson gson = new GsonBuilder().setLenient().create();

        RetrofitClient client = INSTANCE;

        httpClient = new OkHttpClient.Builder().readTimeout(60L, TimeUnit.SECONDS).connectTimeout(60L, TimeUnit.SECONDS);

        builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson));

        AuthInterceptor authInterceptor = new AuthInterceptor();

        if (!httpClient.interceptors().contains(authInterceptor)) {
            httpClient.addInterceptor(authInterceptor);
        }

        // loggingInterceptor is one static object shared by every client built here.
        if (!httpClient.interceptors().contains(loggingInterceptor)) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient.addInterceptor(loggingInterceptor);
        }

        builder.client(httpClient.build());

        Retrofit built = builder.build();
        client.setRetrofit(built);

        return client.getRetrofit().create(serviceClass);
    }


    // Adds the Accept header and, except for sign-in requests, the Authorization header
    private static final class AuthInterceptor implements Interceptor {

        public AuthInterceptor() {}

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // Accept is added to every request, sign-in included.
            Request.Builder builder = request.newBuilder()
                    .addHeader("Accept", "application/json");

            // This matches "signin" anywhere in the k() string, so any matching request goes out
            // without Authorization, not only login. The OTP paths do not match.
            if (!request.url().toString().contains("signin")) {
                String token = PrefStore.INSTANCE.getAccessToken();
                builder.addHeader("Authorization", token);
            }

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }

    /**
     * This returns null until createService has run once.
     */
    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit1) {
        retrofit = retrofit1;
    }

}
