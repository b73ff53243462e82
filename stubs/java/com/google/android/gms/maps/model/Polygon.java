// Stand-in for Google Maps SDK (play-services-maps) Polygon. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A polygon drawn on a stand-in GoogleMap. */
public final class Polygon {
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolygon. */
    public Polygon(PolygonOptions options) {
        this.points = new ArrayList<>(options.points);
    }

    /** A copy of the outline's vertices. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
