/*
 * Subclasses Cell with no added state; its constructor passes the data straight to Cell.
 */
package com.renlavel.gps.tracker.model;

public final class RowHeader extends Cell {
    public RowHeader(Object data) {
        super(data);
    }
}
