/*
 * Four duration units, declared from smallest to largest.
 */
package app.report;

public enum DurationUnit {
    SECOND,
    MINUTE,
    HOUR,
    DAY;
}
