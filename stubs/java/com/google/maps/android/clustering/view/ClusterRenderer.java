// Stand-in for android-maps-utils' ClusterRenderer (draws the clusters a ClusterManager computes). Its clustering and rendering run on GoogleMap, Marker and the other Play-services-backed map classes, which cannot run on a desktop JVM under Robolectric, so with the stand-in map classes this stands in too.
package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.Set;

public interface ClusterRenderer<T extends ClusterItem> {
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener);

    void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener);

    void onRemove();
}
