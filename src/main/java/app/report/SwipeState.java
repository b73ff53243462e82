/*
 * Which side's delete button a swiped row reveals, if any.
 */
package app.report;

public enum SwipeState {
    GONE,

    LEFT_VISIBLE,

    RIGHT_VISIBLE
}
