// Stand-in for Google Maps SDK (play-services-maps) CameraUpdateFactory. The real GoogleMap needs Google Play services on the device, which a desktop JVM under Robolectric lacks, so the map classes the app calls are stood in for here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate((map, current) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((map, current) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    /** Fits the bounds into the map's view, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((map, current) -> fit(bounds, map.viewWidth(), map.viewHeight(), padding, map.density()));
    }

    /** Fits the bounds into a width x height pixel area, less the padding on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate((map, current) -> fit(bounds, width, height, padding, map.density()));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878d, Math.min(85.05112878d, latitude));
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    /** Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each zoom level. */
    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double availW = Math.max(1, width - 2 * padding) / density;
        double availH = Math.max(1, height - 2 * padding) / density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360.0d;
        }
        double yNorth = mercatorY(bounds.northeast.latitude);
        double ySouth = mercatorY(bounds.southwest.latitude);
        double zoomX = lngSpan > 0 ? log2(availW / (256.0d * lngSpan / 360.0d)) : 21.0d;
        double zoomY = yNorth > ySouth ? log2(availH / (256.0d * (yNorth - ySouth) / (2 * Math.PI))) : 21.0d;
        float zoom = (float) Math.min(zoomX, zoomY);
        double centerLat = Math.toDegrees(Math.atan(Math.sinh((yNorth + ySouth) / 2)));
        double centerLng = bounds.southwest.longitude + lngSpan / 2;
        return new CameraPosition(new LatLng(centerLat, centerLng), zoom, 0.0f, 0.0f);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
