package app.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.RetrofitClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the app-wide Retrofit.Builder (the "data store" of the graph): the server's base URL
 * from RetrofitClient and a lenient Gson converter, the same setup RetrofitClient uses.
 */
public final class DataStoreModule {

    private DataStoreModule() {
    }

    public static Retrofit.Builder provideDataStore() {
        Gson gson = new GsonBuilder().setLenient().create();
        return new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }
}
