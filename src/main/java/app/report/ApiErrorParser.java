/*
 * Turns an error response body into an ApiErrorModel with the response-body converter of a
 * Retrofit built from the supplied builder.
 */
package app.report;

import com.renlavel.gps.tracker.model.ApiErrorModel;

import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiErrorParser {
    private final Retrofit.Builder retrofit;

    public ApiErrorParser(Retrofit.Builder retrofitBuild) {
        this.retrofit = retrofitBuild;
    }

    public final ApiErrorModel parse(okhttp3.ResponseBody body) {
        // Rebuilds Retrofit on every call, so the converter reflects the builder's current
        // converter factories.
        Converter converter = retrofit.build().responseBodyConverter(ApiErrorModel.class, new Annotation[0]);
        ApiErrorModel errorModel = null;
        try {
            // A null body skips conversion and returns null, while a body the converter fails on
            // gives an empty model instead of an exception.
            if (body != null) {
                ApiErrorModel apiErrorModel = (ApiErrorModel) converter.convert(body);
                errorModel = apiErrorModel;

            }
        } catch (Exception e) {
            return new ApiErrorModel();
        }

        return errorModel;
    }
}
