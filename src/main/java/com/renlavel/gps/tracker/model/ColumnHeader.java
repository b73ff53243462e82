/*
 * A Cell subtype that adds nothing but its own type and passes its value straight to Cell.
 */
package com.renlavel.gps.tracker.model;

public final class ColumnHeader extends Cell {
    public ColumnHeader(final Object data) {
        super(data);
    }
}
