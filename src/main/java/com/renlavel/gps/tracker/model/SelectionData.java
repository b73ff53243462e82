/*
 * Holds one selectable key and value pair with a checked flag. Every constructor ends in the
 * three-argument one, which sets all fields, and the two-argument form leaves the item unchecked.
 */
package com.renlavel.gps.tracker.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SelectionData {
    private String key;
    private String value;
    private boolean isChecked;

    // Default-argument constructor: bit 4 of the mask means isChecked falls back to false.
    public SelectionData(String key, String value, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // With mask 4 and isChecked true, the item starts unchecked; with mask 0, the passed value
        // is kept. marker is never read.
        this(key, value, (mask & 4) != 0 ? false : isChecked);
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Changes the flag in place, so instances stay mutable after construction.
     */
    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /** An unchecked item. */
    public SelectionData(String key, String value) {
        this(key, value, false);
    }

    public SelectionData(String key, String value, boolean isChecked) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
    }
}
