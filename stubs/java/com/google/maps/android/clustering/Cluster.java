// Stand-in for android-maps-utils' Cluster (a group of ClusterItems shown as one marker). Its clustering and rendering run on GoogleMap, Marker and the other Play-services-backed map classes, which cannot run on a desktop JVM under Robolectric, so with the stand-in map classes this stands in too.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
