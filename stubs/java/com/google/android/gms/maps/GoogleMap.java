// Stand-in for Google Maps SDK (play-services-maps) GoogleMap. The real GoogleMap needs Google Play services on the
// device, which a desktop JVM under Robolectric lacks. This one keeps what is put on the map (markers, polylines,
// polygons, circles), the camera (moves and animations land at once, within the zoom preferences), the map type and
// layer flags, and the listeners, which it calls as the map would.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;

    private final View view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private Marker infoWindowMarker;

    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private float minZoomPreference = MIN_ZOOM;
    private float maxZoomPreference = MAX_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;

    /** Made by SupportMapFragment for its view. */
    GoogleMap(View view) {
        this.view = view;
    }

    public interface CancelableCallback {
        void onFinish();

        /**
         * Never called by this stub, since every camera change finishes at once; the real map
         * calls it when another camera change interrupts an animation.
         */
        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /**
     * Long presses reach no listener here, because this stub has no setter for this interface,
     * unlike GoogleMap's setOnMapLongClickListener.
     */
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    // ---- shapes ----

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    /** Removes every marker, polyline, polygon and circle. */
    public final void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        circles.clear();
        infoWindowMarker = null;
    }

    /** Called by Marker.remove. */
    public final void remove(Marker marker) {
        markers.remove(marker);
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
    }

    /** Called by Marker.showInfoWindow: one info window at a time, built by the adapter when one is set. */
    public final void showInfoWindow(Marker marker) {
        if (!markers.contains(marker)) {
            return;
        }
        infoWindowMarker = marker;
        if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(marker) == null) {
            infoWindowAdapter.getInfoContents(marker);
        }
    }

    /** Called by Marker.hideInfoWindow. */
    public final void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        }
    }

    /** Called by Marker.isInfoWindowShown. */
    public final boolean isInfoWindowShown(Marker marker) {
        return infoWindowMarker == marker;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        applyCamera(update);
        notifyCameraIdle();
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update);
        finishAnimation(callback);
    }

    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) {
            throw new IllegalArgumentException("durationMs must be positive");
        }
        applyCamera(update);
        finishAnimation(callback);
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.move.apply(this, cameraPosition);
        float zoom = Math.max(minZoomPreference, Math.min(maxZoomPreference, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
    }

    private void finishAnimation(final CancelableCallback callback) {
        main.post(() -> {
            if (callback != null) {
                callback.onFinish();
            }
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    private void notifyCameraIdle() {
        main.post(() -> {
            if (onCameraIdleListener != null) {
                onCameraIdleListener.onCameraIdle();
            }
        });
    }

    public final void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoomPreference));
        if (this.maxZoomPreference < this.minZoomPreference) {
            this.maxZoomPreference = this.minZoomPreference;
        }
    }

    public final void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoomPreference));
        if (this.minZoomPreference > this.maxZoomPreference) {
            this.minZoomPreference = this.maxZoomPreference;
        }
    }

    /**
     * Before layout, when the view has no size yet, the display size is used; the real map instead
     * throws IllegalStateException for a bounds update made before layout.
     */
    int viewWidth() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : displayMetrics().widthPixels;
    }

    int viewHeight() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : displayMetrics().heightPixels;
    }

    float density() {
        return displayMetrics().density;
    }

    private DisplayMetrics displayMetrics() {
        return view.getResources().getDisplayMetrics();
    }

    // ---- taps on the map view ----

    private double worldSize() {
        return 256.0d * Math.pow(2, cameraPosition.zoom) * density();
    }

    private double[] toWorld(LatLng point) {
        double size = worldSize();
        double lat = Math.max(-85.05112878d, Math.min(85.05112878d, point.latitude));
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new double[] {(point.longitude + 180.0d) / 360.0d * size, (1 - y / Math.PI) / 2 * size};
    }

    /** The point on the map under a view pixel (bearing and tilt are not taken into account). */
    private LatLng fromScreen(float x, float y) {
        double size = worldSize();
        double[] center = toWorld(cameraPosition.target);
        double wx = center[0] + (x - viewWidth() / 2.0d);
        double wy = center[1] + (y - viewHeight() / 2.0d);
        double lng = wx / size * 360.0d - 180.0d;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lng);
    }

    /**
     * A tap on the map view (SupportMapFragment passes its touch events here): a tap within 24 dp of a marker
     * goes to the marker click listener (when it returns false, or none is set, the marker's info window opens
     * and the camera moves to it); any other tap closes the info window and goes to the map click listener.
     */
    boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        LatLng point = fromScreen(event.getX(), event.getY());
        double[] tap = toWorld(point);
        double radius = 24 * density();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            double[] at = toWorld(marker.getPosition());
            if (Math.hypot(at[0] - tap[0], at[1] - tap[1]) <= radius) {
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return true;
            }
        }
        infoWindowMarker = null;
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
        return true;
    }

    // ---- map settings ----

    public final int getMapType() {
        return mapType;
    }

    public final void setMapType(int type) {
        this.mapType = type;
    }

    public final boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public final void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    /** Needs a location permission, as on a device. */
    public final void setMyLocationEnabled(boolean enabled) {
        if (enabled && view != null
                && view.getContext().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED
                && view.getContext().checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        this.myLocationEnabled = enabled;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- listeners ----

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }
}
