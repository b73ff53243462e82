/*
 * Pairs a field name with that field's error message, and offers getters only.
 */
package com.renlavel.gps.tracker.model;

public final class ApiErrorFieldModel {
    private String field;
    private String message;

    public final String getField() {
        return field;
    }

    public final String getMessage() {
        return message;
    }
}
