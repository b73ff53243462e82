package app.di;

import app.api.TrackingApiRepository;

import retrofit2.Retrofit;

/**
 * Fills the two injected fields of BaseViewModel (BaseViewModel_MembersInjector in Hilt's shape).
 */
public final class ViewModelInjector {

    private ViewModelInjector() {
    }

    public static void injectDataStore(BaseViewModel instance, Retrofit.Builder retrofitBuilder) {
        instance.setRetrofitBuilder(retrofitBuilder);
    }

    public static void injectRepository(BaseViewModel instance, TrackingApiRepository apiHandler) {
        instance.setApiHandler(apiHandler);
    }
}
