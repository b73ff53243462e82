/*
 * Units distance accepts; MILES leaves its result unconverted.
 */
package app.report;

public enum DistanceUnit {
    METER,
    KILO_METER,
    MILES;
}
