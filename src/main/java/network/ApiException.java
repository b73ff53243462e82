package network;

import com.renlavel.gps.tracker.model.ApiErrorModel;

/**
 * An error answer of the backend, carrying the parsed error body.
 */
public class ApiException extends Exception {

    private final ApiErrorModel model;

    public ApiException(ApiErrorModel model) {
        super(model != null ? model.getMessage() : null);
        this.model = model;
    }

    public final ApiErrorModel getModel() {
        return model;
    }

    public final ApiErrorModel errorModel() {
        return model;
    }
}
