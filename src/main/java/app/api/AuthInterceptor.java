package app.api;

import android.util.Log;

import hd.Interceptor;
import hd.Request;
import hd.Response;

import app.report.PrefStore;

import java.io.IOException;
import java.util.TimeZone;

import pc.Intrinsics;

import yc.StringsKt;

import kf.Retrofit;

/**
 * JSON headers are added to every request. All requests except sign-in also get the stored access
 * token and the device time zone. The last response seen is kept.
 */
public final class AuthInterceptor implements Interceptor {
    public Response mainResponse;

    public AuthInterceptor(Retrofit.Builder retrofitBuilder) {
        Intrinsics.h(retrofitBuilder, "retrofitBuilder");
    }

    private final Request addHeaders(Interceptor.Chain chain) {
        Request request;
        request = chain.b();
        Request.Builder builder = request.i()
                .a("Content-Type", "application/json")
                .a("Accept", "application/json");
        // sign-in requests go out without the session headers
        if (!StringsKt.I(request.k().toString(), "signin", false, 2, null)) {
            PrefStore.PrefAccessor accessor = PrefStore.accessor;
            Log.d("TimeZone-------", TimeZone.getDefault().getID() + "");
            builder.a("Authorization", accessor.getAccessToken());

            String defaultTimeZoneId = TimeZone.getDefault().getID();
            Intrinsics.g(defaultTimeZoneId, "getDefault().id");
            // The zone is sent as its ID, for example "Asia/Kolkata". It is read fresh for each
            // request, so a device zone change applies from the next call.
            builder.a("x-timezone", defaultTimeZoneId);
        }
        return builder.b();
    }

    @Override
    public Response a(Interceptor.Chain chain) throws IOException {
        Intrinsics.h(chain, "chain");
        // Each call overwrites mainResponse, so it holds only the latest response.
        setMainResponse(chain.a(addHeaders(chain)));
        return getMainResponse();
    }

    public final Response getMainResponse() {
        Response response = mainResponse;
        if (response != null) {
            return response;
        }
        // throws, as no response has been stored yet
        Intrinsics.v("mainResponse");
        return null;
    }

    public final void setMainResponse(Response response) {
        Intrinsics.h(response, "<set-?>");
        mainResponse = response;
    }
}
