/*
 * One fixed integer constant, id, for other classes to read.
 */
package app.resource.ids;

public final class SingleIds {
    public static final int id = 2131100342;
}
