package app.report;

import com.renlavel.gps.tracker.model.ApiErrorModel;

import java.lang.annotation.Annotation;

import kf.f_2;
import kf.u_2;

public final class ApiErrorParser {
    private final u_2.b_2 retrofit;

    public ApiErrorParser(u_2.b_2 retrofitBuild) {
        this.retrofit = retrofitBuild;
    }

    /**
     * Returns null for a null body and an empty ApiErrorModel when conversion throws, so callers
     * must handle both results.
     */
    public final ApiErrorModel parse(hd.c0_2 body) {
        f_2 converter = retrofit.d().h(ApiErrorModel.class, new Annotation[0]);
        ApiErrorModel errorModel = null;
        try {
            if (body != null) {
                ApiErrorModel apiErrorModel = (ApiErrorModel) converter.a(body);
                errorModel = apiErrorModel;

            }
        } catch (Exception e) {
            return new ApiErrorModel();
        }

        return errorModel;
    }
}
