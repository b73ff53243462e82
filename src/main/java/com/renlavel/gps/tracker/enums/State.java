/*
 * Marks an operation as succeeded, failed or still loading.
 */
package com.renlavel.gps.tracker.enums;

public enum State {
    SUCCESS,
    ERROR,
    LOADING,
}
