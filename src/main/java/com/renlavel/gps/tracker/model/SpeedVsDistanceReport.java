/*
 * Holds four speed-band values and an ouid. Each band getter rounds its stored double to two
 * decimals on every read, while the setters store full precision. Because rounding happens only on
 * output, the fields themselves never lose digits, and repeated reads give the same result.
 */
package com.renlavel.gps.tracker.model;

import java.util.Arrays;
import java.util.Locale;

public final class SpeedVsDistanceReport {
    private double eightyPlus;
    private double fortyToSixty;
    private String ouid;
    private double sixtyToEighty;
    private double zeroToForty;

    public final double getEightyPlus() {
        // Formats the value to two decimals and parses the text back. Locale.US makes the
        // separator a dot that parseDouble accepts, and Arrays.copyOf only builds the one-element
        // varargs array. For example, 12.3456 becomes "12.35" and returns 12.35, and 3.1 becomes
        // "3.10" and returns 3.1. NaN and infinities format as words that parseDouble reads back
        // unchanged.
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.eightyPlus)}, 1));
        return Double.parseDouble(format);
    }

    public final double getFortyToSixty() {
        // Uses the same format-and-parse rounding as getEightyPlus. The field keeps its unrounded
        // value.
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.fortyToSixty)}, 1));
        return Double.parseDouble(format);
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final double getSixtyToEighty() {
        // Rounds the same way; a stored 59.999 formats as "60.00" and returns 60.0.
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.sixtyToEighty)}, 1));
        return Double.parseDouble(format);
    }

    public final double getZeroToForty() {
        String format = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.zeroToForty)}, 1));
        return Double.parseDouble(format);
    }

    public final void setEightyPlus(double eightyPlus) {
        this.eightyPlus = eightyPlus;
    }

    public final void setFortyToSixty(double fortyToSixty) {
        this.fortyToSixty = fortyToSixty;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setSixtyToEighty(double sixtyToEighty) {
        this.sixtyToEighty = sixtyToEighty;
    }

    public final void setZeroToForty(double zeroToForty) {
        this.zeroToForty = zeroToForty;
    }

}
