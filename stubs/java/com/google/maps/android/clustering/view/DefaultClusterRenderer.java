// Stand-in for android-maps-utils' DefaultClusterRenderer (draws each cluster of 4 or more items as one marker
// and other items as their own markers). Its clustering and rendering run on GoogleMap, Marker and the other Play-services-backed map classes, which cannot run on a desktop JVM under Robolectric, so with the stand-in map classes this stands in too.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.collections.MarkerManager;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int MIN_CLUSTER_SIZE = 4;

    private final MarkerManager.Collection itemMarkers;
    private final MarkerManager.Collection clusterMarkers;
    private final Map<Marker, T> itemOf = new IdentityHashMap<>();
    private final Map<Marker, Cluster<T>> clusterOf = new IdentityHashMap<>();
    private ClusterManager.OnClusterClickListener<T> onClusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> onClusterItemClickListener;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.itemMarkers = clusterManager.getMarkerManager().newCollection();
        this.clusterMarkers = clusterManager.getMarkerManager().newCollection();
        itemMarkers.setOnMarkerClickListener(marker -> {
            T item = itemOf.get(marker);
            return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        });
        clusterMarkers.setOnMarkerClickListener(marker -> {
            Cluster<T> cluster = clusterOf.get(marker);
            return cluster != null && onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        });
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        onRemove();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() >= MIN_CLUSTER_SIZE) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).title(String.valueOf(cluster.getSize()));
                Marker marker = clusterMarkers.addMarker(options);
                clusterOf.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    if (item.getTitle() != null) {
                        options.title(item.getTitle());
                    }
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = itemMarkers.addMarker(options);
                    itemOf.put(marker, item);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    /** Called before an item's marker is added; subclasses set its icon and the like. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Called after an item's marker has been added. */
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    @Override
    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    @Override
    public void onRemove() {
        itemMarkers.clear();
        clusterMarkers.clear();
        itemOf.clear();
        clusterOf.clear();
    }
}
