/*
 * The two overlay kinds a MapMarkerState can carry.
 */
package app.report;

public enum OverlayType {
    polyline,

    marker
}
