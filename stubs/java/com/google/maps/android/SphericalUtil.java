// Stand-in for android-maps-utils' SphericalUtil (great-circle geometry on LatLng). android-maps-utils is served but
// is built on play-services-maps, which is left out here for the stand-in map classes; the spherical maths is done here.
package com.google.maps.android;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class SphericalUtil {
    /** Mean radius of the Earth in metres. */
    static final double EARTH_RADIUS = 6371009.0d;

    private SphericalUtil() {
    }

    /** The point reached by going the given distance (metres) from a point along the given heading (degrees clockwise from north). */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        double delta = distance / EARTH_RADIUS;
        double theta = Math.toRadians(heading);
        double lat1 = Math.toRadians(from.latitude);
        double lng1 = Math.toRadians(from.longitude);
        double sinLat2 = Math.sin(lat1) * Math.cos(delta) + Math.cos(lat1) * Math.sin(delta) * Math.cos(theta);
        double lat2 = Math.asin(sinLat2);
        double lng2 = lng1 + Math.atan2(Math.sin(theta) * Math.sin(delta) * Math.cos(lat1), Math.cos(delta) - Math.sin(lat1) * sinLat2);
        return new LatLng(Math.toDegrees(lat2), Math.toDegrees(lng2));
    }

    /** Great-circle distance in metres (haversine). */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(h)));
    }

    /**
     * Area in square metres enclosed by the closed path on the sphere:
     * |sum over edges of (lng2 - lng1) * (2 + sin(lat1) + sin(lat2))| * R^2 / 2 (Chamberlain and Duquette).
     */
    public static double computeArea(List<LatLng> path) {
        int n = path.size();
        if (n < 3) {
            return 0;
        }
        double total = 0;
        LatLng prev = path.get(n - 1);
        for (LatLng point : path) {
            double dLng = Math.toRadians(point.longitude - prev.longitude);
            if (dLng > Math.PI) {
                dLng -= 2 * Math.PI;
            } else if (dLng < -Math.PI) {
                dLng += 2 * Math.PI;
            }
            total += dLng * (2 + Math.sin(Math.toRadians(prev.latitude)) + Math.sin(Math.toRadians(point.latitude)));
            prev = point;
        }
        return Math.abs(total * EARTH_RADIUS * EARTH_RADIUS / 2);
    }
}
