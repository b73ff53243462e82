// Stand-in for Google Maps SDK (play-services-maps) Polyline. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polyline drawn on a stand-in GoogleMap. */
public final class Polyline {
    private final List<LatLng> points;
    private int color;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
    }

    /** A copy of the vertices, as the real Polyline returns. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    /** Replaces the vertices with a copy of the given list. */
    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public void setColor(int color) {
        this.color = color;
    }
}
