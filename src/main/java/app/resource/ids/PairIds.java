/*
 * Two fixed integer constants, first and second, for other classes to read.
 */
package app.resource.ids;

public final class PairIds {
    public static final int first = 2131165790;
    public static final int second = 2131165791;
}
