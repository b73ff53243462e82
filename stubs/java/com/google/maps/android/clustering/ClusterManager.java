// Stand-in for android-maps-utils' ClusterManager (groups nearby items into clusters and has a renderer draw
// them). Its clustering and rendering run on GoogleMap, Marker and the other Play-services-backed map classes, which cannot run on a desktop JVM under Robolectric, so with the stand-in map classes this stands in too.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * cluster() groups the items and has the renderer draw them on the calling thread before it
 * returns, while the library clusters on a background thread; onCameraIdle re-clusters only when
 * the zoom has changed.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    /** Items closer than this on screen (dp) join one cluster. */
    private static final double CLUSTER_SPAN_DP = 100;

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final List<T> items = new ArrayList<>();
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private float clusteredZoom = Float.NaN;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerManager = new MarkerManager(map);
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.setOnClusterClickListener(onClusterClickListener);
        renderer.setOnClusterItemClickListener(onClusterItemClickListener);
        clusteredZoom = Float.NaN;
    }

    public boolean addItem(T item) {
        synchronized (items) {
            return items.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
        renderer.setOnClusterClickListener(listener);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
        renderer.setOnClusterItemClickListener(listener);
    }

    /** Groups the items for the current zoom and has the renderer draw the result. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        List<T> snapshot;
        synchronized (items) {
            snapshot = new ArrayList<>(items);
        }
        double worldSize = 256.0d * Math.pow(2, zoom);
        // The span uses the fractional zoom as is, while the library's distance-based algorithm
        // first truncates the zoom to an integer, so at zoom 10.7 this span is narrower than the
        // library's, which uses zoom 10.
        double span = CLUSTER_SPAN_DP / worldSize;
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<T> visited = new HashSet<>();
        for (T seed : snapshot) {
            if (!visited.add(seed)) {
                continue;
            }
            double[] s = project(seed.getPosition());
            StaticCluster<T> cluster = new StaticCluster<>(seed.getPosition());
            cluster.items.add(seed);
            for (T other : snapshot) {
                if (visited.contains(other)) {
                    continue;
                }
                double[] o = project(other.getPosition());
                if (Math.abs(o[0] - s[0]) <= span / 2 && Math.abs(o[1] - s[1]) <= span / 2) {
                    visited.add(other);
                    cluster.items.add(other);
                }
            }
            clusters.add(cluster);
        }
        renderer.onClustersChanged(clusters);
    }

    /** Web Mercator position in [0, 1) x [0, 1). */
    private static double[] project(LatLng point) {
        double lat = Math.max(-85.05112878d, Math.min(85.05112878d, point.latitude));
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
        return new double[] {(point.longitude + 180.0d) / 360.0d, (1 - y / Math.PI) / 2};
    }

    /** Re-clusters when the zoom has changed since the last clustering. */
    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return markerManager.onMarkerClick(marker);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
