/*
 * Carries one view model result in one of three states: success with data, error with an error
 * model, or loading with neither. The static success, error and loading methods forward to the
 * Companion, which builds the instance with the matching State and leaves the unused payload
 * fields null. Consumers should switch on getState first and then read the field that state fills.
 */
package com.renlavel.gps.tracker.model;

import com.renlavel.gps.tracker.enums.State;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelsResponse<R> {

    public static final Companion Companion = new Companion(null);
    private final R apiResponseModel;
    private final ApiErrorModel apiErrorModel;
    private final State state;

    public ViewModelsResponse(R apiResponseModel, ApiErrorModel apiErrorModel, State state) {
        this.apiResponseModel = apiResponseModel;
        this.apiErrorModel = apiErrorModel;
        // Only the state is null-checked; both payload fields may be null, as the error and
        // loading factories pass them.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }


    public final ApiErrorModel getApiErrorModel() {
        return this.apiErrorModel;
    }

    public final R getApiResponseModel() {
        return this.apiResponseModel;
    }

    public final State getState() {
        return this.state;
    }

    // Kotlin callers reach the factories as ViewModelsResponse.success(...) etc.
    public static <R> ViewModelsResponse<R> success(R data) {
        return Companion.success(data);
    }

    public static <R> ViewModelsResponse<R> error(ApiErrorModel apiErrorModel) {
        return Companion.error(apiErrorModel);
    }

    public static <R> ViewModelsResponse<R> loading() {
        return Companion.loading();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null data argument still yields SUCCESS, so callers must handle a null response model.
         */
        public final <R> ViewModelsResponse<R> success(R data) {
            return new ViewModelsResponse<>(data, null, State.SUCCESS);
        }

        public final <R> ViewModelsResponse<R> error(ApiErrorModel apiErrorModel) {
            return new ViewModelsResponse<>(null, apiErrorModel, State.ERROR);
        }

        public final <R> ViewModelsResponse<R> loading() {
            return new ViewModelsResponse<>(null, null, State.LOADING);
        }
    }
}
