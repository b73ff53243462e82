// Stand-in for Google Maps SDK (play-services-maps) Circle. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps.model;

/** A circle drawn on a stand-in GoogleMap. */
public final class Circle {
    private final LatLng center;
    private double radius;

    /** Made by GoogleMap.addCircle. */
    public Circle(CircleOptions options) {
        if (options.center == null) {
            throw new NullPointerException("Center must be specified.");
        }
        this.center = options.center;
        this.radius = options.radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radiusInMeters) {
        if (radiusInMeters < 0) {
            throw new IllegalArgumentException("radius is negative");
        }
        this.radius = radiusInMeters;
    }
}
