/*
 * Mutable holder that pairs an overlay kind with polyline options or marker options and the
 * vehicle coordinate they belong to.
 */
package app.report;

import com.renlavel.gps.tracker.model.VehicleCoordinate;

public final class MapMarkerState {
    /**
     * Starts null; the class does not check that it matches whichever of polyline or marker has
     * been set.
     */
    private OverlayType type;
    private com.google.android.gms.maps.model.PolylineOptions polyline;
    private com.google.android.gms.maps.model.MarkerOptions marker;
    /**
     * Like the other fields, stays null until its setter runs.
     */
    private VehicleCoordinate coordinate;

    public final OverlayType getType() {
        return this.type;
    }

    public final com.google.android.gms.maps.model.PolylineOptions getPolyline() {
        return this.polyline;
    }

    public final com.google.android.gms.maps.model.MarkerOptions getMarker() {
        return this.marker;
    }

    public final VehicleCoordinate getCoordinate() {
        return this.coordinate;
    }

    public final void setType(OverlayType overlayType) {
        this.type = overlayType;
    }

    public final void setPolyline(com.google.android.gms.maps.model.PolylineOptions polyline) {
        this.polyline = polyline;
    }

    public final void setMarker(com.google.android.gms.maps.model.MarkerOptions marker) {
        this.marker = marker;
    }

    public final void setCoordinate(VehicleCoordinate vehicleCoordinate) {
        this.coordinate = vehicleCoordinate;
    }
}
