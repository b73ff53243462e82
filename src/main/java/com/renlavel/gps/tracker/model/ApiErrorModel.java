/*
 * Holds an error returned by an API call: a numeric code, a status and message, a per-field list
 * of ApiErrorFieldModel entries, and an ApiException. Gson's SerializedName maps the snake-case
 * JSON key error_description onto errorDescription. The other fields match JSON keys by their Java
 * names.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import network.ApiException;

public final class ApiErrorModel {
    /**
     * Primitive, so a response without a code gives 0 rather than null.
     */
    private int code;
    /**
     * The annotation repeats the field name, so it only keeps the JSON key fixed if the Java field
     * is renamed.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String errorDescription;
    private List<ApiErrorFieldModel> errorList;
    private ApiException exception;
    private String message;
    private String status;

    public final int getCode() {
        return code;
    }

    public final String getError() {
        return error;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final List<ApiErrorFieldModel> getErrorList() {
        return errorList;
    }

    public final ApiException getException() {
        return exception;
    }

    public final String getMessage() {
        return message;
    }

    public final String getStatus() {
        return status;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setError(String error) {
        this.error = error;
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public final void setErrorList(List<ApiErrorFieldModel> errorList) {
        this.errorList = errorList;
    }

    public final void setException(ApiException apiException) {
        exception = apiException;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
