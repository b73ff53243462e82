/*
 * Holds one final Object reference, returned unchanged by getmData; ColumnHeader extends it.
 */
package com.renlavel.gps.tracker.model;

public class Cell {

    private final Object mData;

    public Cell(final Object data) {
        mData = data;
    }

    public final Object getmData() {
        return mData;
    }
}
