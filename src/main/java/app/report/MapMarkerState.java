package app.report;

import com.renlavel.gps.tracker.model.VehicleCoordinate;

/**
 * Mutable holder for one map overlay and its coordinate. Every field is null until set, and type
 * says whether polyline or marker applies.
 */
public final class MapMarkerState {
    private OverlayType type;
    private w3.i_2 polyline;
    private w3.n_2 marker;
    private VehicleCoordinate coordinate;

    public final OverlayType getType() {
        return this.type;
    }

    public final w3.i_2 getPolyline() {
        return this.polyline;
    }

    public final w3.n_2 getMarker() {
        return this.marker;
    }

    public final VehicleCoordinate getCoordinate() {
        return this.coordinate;
    }

    public final void setType(OverlayType overlayType) {
        this.type = overlayType;
    }

    public final void setPolyline(w3.i_2 polyline) {
        this.polyline = polyline;
    }

    public final void setMarker(w3.n_2 marker) {
        this.marker = marker;
    }

    public final void setCoordinate(VehicleCoordinate vehicleCoordinate) {
        this.coordinate = vehicleCoordinate;
    }
}
