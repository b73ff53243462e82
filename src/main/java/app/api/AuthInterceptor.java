/*
 * Adds JSON content headers to each outgoing OkHttp request. Unless the URL contains "signin", it
 * also adds an Authorization header from the stored access token and an x-timezone header with the
 * device's default zone ID. intercept builds the request through addHeaders, sends it down the
 * chain, and keeps the response it gets back in mainResponse so that getMainResponse can read it
 * later.
 */
package app.api;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.report.PrefStore;

import java.io.IOException;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import retrofit2.Retrofit;

public final class AuthInterceptor implements Interceptor {
    /**
     * Overwritten by each call to intercept, so it holds only the latest response; it stays null
     * until the first request completes.
     */
    public Response mainResponse;

    public AuthInterceptor(Retrofit.Builder retrofitBuilder) {
        Intrinsics.checkNotNullParameter(retrofitBuilder, "retrofitBuilder");
    }

    private final Request addHeaders(Interceptor.Chain chain) {
        Request request;
        request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        // sign-in requests go out without the session headers
        if (!StringsKt.contains(request.url().toString(), "signin", false)) {
            // The check above is case-sensitive (ignoreCase is false). The token is read from
            // PrefStore's shared accessor on every request, so a token saved after sign-in is used
            // on the next call.
            PrefStore.PrefAccessor accessor = PrefStore.accessor;
            Log.d("TimeZone-------", TimeZone.getDefault().getID() + "");
            builder.addHeader("Authorization", accessor.getAccessToken());

            String defaultTimeZoneId = TimeZone.getDefault().getID();
            Intrinsics.checkNotNullExpressionValue(defaultTimeZoneId, "getDefault().id");
            builder.addHeader("x-timezone", defaultTimeZoneId);
        }
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // addHeader appends rather than replaces, so a request that already has Content-Type or
        // Accept ends up carrying both values.
        Response response = chain.proceed(addHeaders(chain));
        setMainResponse(response);
        return response;
    }

    public final Response getMainResponse() {
        Response response = mainResponse;
        if (response != null) {
            return response;
        }
        // throws, as no response has been stored yet
        Intrinsics.throwUninitializedPropertyAccessException("mainResponse");
        return null;
    }

    public final void setMainResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "<set-?>");
        mainResponse = response;
    }
}
