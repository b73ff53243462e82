package app.api;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LocationRequestData;

import app.listener.AddressResultListener;

import app.report.ErrorLogger;
import app.report.Logger;

import hd.x_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kf.u_2;

import mf.f_2;
import mf.o_2;
import mf.t_2;

public final class AddressLookup {
    private static x_2.a_2 httpClient;
    private static u_2.b_2 builder;
    private static u_2 retrofit;

    private static final td.a_2 loggingInterceptor =
            new td.a_2(null, 1, null).e(td.a_2.a_3.BODY);

    // API services
    private static AddressApi addressApi;
    private static AddressApi refKApi;


    public static x_2.a_2 getHttpClient() {
        return httpClient;
    }

    public static void setHttpClient(x_2.a_2 client) {
        httpClient = client;
    }

    public static u_2.b_2 getBuilder() {
        return builder;
    }

    public static void setBuilder(u_2.b_2 retrofitBuilder) {
        builder = retrofitBuilder;
    }

    public static td.a_2 getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public static u_2 getRetrofit() {
        return retrofit;
    }

    public static void setRetrofit(u_2 instance) {
        retrofit = instance;
    }

    public static final ServiceFactory serviceFactory;

    public static final class ServiceFactory {
        private ServiceFactory() {}

        /**
         * Each call replaces the shared client, builder and retrofit fields, so the getters
         * reflect the service built last.
         */
        private final <S> S buildService(Class<S> serviceType) {
            AddressLookup.setHttpClient(new x_2.a_2()
                    .J(60, TimeUnit.SECONDS)
                    .d(60, TimeUnit.SECONDS));

            AddressLookup.setBuilder(
                    new u_2.b_2()
                            .c("https://revgeocode.search.hereapi.com/v1/")
                            .a(lf.a_2.f())
            );

            // the logging interceptor is added only once
            if (!AddressLookup.getHttpClient().I().contains(AddressLookup.getLoggingInterceptor())) {
                AddressLookup.getHttpClient().a(AddressLookup.getLoggingInterceptor());
            }

            // Order matters here: the interceptor goes onto httpClient before b() is taken from
            // it, and f() is applied before d() builds.
            AddressLookup.getBuilder().f(AddressLookup.getHttpClient().b());
            AddressLookup.setRetrofit(AddressLookup.getBuilder().d());
            return AddressLookup.getRetrofit().b(serviceType);
        }
    }

    static {
        // serviceFactory must be assigned before buildService is called on it just below. refKApi
        // comes from RetrofitClient instead, so it does not share these fields.
        serviceFactory = new ServiceFactory();
        // init services
        addressApi = serviceFactory.buildService(AddressApi.class);
        refKApi = RetrofitClient.createService(AddressApi.class);
    }

    /**
     * Nothing happens when call is null. Results reach the listener only through AddressCallback.
     */
    public final <T extends AddressResponseModel>
    void enqueueAddressLookup(kf.b_2<T> call, AddressResultListener addressListener, Double lat, Double lng, Integer searchType) {
        if (call != null) {
            call.O(new AddressCallback(addressListener));
        }
    }

    private final <T> void enqueueRefKLookup(kf.b_2<ApiResponseModel<HashMap<String, String>>> call, AddressResultListener addressListener, double v, double v1, LocationRequestData locationRequestData) {

        if (call != null) {
            call.O(new RefKCallback(addressListener));
        }

    }

    public final void lookupAddress(Double lat, Double lng, AddressResultListener listener) {
        Logger.INSTANCE.info("get address form addres api----");
        // This is counted before the call exists, so a null addressApi still counts as a request
        // even though none is sent.
        ErrorLogger.INSTANCE.onApiRequest();
        AddressApi api = addressApi;
        // The query is lat and lng joined by a comma, so 12.5 and 77.25 give "12.5,77.25". When
        // addressApi is null, the listener is never called.
        kf.b_2<AddressResponseModel> call = api != null ? api.reverseGeocode(lat + "," + lng) : null;
        enqueueAddressLookup(call, listener, lat, lng, 0);
    }

    public final void lookupRefKAddress(LocationRequestData  locationRequestData, AddressResultListener listener) {
        Logger.INSTANCE.info("get address form refK api----");
        ErrorLogger.INSTANCE.onApiRequest();
        // refKApi is dereferenced without a check, so it must be set by the static block first.
        kf.b_2<ApiResponseModel<HashMap<String, String>>> call = refKApi.fetchRefKAddresses(locationRequestData);
        enqueueRefKLookup(call, listener, 0.0, 0.0, locationRequestData);
    }

    public interface AddressApi {
        @o_2("rest/v4/tpr/fetch/refks/address/list")
        kf.b_2<ApiResponseModel<HashMap<String, String>>> fetchRefKAddresses(
                @mf.a_2 LocationRequestData loc
        );

        @f_2("revgeocode?apikey=YOUR_API_KEY&format=json")
        kf.b_2<AddressResponseModel> reverseGeocode(
                @t_2("at") String latLngCsv
        );
    }
}
