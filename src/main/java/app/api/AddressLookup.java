/*
 * A static initializer builds two AddressApi services when the class loads. One comes from
 * ServiceFactory, which sets 60-second read and connect timeouts, body-level HTTP logging, Gson
 * conversion and callbacks posted to the Android main looper. The other comes from
 * RetrofitClient.createService. lookupAddress and lookupRefKAddress log the request, tell
 * ErrorLogger about it, build a call and enqueue it with an AddressCallback or RefKCallback, which
 * passes the result to the AddressResultListener. Each buildService run replaces the shared static
 * client builder, Retrofit builder and Retrofit instance, so the getters return whatever the most
 * recent build left.
 */
package app.api;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LocationRequestData;

import app.listener.AddressResultListener;

import app.report.ErrorLogger;
import app.report.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class AddressLookup {
    private static OkHttpClient.Builder httpClient;
    private static Retrofit.Builder builder;
    private static Retrofit retrofit;

    /**
     * A single static interceptor is reused by every build. Level BODY logs full request and
     * response bodies along with the headers.
     */
    private static final HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    // API services
    private static AddressApi addressApi;
    /**
     * Its configuration comes from RetrofitClient.createService rather than from buildService
     * below.
     */
    private static AddressApi refKApi;


    public static OkHttpClient.Builder getHttpClient() {
        return httpClient;
    }

    public static void setHttpClient(OkHttpClient.Builder client) {
        httpClient = client;
    }

    public static Retrofit.Builder getBuilder() {
        return builder;
    }

    public static void setBuilder(Retrofit.Builder retrofitBuilder) {
        builder = retrofitBuilder;
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public static void setRetrofit(Retrofit instance) {
        retrofit = instance;
    }

    public static final ServiceFactory serviceFactory;

    public static final class ServiceFactory {
        private ServiceFactory() {}

        /**
         * Each call creates a fresh OkHttpClient.Builder and Retrofit.Builder and stores them in
         * the static fields, then creates the service from the resulting Retrofit.
         */
        private final <S> S buildService(Class<S> serviceType) {
            AddressLookup.setHttpClient(new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS));

            // The base URL is read from the system property "backend.url", and the built-in
            // default is used when that property is unset.
            AddressLookup.setBuilder(
                    new Retrofit.Builder()
                            .baseUrl(System.getProperty("backend.url", "https://revgeocode.search.hereapi.com/v1/"))
                            // answers reach the listener on the main thread, as Retrofit's Android default does
                            .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                            .addConverterFactory(GsonConverterFactory.create())
            );

            // the logging interceptor is added only once
            if (!AddressLookup.getHttpClient().interceptors().contains(AddressLookup.getLoggingInterceptor())) {
                AddressLookup.getHttpClient().addInterceptor(AddressLookup.getLoggingInterceptor());
            }

            // The client has to be attached before build() on the next line, because the built
            // Retrofit keeps the client it was given at that point.
            AddressLookup.getBuilder().client(AddressLookup.getHttpClient().build());
            AddressLookup.setRetrofit(AddressLookup.getBuilder().build());
            return AddressLookup.getRetrofit().create(serviceType);
        }
    }

    static {
        // serviceFactory has to be assigned before buildService runs. loggingInterceptor is
        // declared above this block, so static initialization order guarantees it is already set
        // here.
        serviceFactory = new ServiceFactory();
        // init services
        addressApi = serviceFactory.buildService(AddressApi.class);
        refKApi = RetrofitClient.createService(AddressApi.class);
    }

    public final <T extends AddressResponseModel>
    void enqueueAddressLookup(Call<T> call, AddressResultListener addressListener, Double lat, Double lng, Integer searchType) {
        // A null call, as when addressApi is null, enqueues nothing, so the listener is never
        // invoked. The lat, lng and searchType arguments are not read.
        if (call != null) {
            call.enqueue(new AddressCallback(addressListener));
        }
    }

    private final <T> void enqueueRefKLookup(Call<ApiResponseModel<HashMap<String, String>>> call, AddressResultListener addressListener, double v, double v1, LocationRequestData locationRequestData) {

        if (call != null) {
            call.enqueue(new RefKCallback(addressListener));
        }

    }

    /**
     * Control returns at once. The result arrives later in AddressCallback on the main thread.
     */
    public final void lookupAddress(Double lat, Double lng, AddressResultListener listener) {
        Logger.INSTANCE.info("get address form addres api----");
        ErrorLogger.INSTANCE.onApiRequest();
        AddressApi api = addressApi;
        // The coordinates become the "at" query value. For example, lat 12.5 and lng 77.25 give
        // "12.5,77.25". A null Double is concatenated as "null".
        Call<AddressResponseModel> call = api != null ? api.reverseGeocode(lat + "," + lng) : null;
        enqueueAddressLookup(call, listener, lat, lng, 0);
    }

    public final void lookupRefKAddress(LocationRequestData  locationRequestData, AddressResultListener listener) {
        Logger.INSTANCE.info("get address form refK api----");
        ErrorLogger.INSTANCE.onApiRequest();
        // locationRequestData is sent as the POST body.
        Call<ApiResponseModel<HashMap<String, String>>> call = refKApi.fetchRefKAddresses(locationRequestData);
        enqueueRefKLookup(call, listener, 0.0, 0.0, locationRequestData);
    }

    public interface AddressApi {
        @POST("rest/v4/tpr/fetch/refks/address/list")
        Call<ApiResponseModel<HashMap<String, String>>> fetchRefKAddresses(
                @Body LocationRequestData loc
        );

        /**
         * The path is relative to the base URL. The fixed query parameters in the annotation are
         * sent along with "at".
         */
        @GET("revgeocode?apikey=YOUR_API_KEY&format=json")
        Call<AddressResponseModel> reverseGeocode(
                @Query("at") String latLngCsv
        );
    }
}
